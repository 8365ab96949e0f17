/*
 * Backs a screen listing the collections of one playlist, reading the playlist id and page sizes
 * from saved state and fetching through CollectionListUseCase. Each value from refreshStates()
 * marks the state as loading, fetches page 0, then writes back either the error or the
 * de-duplicated items with the total count. Paging goes through the loadPage and onDataLoaded
 * overrides. User intents arrive in dispatchAction and leave as effects such as Back, Dismiss or
 * OpenCollection.
 */
package com.fennovex.officialmotogp.playlist_common.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.content4.ContentEntity
import app.mvi.RefreshState
import app.mvi.UiIntent
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel
import com.fennovex.officialmotogp.common.extension.savedStateValue
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.playlist_domain.usecase.CollectionListUseCase
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class CollectionListingViewModel(
    private val collectionListUseCase: CollectionListUseCase,
    dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<CollectionListingScreenState, CollectionListingEffect>(dispatcherProvider, true) {


    /**
     * Falls back to -1 when saved state holds no playlist id, and that value is passed to the use
     * case as is.
     */
    private val playlistId: Long by lazy {
        savedStateHandle.savedStateValue<Long>("collection_list_playlist") ?: -1L
    }

    /**
     * Page size of the refreshed first page; with no saved value a refresh asks for page 0 with 8
     * elements.
     */
    private val defaultNumberElements by lazy {
        savedStateHandle.savedStateValue<Int>("collection_param_default_number_elements") ?: 8
    }

    /**
     * Given to a child collection opened from this list as its numberElements, 10 unless saved
     * state says otherwise.
     */
    private val childDefaultNumberElements by lazy {
        savedStateHandle.savedStateValue<Int>("collection_param_child_default_number_elements") ?: 10
    }

    /**
     * flowOn covers the first onEach and the map, so the use case call runs on the io dispatcher,
     * while the last onEach runs downstream in viewModelScope.
     */
    init {
        refreshStates()
            .onEach {
                // Clearing error here keeps a stale failure off screen while the new request runs;
                // on failure only isLoading and error change, so earlier items stay visible.
                setScreenState { screenState.copy(isLoading = true, isFullListLoading = false, error = null) }
            }
            .map { refreshState ->
                when (val result = loadRefreshedPage(RefreshState(refreshState, false))) {
                    is Result.Failure -> screenState.copy(isLoading = false, error = result.error)
                    is Result.Success -> {
                        val items = result.data.items
                        val isRefreshing = isItemFavourite(result.data)
                        // Example: ids [1, 2, 2, 3] leave items [1, 3], since both copies of 2 are
                        // dropped, while totalElements keeps the use case count unchanged.
                        screenState.copy(
                            isRefreshing = isRefreshing,
                            totalElements = result.data.totalCount,
                            // Every item whose id appears more than once is left out
                            items = items.filterNot { isItemDuplicate(it, items) },
                            isLoading = false,
                        )
                    }
                }
            }
            .flowOn(dispatcherProvider.io())
            .onEach { newState -> setScreenState { newState } }
            .launchIn(viewModelScope)
    }

    override fun createInitialState() = CollectionListingScreenState(
        trackAllVideoScreen = savedStateHandle.savedStateValue("collection_param_track_all_videos_screen", false),
    )

    override fun isPagingEnabled() = true


    override suspend fun loadPage(page: Int, pageSize: Int) =
        collectionListUseCase.execute(playlistId, page, pageSize)


    override fun getItems() = screenState.items


    /**
     * Always starts at page 0 with getCurrentPage() as the size, so one call reloads the whole
     * first block.
     */
    suspend fun loadRefreshedPage(refreshState: RefreshState) =
        collectionListUseCase.execute(playlistId, 0, getCurrentPage(), refreshState.forceRefresh)

    override fun setRefreshing(isRefreshing: Boolean) {
        setScreenState { screenState.copy(isRefreshing = isRefreshing) }
    }

    override fun showLoading() {
        setScreenState { screenState.copy(isFullListLoading = true) }
    }

    /**
     * Replaces items wholesale rather than appending, and unlike the refresh path keeps duplicate
     * ids.
     */
    override fun onDataLoaded(data: List<ContentEntity>, variableUIPageSize: Int) {
        setScreenState {
            screenState.copy(
                items = data,
                isFullListLoading = false,
            )
        }
    }

    /**
     * A paging error only stops the full-list spinner and closes the screen via Dismiss; the error
     * is not stored in state.
     */
    override fun onError(error: ErrorType) {
        setScreenState { screenState.copy(isFullListLoading = false) }
        sendEffect { CollectionListingEffect.Dismiss }
    }

    /**
     * Returns the configured element count, not a page index.
     */
    override fun getCurrentPage() = defaultNumberElements

    override suspend fun dispatchAction(action: UiIntent) {
        // Intents not listed reach the empty else branch and are ignored.
        when (action) {
            CollectionListingAction.Back -> sendEffect { CollectionListingEffect.Back }
            CollectionListingAction.Retry -> retry()
            CollectionListingAction.LoadNextPage -> nextPage()
            CollectionListingAction.Refresh -> refresh(true)
            is CollectionListingAction.OpenCollection -> {
                // The child opens as CollectionType.ByPlaylist with the action's playlist id and
                // true as its flag.
                sendEffect {
                    CollectionListingEffect.OpenCollection(
                        action.title,
                        numberElements = childDefaultNumberElements,
                        collectionType = CollectionType.ByPlaylist(action.playlistId, true),
                    )
                }
            }
            else -> {}
        }
    }

    // True when more than one entry of data shares the item's id
    override fun isItemDuplicate(item: ContentEntity, data: List<ContentEntity>): Boolean =
        data.count { it.id == item.id } > 1
}
