/*
 * Drives the favourite riders screen: each emission of the base class's refresh stream marks the
 * state initialized, fetches favourite riders on the IO dispatcher with the current page size,
 * then publishes either an error or the de-duplicated item list. The base-class paging hooks are
 * answered with copies of FavouritesScreenState. Intents arrive through dispatchAction, and most
 * of them become one-off effects rather than state changes. A saved-state item count, when
 * present, overrides the page size before each fetch.
 */
package com.fennovex.officialmotogp.home.screens

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.cms_domain.entity.CmsCollection
import app.content4.ContentEntity
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel
import app.mvi.UiIntent
import com.fennovex.officialmotogp.common.extension.savedStateValue
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import app.network2.DispatcherProvider
import com.lokalise.sdk.LokaliseResources
import app.network2.UrlProvider
import com.fennovex.officialmotogp.home.HomeConstants
import com.fennovex.officialmotogp.home_domain.usecase.FavouriteRidersContentUseCase
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class UserFavouritesContentViewModel(
    savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider,
    private val favouriteRidersContentUseCase: FavouriteRidersContentUseCase,
    private val urlProvider: UrlProvider,
    private val resourceProvider: LokaliseResources
) : BaseViewModel<FavouritesScreenState, UserFavouritesStateUpdate>(dispatcherProvider, true) {

    /**
     * Lazy, so the saved-state key is read once, on first use, and later changes to it are not
     * seen; a null result means no override.
     */
    private val detailItemCount by lazy { savedStateHandle.savedStateValue<Int>("param_num_detail_items") }

    private fun getDetailItemLimit(): Int? {
        return detailItemCount
    }

    init {
        observeFavourites()
    }

    override fun createInitialState(): FavouritesScreenState = FavouritesScreenState()

    override fun isPagingEnabled() = false
    override fun getItems() = screenState.items
    override suspend fun loadPage(page: Int, pageSize: Int): Result<CmsCollection> {
        return favouriteRidersContentUseCase.getFavouriteRiders(page, pageSize)
    }

    override fun showLoading() {
        setScreenState { screenState.copy(isLoading = true) }
    }

    override fun onDataLoaded(data: List<ContentEntity>, variableUIPageSize: Int) {
        setScreenState { screenState.copy(items = data, isLoading = false) }
    }

    /**
     * The error value is not kept in state: loading is cleared, and the UI learns of the failure
     * only through a single ErrorStateUpdate effect.
     */
    override fun onError(error: ErrorType) {
        setScreenState { screenState.copy(isLoading = false) }
        sendEffect { UserFavouritesStateUpdate.ErrorStateUpdate }
    }

    override fun getCurrentPage() = screenState.pageSize
    override fun setRefreshing(isRefreshing: Boolean) {
        setScreenState { screenState.copy(isRefreshing = isRefreshing) }
    }

    override fun isItemDuplicate(
        item: ContentEntity,
        items: List<ContentEntity>,
    ): Boolean {
        return isDuplicateItem(item, items)
    }

    override suspend fun dispatchAction(action: UiIntent) {
        // Any UiIntent that is not a UserFavouritesAction makes this cast throw
        // ClassCastException.
        handleFavouriteAction(action as UserFavouritesAction)
    }

    suspend fun handleFavouriteAction(action: UserFavouritesAction) {
        when (action) {
            // Only emits a reset effect; no further page is fetched here.
            UserFavouritesAction.LoadMoreAction -> {
                sendEffect { UserFavouritesStateUpdate.ResetStateUpdate }
            }
            UserFavouritesAction.RetryAction -> retry()
            UserFavouritesAction.RefreshAction -> refresh()
            UserFavouritesAction.ToggleAction -> startRefresh(true)
            UserFavouritesAction.ShareAction -> {
                sendEffect {
                    // The base URL and the localized share text are read at the moment the effect
                    // is built.
                    UserFavouritesStateUpdate.ShareStateUpdate(
                        shareUrl = urlProvider.getBaseUrl(),
                        shareText = resourceProvider.getString(HomeConstants.SHARE_TEXT)
                    )
                }
            }
            is UserFavouritesAction.ItemDetailAction -> sendEffect { UserFavouritesStateUpdate.ShowItemDetailUpdate(action.item) }
            is UserFavouritesAction.ErrorAction -> sendEffect { UserFavouritesStateUpdate.ShowErrorUpdate(action.error) }
        }
    }

    private fun observeFavourites() {
        refreshStates().onEach {
            // Runs before the map below reads screenState.pageSize, so the saved-state override is
            // already in place for the fetch.
            setScreenState {
                screenState.copy(
                    pageSize = getDetailItemLimit() ?: pageSize,
                    isInitialized = true,
                    isLoading = false,
                    error = null
                )
            }
        }.map {
            // Runs on the IO dispatcher because of the flowOn below, and only builds a new state
            // from the current one without setting it.
            when (val result = favouriteRidersContentUseCase.getFavouriteRiders(pageSize = screenState.pageSize)) {
                is Result.Failure -> screenState.copy(
                    isInitialized = false,
                    error = result.error
                )

                is Result.Success -> {
                    val items = result.data.items
                    val isRefreshing = isItemFavourite(result.data)
                    screenState.copy(
                        isRefreshing = isRefreshing,
                        // Items whose id occurs more than once are left out entirely
                        items = items.filter { item ->
                            !isDuplicateItem(item, items)
                        },
                        pageSize = result.data.pageSize,
                        isInitialized = false
                    )
                }
            }
        }.flowOn(dispatcherProvider.io()).onEach {
            // Downstream of flowOn, so the built state is applied in the context of viewModelScope
            // rather than on IO; launchIn ends the collection when the ViewModel is cleared.
            setScreenState { it }
        }.launchIn(viewModelScope)
    }

    fun isDuplicateItem(item: ContentEntity, data: List<ContentEntity>): Boolean {
        // Every copy of a repeated id counts as a duplicate: ids [a, b, a] give true for both a
        // items and false for b. An empty list, or an item absent from data, gives false.
        return data.count { it.id == item.id } > 1
    }
}
