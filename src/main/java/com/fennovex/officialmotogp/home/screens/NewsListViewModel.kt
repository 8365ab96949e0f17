/*
 * Loads a news playlist through HomeNewsListingUseCase and keeps it in ScreenState, turning user
 * intents into loads, refreshes or one-shot effects. The playlist id and an optional item count
 * are read from saved state. On construction, observeNews subscribes to refreshStates. For each
 * emission it marks the state as loading, fetches on the io dispatcher and writes the result back,
 * and mapLatest cancels a fetch still running when a newer emission arrives. The paging hooks
 * loadPage, onDataLoaded and onError write into the same ScreenState.
 */
package com.fennovex.officialmotogp.home.screens

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.cms_domain.entity.CmsCollection
import app.content4.ContentEntity
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel
import com.fennovex.officialmotogp.common.extension.savedStateValue
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.home_domain.usecase.HomeNewsListingUseCase
import app.mvi.UiIntent
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

class NewsListViewModel(
    savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider,
    private val homeNewsListingUseCase: HomeNewsListingUseCase
) : BaseViewModel<ScreenState, ScreenEffect>(dispatcherProvider, true) {
    /**
     * Read on first use; the nullable id goes to the use case unchanged.
     */
    private val playlistId: Long? by lazy { savedStateHandle.savedStateValue<Long>("param_num_playlist_id") }
    /**
     * When non-null, observeNews uses this for both pageSize and totalCount before each fetch.
     */
    private val detailItemCount: Int? by lazy { savedStateHandle.savedStateValue<Int>("param_num_detail_items") }

    init {
        // The lazy properties are declared above this block, so the flow built here can read them.
        observeNews()
    }

    override fun isPagingEnabled() = false

    override fun getItems(): List<ContentEntity>? = screenState.items
    /**
     * Only the inner collection is returned on success; a failure carries its ErrorType through.
     */
    override suspend fun loadPage(page: Int, limit: Int): Result<CmsCollection> {
        val result = homeNewsListingUseCase.fetchItems(
            playlistId = playlistId,
            page = page,
            pageSize = limit,
        )
        return when(result) {
            is Result.Success -> Result.Success(result.data.collection)
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    override fun showLoading() {
        setScreenState { screenState.copy(isLoading = true) }
    }

    override fun onDataLoaded(data: List<ContentEntity>, totalCount: Int) {
        setScreenState { screenState.copy(isLoading = false, items = data, totalCount = totalCount) }
    }

    override fun onError(error: ErrorType) {
        setScreenState { screenState.copy(isLoading = false) }
        // Unlike observeNews, this path does not store the error in state and reports it only as
        // an effect.
        sendEffect { ScreenEffect.ShowError }
    }

    override fun getCurrentPage(): Int = screenState.pageSize

    override fun setRefreshing(refreshing: Boolean) = setScreenState {
        screenState.copy(isRefreshing = refreshing)
    }

    // An item counts as duplicate when its id occurs more than once in the list
    override fun isItemDuplicate(item: ContentEntity, data: List<ContentEntity>): Boolean =
        data.count { oldItem -> oldItem.id == item.id } > 1

    override fun createInitialState(): ScreenState = ScreenState()
    override suspend fun dispatchAction(action: UiIntent) {
        when (action) {
            // Each branch either hands off to a base-class loading routine or sends a one-shot
            // effect; none changes ScreenState here.
            NewsAction.Reset -> sendEffect { ScreenEffect.Reset }
            NewsAction.Load -> retry()
            NewsAction.LoadNext -> nextPage()
            NewsAction.Refresh -> refresh(true)
            is NewsAction.Open -> sendEffect { ScreenEffect.Open(action.item) }
            is NewsAction.Share -> sendEffect { ScreenEffect.Share(action.item) }
        }
    }

    private fun observeNews() = refreshStates()
        .onEach { setScreenState {
                // Runs before the fetch, so the fetch reads this pageSize; for example, with a
                // detailItemCount of 5, pageSize and totalCount both become 5 until the result
                // replaces totalCount.
                screenState.copy(
                    isLoadingMore = true,
                    isLoading = false,
                    pageSize = detailItemCount ?: pageSize,
                    totalCount = detailItemCount ?: totalCount,
                    error = null,
                )
            }
        }
        .mapLatest {
            // No page is passed, so each emission requests the first batch sized by pageSize.
            when (val result = homeNewsListingUseCase.fetchItems(
                    playlistId = playlistId,
                    pageSize = screenState.pageSize,
                    )) {
                is Result.Success -> {
                    val items = result.data.collection.items
                    screenState.copy(
                        totalCount = result.data.collection.totalCount,
                        items = items.filter { item ->
                            !isItemDuplicate(item, items) },
                        isRefreshing = isItemFavourite(result.data.collection),
                        isLoadingMore = false,
                    )
                }
                is Result.Failure -> screenState.copy(
                    error = result.error, isLoadingMore = false)
            }
        }
        .flowOn(dispatcherProvider.io())
        .onEach { setScreenState { it } }
        .launchIn(viewModelScope)
}
