package com.fennovex.officialmotogp.playlist_domain.usecase

import app.media2.PlaylistLoader
import com.fennovex.officialmotogp.cms_domain.entity.CmsCollection
import com.fennovex.officialmotogp.common_domain.Result

/** A playlist's items (videos, articles, galleries, embedded playlists), a page at a time, on the playlist loader. */
class CollectionListUseCase(private val playlistLoader: PlaylistLoader) {

    /** Page [page] of the playlist [playlistId]; nothing is cached, so every call asks the server ([forceRefresh] or not). */
    @Suppress("UNUSED_PARAMETER")
    suspend fun execute(playlistId: Long, page: Int, pageSize: Int, forceRefresh: Boolean = false): Result<CmsCollection> =
        loadCollection { playlistLoader.playlistPage(playlistId, page, pageSize) }
}
