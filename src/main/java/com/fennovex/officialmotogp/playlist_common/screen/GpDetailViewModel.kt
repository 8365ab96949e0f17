/*
 * Shows a playlist collection screen built from a use case keyed by a playlist id and by paging
 * sizes read from the saved navigation arguments. Each refreshStates() emission runs the init
 * pipeline: it sets the loading flags, fetches page 0 on the IO dispatcher, and replaces the
 * screen state with either the result or the error, dropping repeated ids. Later pages come
 * through the paging overrides, where loadPage fetches and onDataLoaded or onError publish the
 * outcome. dispatchAction turns user intents into one-shot effects or into paging, retry and
 * refresh calls.
 */
package com.fennovex.officialmotogp.playlist_common.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel
import app.mvi.RefreshState
import app.mvi.UiIntent
import com.fennovex.officialmotogp.common.extension.savedStateValue
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.common_domain.extension.empty
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.playlist_domain.usecase.GpDetailUseCase
import app.content4.ContentEntity
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

/**
 * The overrides below connect this screen to BaseViewModel's refresh and paging hooks, and screen
 * state is changed only through setScreenState.
 */
class GpDetailViewModel(
    private val gpDetailUseCase: GpDetailUseCase,
    dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<GpDetailScreenState, GpDetailEffect>(dispatcherProvider, true) {

    /**
     * Resolved once on first use; when the navigation argument is absent, the
     * Long.empty() fallback is used.
     */
    private val playlistId by lazy {
        savedStateHandle.savedStateValue<Long>("collection_list_playlist")
            ?: Long.empty()
    }

    /**
     * Each size is read once, on first access, and falls back to a fixed default when its argument
     * is missing; for example, the main page gets 10 items.
     */
    private val defaultPageSize by lazy {
        savedStateHandle.savedStateValue<Int>("collection_param_default_number_elements") ?: 10
    }
    private val childPageSize by lazy {
        savedStateHandle.savedStateValue<Int>("collection_param_child_default_number_elements") ?: 8
    }
    private val childRailSize by lazy {
        savedStateHandle.savedStateValue<Int>("collection_param_child_rail_number_elements") ?: 4
    }
    /**
     * When the argument is missing, the more arrow is shown.
     */
    private val childShowMoreArrow by lazy {
        savedStateHandle.savedStateValue<Boolean>("collection_param_child_show_more_arrow")
            ?: true
    }

    init {
        // Reload the collection on every refresh request and publish the resulting state
        refreshStates()
            .onEach { setScreenState { screenState.copy(isLoading = true, showSpinner = false, error = null) } }
            .mapLatest { refreshState ->
                when (val result = loadCollection(RefreshState(refreshState, false))) {
                    is Result.Failure -> screenState.copy(isLoading = false, error = result.error)
                    is Result.Success -> {
                        val items = result.data.items
                        val isRefreshing = isItemFavourite(result.data)
                        // Filtering runs on the complete list, so with ids [1, 2, 1] both entries
                        // with id 1 are dropped and only id 2 is kept.
                        screenState.copy(
                            isRefreshing = isRefreshing,
                            page = result.data.page,
                            items = items.filter { !isItemDuplicate(it, items) },
                            isLoading = false,
                        )
                    }
                }
            }
            .flowOn(dispatcherProvider.io())
            .onEach { newState -> setScreenState { newState } }
            .launchIn(viewModelScope)
    }

    /**
     * Returning true reports paging as enabled to the base class.
     */
    override fun isPagingEnabled(): Boolean = true
    override fun getItems(): List<ContentEntity> = screenState.items

    /**
     * Returns the configured page size rather than a page index; loadCollection uses it as the
     * size of the first page.
     */
    override fun getCurrentPage(): Int = defaultPageSize

    /**
     * Unlike loadCollection, this takes the page and size from the caller and passes no force
     * flag.
     */
    override suspend fun loadPage(page: Int, pageSize: Int) = gpDetailUseCase.loadRefresh(
        collectionId = playlistId,
        aspectRatioPage = page,
        aspectRatioPageSize = pageSize,
        childPageSize = childRailSize,
        childRailsSize = childPageSize,
        childShowMoreArrow = childShowMoreArrow
    )

    override fun showLoading() {
        setScreenState { screenState.copy(showSpinner = true) }
    }

    /**
     * Replaces the whole item list with the supplied data and hides the spinner;
     * variableUIPageSize is not used here.
     */
    override fun onDataLoaded(data: List<ContentEntity>, variableUIPageSize: Int) {
        setScreenState {
            screenState.copy(
                items = data,
                showSpinner = false,
            )
        }
    }

    /**
     * Unlike the refresh path, which stores the error in state, this path keeps no error and only
     * emits a toast effect.
     */
    override fun onError(error: ErrorType) {
        setScreenState { screenState.copy(showSpinner = false) }
        sendEffect { GpDetailEffect.ErrorToast }
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        setScreenState { screenState.copy(isRefreshing = isRefreshing) }
    }

    /**
     * Finish and the two navigation intents only emit effects; the other intents call nextPage,
     * retry or refresh(true).
     */
    override suspend fun dispatchAction(action: UiIntent) {
        when (action) {
            GpDetailAction.Finish -> sendEffect { GpDetailEffect.Finish }
            GpDetailAction.LoadNextPage -> nextPage()
            GpDetailAction.OnRetry -> retry()
            GpDetailAction.Refresh -> refresh(true)
            is GpDetailAction.OnGoToDetail -> sendEffect {
                GpDetailEffect.SelectVideoItem(action.position, action.item)
            }

            is GpDetailAction.OnGoToDetailAllVideos -> sendEffect {
                GpDetailEffect.SelectVideoItemToAllVideos(
                    action.position,
                    action.item,
                    action.trackVideoNumber
                )
            }
        }
    }

    /**
     * The title texts and the all-videos flag come from navigation arguments, defaulting to empty
     * strings and false.
     */
    override fun createInitialState(): GpDetailScreenState = GpDetailScreenState(
        trackAllVideos = savedStateHandle.savedStateValue(
            "collection_param_track_all_videos_screen",
            false
        ),
        playlistTitle = savedStateHandle.savedStateValue("collection_list_playlist_title", ""),
        title = savedStateHandle.savedStateValue("collection_param_title", ""),
    )

    /**
     * Always asks for page 0, so a refresh restarts from the first page; forceRefresh is passed on as
     * force.
     */
    private suspend fun loadCollection(refreshState: RefreshState) = gpDetailUseCase.loadRefresh(
        collectionId = playlistId,
        aspectRatioPage = 0,
        aspectRatioPageSize = getCurrentPage(),
        childPageSize = childRailSize,
        childRailsSize = childPageSize,
        childShowMoreArrow = childShowMoreArrow,
        force = refreshState.forceRefresh
    )

    // An item is a duplicate when more than one entry shares its video id
    override fun isItemDuplicate(
        item: ContentEntity,
        data: List<ContentEntity>,
    ): Boolean {
        // The count includes the item itself, so a count of 1 means the id is unique; every call
        // scans the whole list, which makes the filter quadratic in list size.
        return data.count { it.id == item.id } > 1
    }
}
