package com.fennovex.officialmotogp.cms_domain.usecase

import app.content4.ContentEntity
import app.content4.VideoEntity
import app.media2.VideoContentLoader
import app.orientation.mode.Failure
import app.orientation.mode.Success
import com.fennovex.officialmotogp.cms_domain.entity.CmsCollection
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result

/**
 * The videos of a playlist, or those that the video hub's filters pick, a page at a time (the graph's
 * video loader). A playlist's page that cannot be had throws, for the listing to show its error.
 * Nothing is cached: [isRefresh] and refresh change nothing.
 */
class VideoUseCase(private val videoContentLoader: VideoContentLoader) {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    suspend fun loadVideos(playlistId: Long, page: Int = 0, pageSize: Int, isRefresh: Boolean = false): List<VideoEntity> =
        when (val result = videoContentLoader.loadVideoList(offset = page, pageSize = pageSize, playlistId = playlistId)) {
            is Success -> result.value.data as List<VideoEntity>
            is Failure -> throw IllegalStateException("Playlist $playlistId: no page $page")
        }

    /**
     * Page [index] (from 0) of the videos that carry every one of [tags] (the video hub's filters:
     * "MOTOGP_SEASON:2024" and the like). [path] holds the chosen video types: every type in a file is
     * "all videos", which narrows nothing, so no type reaches the server.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun getVideos(index: Int = 0, size: Int, path: List<Any>, tags: List<String>, refresh: Boolean = false): Result<CmsCollection> =
        when (val result = videoContentLoader.loadVideoPage(offset = index, pageSize = size, tags = tags)) {
            is Success -> result.value.let { page ->
                Result.Success(CmsCollection(page.data.filterIsInstance<ContentEntity>(), page.metadata.page, page.metadata.pageSize, page.metadata.numPages, page.metadata.numEntries))
            }
            is Failure -> Result.Failure(ErrorType.Network)
        }
}
