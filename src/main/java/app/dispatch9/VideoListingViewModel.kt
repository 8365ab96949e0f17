/*
 * Drives the paged video listing for one playlist. PagingViewModel calls fetchPage, addItems,
 * onLoadMoreStarted, onLoadingChanged and onError, which update the screen state, while
 * handleAction maps user actions to paging calls or effects. Route arguments from the
 * SavedStateHandle supply the playlist id and titles. Each reload event resets the state to
 * loading, calls the content card extras use case, and then loads the next page.
 */
package app.dispatch9

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.sports_domain.usecase.ContentCardExtrasUseCase
import app.content4.VideoEntity
import app.network2.DispatcherProvider
import app.orientation.mode.ErrorInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import app.media2.VideoContentLoader
import app.mvi.PagingViewModel

/**
 * ViewModel for the video listing screen.
 * Extends PagingViewModel since the screen loads its videos page by page.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class VideoListingViewModel(
    private val videoUseCase: VideoContentLoader,
    private val dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
    private val contentCardExtrasUseCase: ContentCardExtrasUseCase,
) : PagingViewModel<VideoListingScreenState, VideoListingAction, VideoListingEffect, VideoEntity>(dispatcherProvider, true) {

    /**
     * This is read once from the state at first use, so after createInitialState it is 8, and
     * later pageSize changes are not seen.
     */
    private val columnCount: Int by lazy(LazyThreadSafetyMode.NONE) { screenState.pageSize }
    /**
     * The playlist that the route names; a missing navigation argument falls back to 0. Read once.
     */
    private val categoryId: Long by lazy(LazyThreadSafetyMode.NONE) { savedStateHandle["video_list_playlist"] ?: 0L }

    override fun getPageSize(): Int = columnCount

    override fun canLoadMore(): Boolean = true

    override fun getItems(): List<VideoEntity> = screenState.data

    override fun isDuplicate(item: VideoEntity, list: ArrayList<VideoEntity>): Boolean = isRepeated(item, list)

    /**
     * An item counts as repeated only when its id appears more than once in data, so a list that
     * holds it once gives false; for ids [3, 3, 5], item 3 gives true and item 5 gives false.
     */
    fun isRepeated(item: VideoEntity, data: List<VideoEntity>): Boolean =
        data.count { it.id == item.id } > 1

    override fun createInitialState(): VideoListingScreenState {
        val gpTitle: String = savedStateHandle["video_list_gp_title"] ?: ""
        val parentPlaylistTitle: String = savedStateHandle["video_list_playlist_title"] ?: ""
        val railTitle: String = savedStateHandle["video_list_title"] ?: ""
        val fromAllVideos: Boolean = savedStateHandle["video_list_from_all_videos"] ?: false
        // The initial state starts loading with no videos and the load-more button shown, and
        // missing route values become empty titles and false.
        return VideoListingScreenState(
            true,
            8,
            emptyList(),
            true,
            false,
            null,
            gpTitle,
            parentPlaylistTitle,
            railTitle,
            fromAllVideos,
        )
    }

    override suspend fun handleAction(action: VideoListingAction) {
        when (action) {
            VideoListingAction.BackClicked -> sendEffect { VideoListingEffect.NavigateBack }
            VideoListingAction.RetryClicked -> retry()
            VideoListingAction.LoadMore -> loadNextPage()
            is VideoListingAction.VideoClicked -> sendEffect {
                // The collection type names the playlist this screen lists.
                VideoListingEffect.OpenVideo(action.item.id, CollectionType.ByPlaylist(categoryId))
            }
            VideoListingAction.Refresh -> refresh()
        }
    }

    /**
     * The page number goes to the loader as offset, with the page size that getPageSize returns.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int) =
        videoUseCase.loadVideoList(offset = page, pageSize = pageSize, playlistId = categoryId)

    override fun onLoadMoreStarted() {
        setScreenState(ScreenStateUpdater(this, 1))
    }

    override fun addItems(items: ArrayList<VideoEntity>, totalItems: Int) {
        setScreenState {
            copy(
                data = items,
                isLoading = false,
                isPaginatedDataLoading = false,
                error = null
            )
        }
    }

    override fun onError(error: ErrorInfo) {
        // The updater clears the pagination flag on the view model's latest state before the error
        // effect is sent.
        setScreenState(ScreenStateUpdater(this, 0))
        sendEffect { VideoListingEffect.ShowError }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        setScreenState { copy(isPaginatedDataLoading = isLoading) }
    }

    init {
        // flowOn moves the state reset and the use case call onto Dispatchers.IO, while
        // loadNextPage runs in the context of viewModelScope. mapLatest cancels an unfinished use
        // case call when a newer reload arrives, and its result is not used.
        reloadEvents
            .onEach { setScreenState(ScreenStateUpdater(this, 2)) }
            .mapLatest { contentCardExtrasUseCase() }
            .flowOn(Dispatchers.IO)
            .onEach { loadNextPage() }
            .launchIn(viewModelScope)
    }
}
