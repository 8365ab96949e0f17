package com.fennovex.officialmotogp.playlist_common.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.cms_domain.entity.CmsCollection
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel
import com.fennovex.officialmotogp.common.base.viewmodel.RefreshState
import com.fennovex.officialmotogp.common.extension.getSavedValue
import com.fennovex.officialmotogp.common.extension.getSavedValueOrDefault
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.common_domain.extension.defaultValue
import com.fennovex.officialmotogp.common_domain.extension.empty
import com.fennovex.officialmotogp.common_domain.provider.DispatcherProvider
import com.fennovex.officialmotogp.playlist_domain.entity.PlaylistItem
import com.fennovex.officialmotogp.playlist_domain.usecase.GpListUseCase
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

class GpCollectionListingViewModel(
    private val gpListUseCase: GpListUseCase,
    dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<ScreenState, ScreenAction, ScreenEffect>(dispatcherProvider, initialLoading = true) {

    /**
     * Each value is read once, on first access, so later changes to the saved state are not seen.
     * A missing key falls back to the default shown.
     */
    private val playlistId: Long by lazy {
        savedStateHandle.getSavedValue(KEY_PLAYLIST) ?: Long.defaultValue()
    }

    private val collectionReferenceValue: String by lazy {
        savedStateHandle.getSavedValue(KEY_COLLECTION_REFERENCE_VALUE) ?: String.empty()
    }

    private val collectionReferenceType: String by lazy {
        savedStateHandle.getSavedValue(KEY_COLLECTION_REFERENCE_TYPE) ?: String.empty()
    }

    private val defaultPageSize: Int by lazy {
        savedStateHandle.getSavedValue(KEY_DEFAULT_PAGE_SIZE) ?: 10
    }

    private val childPageSize: Int by lazy {
        savedStateHandle.getSavedValue(KEY_CHILD_PAGE_SIZE) ?: 10
    }

    private val childRailSize: Int by lazy {
        savedStateHandle.getSavedValue(KEY_CHILD_RAIL_SIZE) ?: 4
    }

    private val childShowMoreArrow: Boolean by lazy {
        savedStateHandle.getSavedValue(KEY_CHILD_SHOW_MORE_ARROW) ?: true
    }

    init {
        // mapLatest cancels a fetch that is still running when a new refresh arrives, so only the
        // newest result reaches the state. flowOn moves only the operators above it to the io
        // dispatcher. The final state update runs in the collecting context of viewModelScope. On
        // error the earlier items and page stay in place.
        refreshFlow
            .onEach {
                // This runs before each fetch, so the content loader shows and an earlier error is
                // cleared on every refresh.
                setScreenState { state.copy(isContentLoading = true, isLoading = false, error = null) }
            }
            .mapLatest { refreshState ->
                when (val result = fetchItems(refreshState)) {
                    is Result.Error -> state.copy(isContentLoading = false, error = result.error)
                    is Result.Success -> {
                        val items = result.data.items
                        val refreshing = computeRefreshing(result.data)
                        state.copy(
                            isRefreshing = refreshing,
                            page = result.data.page,
                            // Every item whose id occurs more than once in the page is left out
                            items = items.filter { item -> !isDuplicate(item, items) },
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

    override fun createInitialState() = ScreenState(
        title = savedStateHandle.getSavedValueOrDefault(KEY_TITLE, ""),
        trackAllVideos = savedStateHandle.getSavedValueOrDefault(KEY_TRACK_ALL_VIDEOS, false)
    )

    override fun getItems(): List<PlaylistItem> = state.items

    override fun canLoadMore() = true

    override fun setRefreshing(refreshing: Boolean) {
        setScreenState { state.copy(isRefreshing = refreshing) }
    }

    /**
     * The count includes the item itself, so only a count above 1 marks a real repeat. Ids 1, 2, 1
     * give counts 2, 1, 2, and the filter in init keeps just the 2. Each call scans the whole
     * list, so filtering a page is quadratic in its size.
     */
    override fun isDuplicate(item: PlaylistItem, data: List<PlaylistItem>): Boolean {
        var validationStatus = 0
        data.forEach { if (it.id().value == item.id().value) validationStatus += 1 }
        return validationStatus > 1
    }

    override fun showLoadingState() {
        setScreenState { state.copy(isLoading = true) }
    }

    override suspend fun loadPage(page: Int, pageSize: Int): Result<CmsCollection> {
        // The source must be chosen the same way as in fetchItems, so later pages come from the
        // same collection. The type and value are joined with no separator.
        return if (collectionReferenceValue.isNotBlank() && collectionReferenceType.isNotBlank()) {
            gpListUseCase.getByReference("$collectionReferenceType$collectionReferenceValue", page, pageSize)
        } else {
            gpListUseCase.getByPlaylistId(playlistId, page, pageSize)
        }
    }

    override fun onItemsLoaded(data: List<PlaylistItem>, variableUIPageSize: Int) {
        setScreenState { state.copy(items = data, isLoading = false) }
    }

    override fun onLoadError(error: ErrorType) {
        setScreenState { state.copy(isLoading = false) }
        emitEffect { ScreenEffect.ShowError }
    }

    override fun getPageSize(): Int = defaultPageSize

    override suspend fun processAction(action: ScreenAction) {
        when (action) {
            ScreenAction.Back -> emitEffect { ScreenEffect.ReturnDefault }
            is ScreenAction.LoadPlaylist -> emitEffect {
                ScreenEffect.LoadPlaylist(
                    action.title,
                    childPageSize,
                    childRailSize,
                    childShowMoreArrow,
                    action.collectionReferenceValue,
                    action.playlistId
                )
            }
            ScreenAction.LoadMore -> loadMore()
            ScreenAction.Retry -> retry()
            ScreenAction.Refresh -> refresh(true)
        }
    }

    private suspend fun fetchItems(refreshState: RefreshState): Result<CmsCollection> {
        // Both reference parts must be non-blank, or the playlist id is used instead. The first
        // load always asks for page 0, and refreshState.force reaches only the playlist id call.
        return if (collectionReferenceValue.isNotBlank() && collectionReferenceType.isNotBlank()) {
            gpListUseCase.getByReference(
                "$collectionReferenceType$collectionReferenceValue",
                0,
                getPageSize()
            )
        } else {
            gpListUseCase.getByPlaylistId(playlistId, 0, getPageSize(), refreshState.force)
        }
    }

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
