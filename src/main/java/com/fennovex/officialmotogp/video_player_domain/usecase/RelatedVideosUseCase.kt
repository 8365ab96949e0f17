package com.fennovex.officialmotogp.video_player_domain.usecase

import app.content4.VideoEntity
import app.media2.VideoContentLoader
import app.orientation.mode.Failure
import app.orientation.mode.Success
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result

/**
 * The videos related to the one that plays (the graph's ItemListUseCase / TaggedHolder on the video
 * loader): the rest of its playlist, or the videos that share its tags; the playing video is left
 * out. Nothing is cached, so [distinct] (a forced reload) asks the server as any call does.
 */
class RelatedVideosUseCase(private val videoContentLoader: VideoContentLoader) {

    @Suppress("UNUSED_PARAMETER")
    suspend fun fetchPairs(playlistId: Long, videoId: Long, page: Int, pageSize: Int, distinct: Boolean = false): Result<List<VideoEntity>> =
        without(videoId, videoContentLoader.loadVideoList(offset = page, pageSize = pageSize, playlistId = playlistId))

    suspend fun filterAndFetch(tags: List<String>, videoId: Long, page: Int, pageSize: Int): Result<List<VideoEntity>> =
        without(videoId, videoContentLoader.loadVideoPage(offset = page, pageSize = pageSize, tags = tags))

    @Suppress("UNCHECKED_CAST")
    private fun without(videoId: Long, page: app.orientation.mode.Result<app.content4.PaginatedEntity>): Result<List<VideoEntity>> =
        when (page) {
            is Success -> Result.Success((page.value.data as List<VideoEntity>).filter { it.id != videoId })
            is Failure -> Result.Failure(ErrorType.Network)
        }
}
