/*
 * Drives a paged screen of video rails for one playlist, with its parameters read from
 * SavedStateHandle. Each page number on loadRequests first resets the loading flags, is then
 * fetched through PlaybackEngine.loadVideos, and is handed to the inherited handlePageResult. The
 * overridden hooks below write results and flags back into the single screen state reached through
 * state and setScreenState. UI intents either drive paging through refresh, loadNextPage and
 * startAutoScroll, or are forwarded as events.
 */
package app.browse.config

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.compose2.getSavedStateOrDefault
import app.mvi.PagingViewModel
import app.mvi.UiEvent
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import app.orientation.mode.ErrorInfo
import app.playback.PlaybackEngine
import app.state.VideoRail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

class AllVideosCollectionViewModel(
    private val repository: PlaybackEngine,
    dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
) : PagingViewModel<VideoRail, GpDetailScreenState>(
    dispatcher = dispatcherProvider,
    initialLoadingState = true
) {
    /**
     * Each parameter is read from saved state with the given default on first use, then cached by
     * lazy for the view model's life.
     */
    private val playlistId: Long by lazy { savedStateHandle.getSavedStateOrDefault("collection_param_playlist_id", 0L) }
    private val pageSize: Int by lazy { savedStateHandle.getSavedStateOrDefault("collection_detail_item_count", 10) }
    private val railItemCount: Int by lazy { savedStateHandle.getSavedStateOrDefault("collection_rail_item_count", 10) }
    private val maxItems: Int by lazy { savedStateHandle.getSavedStateOrDefault("collection_max_items", 10) }
    private val trackAllVideos: Boolean by lazy { savedStateHandle.getSavedStateOrDefault("collection_param_track_all_videos_screen", false) }

    /**
     * The screen starts loading with no rails. openedFromGpWidget reads the same key as
     * trackAllVideos.
     */
    override fun createInitialState(): GpDetailScreenState {
        return GpDetailScreenState(
            loadMoreButtonVisible = true,
            pageSize = 10,
            data = listOf(),
            title = savedStateHandle.getSavedStateOrDefault("collection_list_playlist_title", ""),
            playlistTitle = savedStateHandle.getSavedStateOrDefault("collection_param_title", ""),
            isLoading = true,
            isPaginatedDataLoading = false,
            error = null,
            openedFromGpWidget = savedStateHandle.getSavedStateOrDefault("collection_param_track_all_videos_screen", false)
        )
    }

    /**
     * mapLatest cancels a fetch that is still running when a newer page number arrives, so only
     * the latest request reaches handlePageResult. flowOn moves both upstream steps, the flag
     * reset and fetchPage, onto Dispatchers.IO, while handlePageResult runs in viewModelScope's
     * context.
     */
    init {
        loadRequests
            .onEach { setScreenState { state.copy(isLoading = true, isPaginatedDataLoading = false, error = null) } }
            .mapLatest { page -> fetchPage(page, pageSize()) }
            .flowOn(Dispatchers.IO)
            .onEach { handlePageResult(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Because of the cast, any intent that is not a ScreenAction throws ClassCastException. Other
     * and OnScreenResumed forward their wrapped event unchanged.
     */
    override suspend fun handleAction(action: UiIntent) {
        when (val screenAction = action as ScreenAction) {
            ScreenAction.Error.Dismiss -> sendLazyAction { UiEvent.HideError }
            ScreenAction.Error.Retry -> refresh()
            ScreenAction.Pagination.LoadMore -> loadNextPage()
            ScreenAction.Pagination.ScrollAction -> startAutoScroll()
            is ScreenAction.Other -> sendLazyAction { screenAction.event }
            is ScreenAction.OnScreenResumed -> sendLazyAction { screenAction.event }
        }
    }

    override val items: List<VideoRail>
        get() = state.data

    /**
     * The request always sets isPlaylist to false and uses the saved limits. The pageSize
     * argument, not the field, is passed on.
     */
    override suspend fun fetchPage(
        page: Int,
        pageSize: Int
    ) = repository.loadVideos(playlistId, page, pageSize, maxItems = maxItems, railItemCount = railItemCount, trackAllVideos = trackAllVideos, isPlaylist = false)

    override fun onPaginationStarted() {
        setScreenState { state.copy(isPaginatedDataLoading = true) }
    }

    /**
     * The given list replaces data rather than being appended to it.
     */
    override fun onPageLoaded(list: ArrayList<VideoRail>, page: Int) {
        setScreenState { state.copy(data = list) }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        setScreenState { state.copy(isLoading = isLoading) }
    }

    override fun hasItem(
        item: VideoRail,
        list: ArrayList<*>
    ): Boolean {
        return isDuplicate(item, list)
    }

    /**
     * Only the pagination flag is cleared here; isLoading and error keep their values, and the
     * failure reaches the UI as an event.
     */
    override fun onPageLoadError(error: ErrorInfo) {
        setScreenState { state.copy(isPaginatedDataLoading = false) }
        sendLazyAction { UiEvent.ShowPageLoadError }
    }

    override fun pageSize(): Int = pageSize

    /**
     * Returns true for every page, so this class never refuses another load request.
     */
    override fun canLoadMore(): Boolean {
        return true
    }

    companion object {
        // An item counts as duplicate when more than one entry shares its id.
        @JvmStatic
        fun isDuplicate(item: VideoRail, data: List<*>): Boolean {
            // With rail type ids [5, 7, 5] and an item of id 5, the count is 2, so the item is a
            // duplicate. An empty list gives 0 and false. Every element is cast to VideoRail, so
            // any other element type throws.
            return data.count {
                (it as VideoRail).type.id() == item.type.id()
            } > 1
        }
    }
}
