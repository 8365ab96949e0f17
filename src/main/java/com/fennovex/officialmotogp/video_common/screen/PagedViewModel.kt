/*
 * Loads a listing of videos page by page: a subclass supplies the first page through refresh and
 * later pages through loadPage, while the base keeps the page count, the merged list and whether
 * more may come. Each refresh replaces the list; each LoadMore appends one page.
 */
package com.fennovex.officialmotogp.video_common.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.content4.VideoEntity
import app.mvi.RefreshState
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A video of a listing: the content server's video. */
typealias Video = VideoEntity

/**
 * A listing of videos: those shown, page by page; the titles of the rail, its Grand Prix and its parent
 * playlist, and whether it was opened from all videos, as its screen is tracked.
 */
data class VideoListingState(
    val videos: List<Video> = emptyList(),
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,
    val canLoadMore: Boolean = false,
    val error: ErrorType? = null,
    val railTitle: String = "",
    val gpTitle: String = "",
    val parentPlaylistTitle: String = "",
    val fromAllVideos: Boolean = false,
)

sealed interface VideoListingAction {
    data object LoadMore : VideoListingAction
    data object Retry : VideoListingAction
    data class VideoClicked(val video: Video) : VideoListingAction
}

sealed interface VideoListingEffect {
    /** Open the player on [videoId], with its related videos from [collectionType]. */
    data class OpenVideo(val videoId: Long, val collectionType: CollectionType) : VideoListingEffect
}

/**
 * A listing of videos loaded page by page: the first page on [loadFirstPage] and on each refresh,
 * the next ones on demand while full pages come back. A load that fails shows [ErrorType.Network].
 */
abstract class PagedViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel2<VideoListingState, VideoListingAction, VideoListingEffect>() {

    /**
     * The last page shown: the refreshed first page is 0, and load-more asks for page + 1.
     */
    private var page = 0

    /**
     * Held so a refresh can cancel a page still loading.
     */
    private var loadMoreJob: Job? = null

    /**
     * A page at least this size keeps load-more on: 10 of 10 do, 7 end it.
     */
    open val pageSize: Int = 10

    abstract suspend fun loadPage(page: Int, pageSize: Int): List<Video>

    abstract suspend fun refresh(refreshState: RefreshState): List<Video>

    abstract fun getCollectionType(): CollectionType

    /**
     * Missing navigation arguments leave empty titles and false.
     */
    override fun createInitialState() = VideoListingState(
        railTitle = savedStateHandle["video_list_title"] ?: "",
        gpTitle = savedStateHandle["video_list_gp_title"] ?: "",
        parentPlaylistTitle = savedStateHandle["video_list_playlist_title"] ?: "",
        fromAllVideos = savedStateHandle["video_list_from_all_videos"] ?: false,
    )

    /**
     * mapLatest drops a refresh still running when a newer one comes; flowOn puts the steps above
     * it on the io dispatcher, and the state update below stays in viewModelScope.
     */
    protected fun loadFirstPage() {
        refreshStates()
            .onEach { setScreenState { copy(isLoading = true, error = null) } }
            .mapLatest { force -> runCatchingLoad { refresh(RefreshState(force, false)) } }
            .flowOn(dispatcherProvider.io())
            .onEach { videos ->
                page = 0
                // A page still loading would append to the old list; once cancelled, it never
                // clears isLoadingMore, which the update below does.
                loadMoreJob?.cancel()
                setScreenState {
                    if (videos == null) copy(isLoading = false, isLoadingMore = false, error = ErrorType.Network)
                    else copy(isLoading = false, isLoadingMore = false, videos = videos, canLoadMore = videos.size >= pageSize)
                }
            }
            .launchIn(viewModelScope)
    }

    override suspend fun handleAction(action: VideoListingAction) {
        when (action) {
            // The guard keeps two pages from loading at once.
            VideoListingAction.LoadMore -> if (screenState.canLoadMore && !screenState.isLoadingMore) loadNextPage()
            VideoListingAction.Retry -> refresh(true)
            is VideoListingAction.VideoClicked -> sendEffect { VideoListingEffect.OpenVideo(action.video.id, getCollectionType()) }
        }
    }

    private fun loadNextPage() {
        setScreenState { copy(isLoadingMore = true) }
        loadMoreJob = viewModelScope.launch {
            val nextPage = page + 1
            val videos = withContext(dispatcherProvider.io()) { runCatchingLoad { loadPage(nextPage, pageSize) } }
            // The count moves only on success, so a failed page is asked for again on the next
            // LoadMore, with no error shown.
            if (videos != null) page = nextPage
            // distinctBy keeps a video id's first copy, so overlapping pages add no duplicates.
            setScreenState {
                if (videos == null) copy(isLoadingMore = false)
                else copy(isLoadingMore = false, videos = (this.videos + videos).distinctBy { it.id }, canLoadMore = videos.size >= pageSize)
            }
        }
    }

    /**
     * Cancellation is rethrown so a superseded load ends quietly instead of counting as failed;
     * any other exception becomes null, the failure callers check.
     */
    private suspend fun runCatchingLoad(load: suspend () -> List<Video>): List<Video>? = try {
        load()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
