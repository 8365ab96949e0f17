package com.fennovex.officialmotogp.playlist_common.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.cms_domain.entity.CmsItem
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel
import com.fennovex.officialmotogp.common.base.viewmodel.RefreshState
import com.fennovex.officialmotogp.common.extension.getArgument
import com.fennovex.officialmotogp.common.extension.getArgumentOrDefault
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.common_domain.provider.DispatcherProvider
import com.fennovex.officialmotogp.playlist_domain.usecase.CollectionListUseCase
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class CollectionListingViewModel(
    private val collectionListUseCase: CollectionListUseCase,
    dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<ScreenState, Action, Effect, CmsItem>(dispatcherProvider, showLoading = true) {


    private val playlistId: Long by lazy {
        // Falls back to -1 when the argument is absent, and that id is still sent to the use case.
        savedStateHandle.getArgument<Long>("collection_list_playlist") ?: -1L
    }

    private val defaultNumberElements by lazy {
        // Eight items unless the caller passes a size. Child collections default to ten.
        savedStateHandle.getArgument<Int>("collection_param_default_number_elements") ?: 8
    }

    private val childDefaultNumberElements by lazy {
        savedStateHandle.getArgument<Int>("collection_param_child_default_number_elements") ?: 10
    }

    init {
        // Everything upstream of flowOn, including the loading reset and the page fetch, runs on
        // the io dispatcher. Only the final state write runs in viewModelScope's context.
        refreshFlow()
            .onEach {
                // Each refresh clears a previous error and any full-list loader before the fetch
                // starts.
                setScreenState { currentState.copy(isLoading = true, isFullListLoading = false, error = null) }
            }
            .map { refreshState ->
                when (val result = loadRefreshedPage(refreshState)) {
                    is Result.Failure -> currentState.copy(isLoading = false, error = result.error)
                    is Result.Success -> {
                        val items = result.data.items
                        val isRefreshing = isRefreshing(result.data)
                        // With ids [1, 2, 1] the shown list is [2]. totalElements still comes from
                        // the response, not from the filtered count.
                        currentState.copy(
                            isRefreshing = isRefreshing,
                            totalElements = result.data.totalElements,
                            // Every item whose id appears more than once is left out
                            items = items.filterNot { isDuplicated(it, items) },
                            isLoading = false,
                        )
                    }
                }
            }
            .flowOn(dispatcherProvider.io())
            .onEach { newState -> setScreenState { newState } }
            .launchIn(viewModelScope)
    }

    override fun initState() = ScreenState(
        trackAllVideoScreen = savedStateHandle.getArgumentOrDefault("collection_param_track_all_videos_screen", false),
    )

    override fun isPaginationEnabled() = true


    override suspend fun loadPage(page: Int, pageSize: Int) =
        collectionListUseCase.execute(playlistId, page, pageSize)


    override fun getCurrentItems() = currentState.items


    /**
     * A refresh always reloads page 0 with defaultNumberElements items, whatever pages were loaded
     * before, and passes forceRefresh on to the use case.
     */
    suspend fun loadRefreshedPage(refreshState: RefreshState) =
        collectionListUseCase.execute(playlistId, 0, defaultNumberElements(), refreshState.forceRefresh)

    override fun showLoading(isRefreshing: Boolean) {
        setScreenState { currentState.copy(isRefreshing = isRefreshing) }
    }

    override fun showFullListLoading() {
        setScreenState { currentState.copy(isFullListLoading = true) }
    }

    /**
     * The items are replaced wholesale with data, not appended to.
     */
    override fun onPage(data: List<CmsItem>, variableUIPageSize: Int) {
        setScreenState {
            currentState.copy(
                items = data,
                isFullListLoading = false,
            )
        }
    }

    /**
     * A failed page load dismisses the screen rather than setting the error in the state.
     */
    override fun onError(error: ErrorType) {
        setScreenState { currentState.copy(isFullListLoading = false) }
        sendEffect { Effect.Dismiss }
    }

    override fun defaultNumberElements() = defaultNumberElements

    override suspend fun handleAction(action: Action) {
        // Actions not listed here are ignored.
        when (action) {
            Action.Back -> sendEffect { Effect.Back }
            Action.Retry -> retry()
            Action.LoadNextPage -> loadNextPage()
            Action.Refresh -> refresh(true)
            is Action.OpenCollection -> {
                sendEffect {
                    Effect.OpenCollection(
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
    override fun isDuplicated(item: CmsItem, data: List<CmsItem>): Boolean =
        data.count { it.id == item.id } > 1
}
