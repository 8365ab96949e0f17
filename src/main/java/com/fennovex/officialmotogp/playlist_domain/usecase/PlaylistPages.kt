package com.fennovex.officialmotogp.playlist_domain.usecase

import app.content3.getPlaylist
import app.content4.ContentEntity
import app.content4.PaginatedEntity
import app.media2.PlaylistLoader
import com.fennovex.officialmotogp.cms_domain.entity.CmsCollection
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import kotlinx.coroutines.CancellationException

/** Page [page] (from 0) of the playlist [playlistId]'s items, [pageSize] of them, from the content server. */
internal suspend fun PlaylistLoader.playlistPage(playlistId: Long, page: Int, pageSize: Int): CmsCollection =
    playlistRepo.getPlaylist(playlistId, false, page, pageSize).items.toCollection()

/** The page's content items, with its paging. */
internal fun PaginatedEntity.toCollection(): CmsCollection =
    CmsCollection(data.filterIsInstance<ContentEntity>(), metadata.page, metadata.pageSize, metadata.numPages, metadata.numEntries)

/** [load]'s collection; an answer that cannot be had or read is a network error. */
internal suspend fun loadCollection(load: suspend () -> CmsCollection): Result<CmsCollection> = try {
    Result.Success(load())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.Failure(ErrorType.Network)
}
