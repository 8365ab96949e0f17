package com.fennovex.officialmotogp.home_domain.usecase

import app.content3.SessionHolder
import app.content3.getPlaylist
import app.content4.ContentEntity
import com.fennovex.officialmotogp.cms_domain.entity.CmsCollection
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.home_domain.entity.HomeNewsListing
import kotlinx.coroutines.CancellationException

/**
 * The news of a home playlist, a page at a time, from the content server (the graph's playlist
 * repository). No playlist, or an answer that cannot be had or read, is an error.
 */
class HomeNewsListingUseCase(private val playlistRepository: SessionHolder) {

    suspend fun fetchItems(playlistId: Long?, page: Int = 0, pageSize: Int): Result<HomeNewsListing> {
        if (playlistId == null) return Result.Failure(ErrorType.Unknown)
        return try {
            val playlist = playlistRepository.getPlaylist(playlistId, false, page, pageSize)
            val info = playlist.items.metadata
            val items = playlist.items.data.filterIsInstance<ContentEntity>()
            Result.Success(HomeNewsListing(playlist.title, CmsCollection(items, info.page, info.pageSize, info.numPages, info.numEntries)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(ErrorType.Network)
        }
    }
}
