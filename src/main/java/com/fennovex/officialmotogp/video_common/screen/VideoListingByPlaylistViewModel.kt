/*
 * Loads a paged list of videos for one playlist, taking the playlist id and a collection flag from
 * saved navigation state. The inherited paging flow calls loadPage and refresh, and both query the
 * video use case with the same playlist id. The first page is requested as soon as the view model
 * is constructed.
 */
package com.fennovex.officialmotogp.video_common.screen

import androidx.lifecycle.SavedStateHandle
import com.fennovex.officialmotogp.cms_domain.usecase.VideoUseCase
import app.mvi.RefreshState
import com.fennovex.officialmotogp.common.extension.savedStateValue
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import app.network2.DispatcherProvider

class VideoListingByPlaylistViewModel(
    private val videoUseCase: VideoUseCase,
    dispatcherProvider: DispatcherProvider,
    savedStateHandle: SavedStateHandle,
) : PagedViewModel(dispatcherProvider, savedStateHandle) {
    override suspend fun loadPage(page: Int, pageSize: Int): List<Video> =
        videoUseCase.loadVideos(playlistId, page = page, pageSize = pageSize)

    // -1 when no playlist was passed to the screen
    val playlistId: Long by lazy {
        savedStateHandle.savedStateValue<Long>("video_list_playlist") ?: -1L
    }

    /**
     * Defaults to false when the saved flag is absent, and is paired with playlistId to build the
     * collection type.
     */
    val collectionEnabled: Boolean by lazy {
        savedStateHandle.savedStateValue<Boolean>("video_list_isCollection") ?: false
    }

    override fun getCollectionType(): CollectionType {
        return CollectionType.ByPlaylist(playlistId, collectionEnabled)
    }

    override suspend fun refresh(refreshState: RefreshState): List<Video> {
        // Passes no page number, only the force-refresh flag and the inherited pageSize.
        return videoUseCase.loadVideos(playlistId, isRefresh = refreshState.forceRefresh, pageSize = pageSize)
    }

    init {
        // Works even though loadPage reads playlistId, because the lazy delegates resolve on first
        // access rather than in declaration order.
        loadFirstPage()
    }
}
