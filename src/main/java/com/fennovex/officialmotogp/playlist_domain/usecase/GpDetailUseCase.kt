package com.fennovex.officialmotogp.playlist_domain.usecase

import app.content4.PlaylistEntity
import app.media2.PlaylistLoader
import app.media2.VideoContentLoader
import app.orientation.mode.Success
import com.fennovex.officialmotogp.cms_domain.entity.CmsCollection
import com.fennovex.officialmotogp.common_domain.Result

/**
 * A Grand Prix's page on the playlist and video loaders: its playlist's entries, a page at a
 * time, each embedded playlist a rail that comes with its first videos.
 */
class GpDetailUseCase(
    private val playlistLoader: PlaylistLoader,
    private val videoContentLoader: VideoContentLoader,
) {

    /**
     * Page [aspectRatioPage] of the playlist [collectionId]'s entries, [aspectRatioPageSize] of them;
     * each embedded playlist's items are its first [childPageSize] videos, and one without videos
     * (or whose videos cannot be had) is left out. [childRailsSize] and [childShowMoreArrow] are how
     * the screen shows a rail (its videos on the detail, its more arrow): the entries keep neither.
     * Nothing is cached, so every call asks the server ([force] or not).
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun loadRefresh(
        collectionId: Long,
        aspectRatioPage: Int,
        aspectRatioPageSize: Int,
        childPageSize: Int,
        childRailsSize: Int,
        childShowMoreArrow: Boolean,
        force: Boolean = false,
    ): Result<CmsCollection> = loadCollection {
        val page = playlistLoader.playlistPage(collectionId, aspectRatioPage, aspectRatioPageSize)
        page.copy(items = page.items.mapNotNull { item ->
            if (item !is PlaylistEntity) return@mapNotNull item
            val videos = videoContentLoader.loadVideoList(pageSize = childPageSize, playlistId = item.id)
            if (videos is Success && videos.value.data.isNotEmpty()) item.copy(items = videos.value) else null
        })
    }
}
