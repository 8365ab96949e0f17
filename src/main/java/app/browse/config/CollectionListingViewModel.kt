/*
 * Drives a paged listing of GpEntity items that come either from a search or from a playlist, with
 * parameters read from SavedStateHandle. Each page number on loadRequests first resets the loading
 * flags through ScreenStateUpdate, is then fetched from EventTracker on Dispatchers.IO, and is
 * passed to handlePageResult. A newer request cancels an older fetch still in progress. The hook
 * overrides write data and flags back into the screen state, and ScreenStateUpdate reads that same
 * state back through this view model.
 */
package app.browse.config

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.collections3.GpEntity
import app.compose2.getSavedStateOrDefault
import app.mvi.PagingViewModel
import app.mvi.UiEvent
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import app.orientation.mode.ErrorInfo
import app.tracker.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

class CollectionListingViewModel(
    @JvmField val savedStateHandle: SavedStateHandle,
    private val repository: EventTracker,
    dispatcherProvider: DispatcherProvider,
) : PagingViewModel<GpEntity, GpCollectionListingScreenState>(
    dispatcher = dispatcherProvider,
    initialLoadingState = true
) {
    /**
     * Each value is read from saved state with the given default on first use, then cached by
     * lazy.
     */
    private val playlistId: Long by lazy { savedStateHandle.getSavedStateOrDefault("collection_param_playlist_id", 0L) }
    private val query: String by lazy { savedStateHandle.getSavedStateOrDefault("collection_param_query", "") }
    private val queryPrefix: String by lazy { savedStateHandle.getSavedStateOrDefault("collection_param_query_prefix", "") }
    private val pageSize: Int by lazy { savedStateHandle.getSavedStateOrDefault("collection_detail_item_count", 10) }
    private val trackAllVideos: Boolean by lazy { savedStateHandle.getSavedStateOrDefault("collection_param_track_all_videos_screen", false) }
    private val sortOrder: String by lazy { savedStateHandle.getSavedStateOrDefault("collection_param_sort_order", "") }
    private val filter: String by lazy { savedStateHandle.getSavedStateOrDefault("collection_param_filter", "") }

    /**
     * title starts as null. fromAllVideos reads the same key as trackAllVideos.
     */
    override fun createInitialState(): GpCollectionListingScreenState {
        return GpCollectionListingScreenState(
            loadMoreButtonVisible = true,
            pageSize = 10,
            data = listOf(),
            title = null,
            playlistTitle = savedStateHandle.getSavedStateOrDefault("collection_param_title", ""),
            isLoading = true,
            isPaginatedDataLoading = false,
            error = null,
            fromAllVideos = savedStateHandle.getSavedStateOrDefault("collection_param_track_all_videos_screen", false)
        )
    }

    /**
     * Code 2 selects ScreenStateUpdate's else branch, which sets isLoading and clears the
     * pagination flag and error before each fetch. mapLatest drops a fetch still running when the
     * next page number arrives.
     */
    init {
        loadRequests
            .onEach { setScreenState(ScreenStateUpdate(this, 2)) }
            .mapLatest { page -> fetchPage(page, pageSize()) }
            .flowOn(Dispatchers.IO)
            .onEach { handlePageResult(it) }
            .launchIn(viewModelScope)
    }

    override suspend fun handleAction(action: UiIntent) {
        // Because of the cast, any intent of another type throws ClassCastException.
        when(val screenAction = action as CollectionListingAction) {
            CollectionListingAction.Error.Dismiss -> sendLazyAction { UiEvent.HideError }
            is CollectionListingAction.Other -> sendLazyAction { screenAction.event }
            CollectionListingAction.Error.Retry -> refresh()
            CollectionListingAction.Pagination.LoadMore -> loadNextPage()
            CollectionListingAction.Pagination.ScrollAction -> startAutoScroll()
        }
    }

    override val items: List<GpEntity>
        get() = state.data

    override suspend fun fetchPage(
        page: Int,
        pageSize: Int
    ) = when {
        // A search runs only when both the query and the prefix are non-blank, using their
        // concatenation: prefix "tag:" with query "music" searches "tag:music". If either is
        // blank, the playlist is loaded instead, with id 0 when none was saved.
        query.isNotBlank() && queryPrefix.isNotBlank() -> repository.searchVideos(queryPrefix + query, page, pageSize)
        else -> repository.loadPlaylist(playlistId, page, pageSize)
    }

    override fun onPaginationStarted() {
        // Code 1 sets isPaginatedDataLoading to true.
        setScreenState(ScreenStateUpdate(this, 1))
    }

    override fun onPageLoaded(list: ArrayList<GpEntity>, page: Int) {
        setScreenState { state.copy(data = list) }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        setScreenState { state.copy(isLoading = isLoading) }
    }

    override fun hasItem(
        item: GpEntity,
        list: ArrayList<*>
    ): Boolean {
        return isDuplicate(item, list)
    }

    override fun onPageLoadError(error: ErrorInfo) {
        // Code 0 clears only isPaginatedDataLoading, and then the error event is sent.
        setScreenState(ScreenStateUpdate(this, 0))
        sendLazyAction { UiEvent.ShowPageLoadError }
    }

    override fun pageSize(): Int = pageSize

    /**
     * Returns true unconditionally, so this class never refuses another page.
     */
    override fun canLoadMore(): Boolean {
        return true
    }

    /**
     * With promo ids [3, 3] and an item of id 3, the count is 2 and the result is true; with [3]
     * alone it is false. Any element that is not a GpEntity throws on the cast.
     */
    companion object {
        // An item counts as duplicate when more than one entry shares its promo's id.
        @JvmStatic
        fun isDuplicate(item: GpEntity, data: List<*>): Boolean {
            // The item's own entry counts once, so it needs a second match.
            return data.count {
                (it as GpEntity).promoData.id == item.promoData.id
            } > 1
        }
    }
}
