package com.fennovex.officialmotogp.cms_domain.usecase

import app.content4.VideoEntity
import app.media2.VideoContentLoader
import app.orientation.mode.Failure
import app.orientation.mode.Success

/**
 * The videos of a playlist, a page at a time (the graph's video loader). A page that cannot be had
 * throws, for the listing to show its error. Nothing is cached: [isRefresh] changes nothing.
 */
class VideoUseCase(private val videoContentLoader: VideoContentLoader) {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    suspend fun loadVideos(playlistId: Long, page: Int = 0, pageSize: Int, isRefresh: Boolean = false): List<VideoEntity> =
        when (val result = videoContentLoader.loadVideoList(offset = page, pageSize = pageSize, playlistId = playlistId)) {
            is Success -> result.value.data as List<VideoEntity>
            is Failure -> throw IllegalStateException("Playlist $playlistId: no page $page")
        }
}
