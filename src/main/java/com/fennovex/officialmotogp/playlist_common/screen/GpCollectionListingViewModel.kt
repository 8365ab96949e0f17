/*
 * Loads a paged collection of content items for a listing screen, taking its lookup arguments from
 * the SavedStateHandle. On creation it collects the base class's refreshStates, and each emission
 * fetches the first page and writes a new screen state. Later pages go through the base class
 * paging hooks (loadPage, onDataLoaded, onError). Both paths use the same choice: a
 * type-plus-value reference when both parts are non-blank, otherwise the playlist id. Navigation
 * intents become effects, and the child page settings are forwarded only through the LoadPlaylist
 * effect.
 */
package com.fennovex.officialmotogp.playlist_common.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.cms_domain.entity.CmsCollection
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel
import com.fennovex.officialmotogp.common.extension.savedStateValue
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.common_domain.extension.empty
import app.network2.DispatcherProvider
import app.content4.ContentEntity
import app.mvi.RefreshState
import app.mvi.UiIntent
import com.fennovex.officialmotogp.playlist_domain.usecase.GpListUseCase
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

class GpCollectionListingViewModel(
    private val gpListUseCase: GpListUseCase,
    dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<GpCollectionListingScreenState, GpCollectionListingEffect>(dispatcherProvider, true) {

    /**
     * Read once, on first access. It is used only when either reference part is blank, and falls
     * back to Long.empty() when the argument is missing.
     */
    private val playlistId: Long by lazy {
        savedStateHandle.savedStateValue(KEY_PLAYLIST) ?: Long.empty()
    }

    /**
     * Also copied into the screen state after every successful first-page load.
     */
    private val collectionReferenceValue: String by lazy {
        savedStateHandle.savedStateValue(KEY_COLLECTION_REFERENCE_VALUE) ?: String.empty()
    }

    /**
     * Prefixed to the value with no separator to form the reference key, so type "a" and value "b"
     * give "ab".
     */
    private val collectionReferenceType: String by lazy {
        savedStateHandle.savedStateValue(KEY_COLLECTION_REFERENCE_TYPE) ?: String.empty()
    }

    /**
     * Returned by getCurrentPage, so it sets the size of the first page, which is 10 when the
     * argument is missing.
     */
    private val defaultPageSize: Int by lazy {
        savedStateHandle.savedStateValue(KEY_DEFAULT_PAGE_SIZE) ?: 10
    }

    /**
     * This and the next two settings are not used for loading here. They are only passed on in the
     * LoadPlaylist effect.
     */
    private val childPageSize: Int by lazy {
        savedStateHandle.savedStateValue(KEY_CHILD_PAGE_SIZE) ?: 10
    }

    private val childRailSize: Int by lazy {
        savedStateHandle.savedStateValue(KEY_CHILD_RAIL_SIZE) ?: 4
    }

    private val childShowMoreArrow: Boolean by lazy {
        savedStateHandle.savedStateValue(KEY_CHILD_SHOW_MORE_ARROW) ?: true
    }

    init {
        // mapLatest cancels an unfinished fetch when a newer refresh state arrives, so only the
        // latest result reaches setScreenState. flowOn moves the fetch and mapping onto the io
        // dispatcher, while the final onEach runs in viewModelScope.
        refreshStates()
            .onEach {
                // Runs for every emission, before the fetch, so a cancelled fetch still leaves the
                // loading flag set and the error cleared until the next result.
                setScreenState { screenState.copy(isContentLoading = true, isLoading = false, error = null) }
            }
            .mapLatest { refreshState ->
                when (val result = fetchItems(RefreshState(refreshState, false))) {
                    is Result.Failure -> screenState.copy(isContentLoading = false, error = result.error)
                    is Result.Success -> {
                        val items = result.data.items
                        // The isRefreshing value of the new state comes from the base class's
                        // isItemFavourite check on the loaded collection.
                        val refreshing = isItemFavourite(result.data)
                        screenState.copy(
                            isRefreshing = refreshing,
                            page = result.data.page,
                            // Every item whose id occurs more than once in the page is left out
                            items = items.filter { item -> !isItemDuplicate(item, items) },
                            collectionReferenceValue = collectionReferenceValue,
                            isContentLoading = false
                        )
                    }
                }
            }
            .flowOn(dispatcherProvider.io())
            .onEach { newState -> setScreenState { newState } }
            .launchIn(viewModelScope)
    }

    /**
     * A missing title gives an empty string, and a missing tracking flag gives false.
     */
    override fun createInitialState() = GpCollectionListingScreenState(
        title = savedStateHandle.savedStateValue(KEY_TITLE, ""),
        trackAllVideos = savedStateHandle.savedStateValue(KEY_TRACK_ALL_VIDEOS, false)
    )

    override fun getItems(): List<ContentEntity> = screenState.items

    override fun isPagingEnabled() = true

    override fun setRefreshing(refreshing: Boolean) {
        setScreenState { screenState.copy(isRefreshing = refreshing) }
    }

    /**
     * Counts every element with the same id, including the item itself, so a count above 1 means
     * another element shares it. With ids [1, 2, 2, 3], both 2s count 2 and are dropped. The cost
     * is one full pass per item.
     */
    override fun isItemDuplicate(item: ContentEntity, data: List<ContentEntity>): Boolean {
        var validationStatus = 0
        data.forEach { if (it.id == item.id) validationStatus += 1 }
        return validationStatus > 1
    }

    override fun showLoading() {
        setScreenState { screenState.copy(isLoading = true) }
    }

    /**
     * Same branch rule as fetchItems, but the page and size come from the caller, and
     * getByPlaylistId gets no force-refresh argument.
     */
    override suspend fun loadPage(page: Int, pageSize: Int): Result<CmsCollection> {
        return if (collectionReferenceValue.isNotBlank() && collectionReferenceType.isNotBlank()) {
            gpListUseCase.getByReference("$collectionReferenceType$collectionReferenceValue", page, pageSize)
        } else {
            gpListUseCase.getByPlaylistId(playlistId, page, pageSize)
        }
    }

    /**
     * Replaces the whole item list with data. Unlike the first load, this path applies no
     * duplicate filter.
     */
    override fun onDataLoaded(data: List<ContentEntity>, variableUIPageSize: Int) {
        setScreenState { screenState.copy(items = data, isLoading = false) }
    }

    /**
     * The error value is not kept in state. The screen only gets the generic ShowError effect.
     */
    override fun onError(error: ErrorType) {
        setScreenState { screenState.copy(isLoading = false) }
        sendEffect { GpCollectionListingEffect.ShowError }
    }

    /**
     * fetchItems passes this value as the page size of its page-0 request.
     */
    override fun getCurrentPage(): Int = defaultPageSize

    override suspend fun dispatchAction(action: UiIntent) {
        when (action) {
            GpCollectionListingAction.Back -> sendEffect { GpCollectionListingEffect.ReturnDefault }
            is GpCollectionListingAction.LoadPlaylist -> sendEffect {
                GpCollectionListingEffect.LoadPlaylist(
                    action.title,
                    childPageSize,
                    childRailSize,
                    childShowMoreArrow,
                    action.collectionReferenceValue,
                    action.playlistId
                )
            }
            // Paging, retry and forced refresh are handled by the base class.
            GpCollectionListingAction.LoadMore -> nextPage()
            GpCollectionListingAction.Retry -> retry()
            GpCollectionListingAction.Refresh -> refresh(true)
        }
    }

    private suspend fun fetchItems(refreshState: RefreshState): Result<CmsCollection> {
        // Both reference parts must be non-blank, or the playlist id is used instead. The first
        // load always asks for page 0, and refreshState.forceRefresh reaches only the playlist id call.
        return if (collectionReferenceValue.isNotBlank() && collectionReferenceType.isNotBlank()) {
            gpListUseCase.getByReference(
                "$collectionReferenceType$collectionReferenceValue",
                0,
                getCurrentPage()
            )
        } else {
            gpListUseCase.getByPlaylistId(playlistId, 0, getCurrentPage(), refreshState.forceRefresh)
        }
    }

    /**
     * Each of these keys is read from the SavedStateHandle, and an absent key makes its field use
     * the default shown next to it.
     */
    companion object {
        private const val KEY_PLAYLIST = "collection_list_playlist"
        private const val KEY_COLLECTION_REFERENCE_VALUE = "collection_list_collection_reference_value"
        private const val KEY_COLLECTION_REFERENCE_TYPE = "collection_list_collection_reference_type"
        private const val KEY_DEFAULT_PAGE_SIZE = "collection_param_default_number_elements"
        private const val KEY_CHILD_PAGE_SIZE = "collection_param_child_default_number_elements"
        private const val KEY_CHILD_RAIL_SIZE = "collection_param_child_rail_number_elements"
        private const val KEY_CHILD_SHOW_MORE_ARROW = "collection_param_child_show_more_arrow"
        private const val KEY_TITLE = "collection_param_title"
        private const val KEY_TRACK_ALL_VIDEOS = "collection_param_track_all_videos_screen"
    }
}
