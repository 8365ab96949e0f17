package com.fennovex.officialmotogp.video_player.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.content4.VideoEntity
import app.mvi.RefreshState
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common.extension.savedStateValue
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.common_domain.extension.empty
import com.fennovex.officialmotogp.video_common.screen.VideoListingAction
import com.fennovex.officialmotogp.video_common.screen.VideoListingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

sealed interface RelatedVideosEffect {
    data class OpenVideo(val videoId: Long) : RelatedVideosEffect
}

/**
 * The base of the portrait player's related videos (app/player4's BaseListViewModel is its shrunk
 * form), on the video listing's state and actions: a refresh reloads from the first page as many
 * videos as are shown, at least a page; more pages are added on demand until one comes back empty
 * (the use case leaves the playing video out, so a full page may hold one video less).
 */
abstract class BaseRelatedVideosViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel2<VideoListingState, VideoListingAction, RelatedVideosEffect>() {

    private var page = 0

    private var loadMoreJob: Job? = null

    abstract suspend fun loadPage(page: Int, pageSize: Int): Result<List<VideoEntity>>

    abstract suspend fun refresh(refreshState: RefreshState): Result<List<VideoEntity>>

    override fun createInitialState() = VideoListingState()

    /** The video that plays (the player's "video_player_id"). */
    protected fun currentVideoId(): Long = savedStateHandle.savedStateValue<Long>("video_player_id") ?: Long.empty()

    /** The videos shown, rounded up to whole pages, so that the next page follows on. */
    protected fun refreshPageSize(): Int = maxOf(PAGE_SIZE, (screenState.videos.size + PAGE_SIZE - 1) / PAGE_SIZE * PAGE_SIZE)

    /** Loads the first page now and again on each refresh; the subclasses call it once their arguments are set. */
    protected fun loadRelatedVideos() {
        refreshStates()
            .onEach { setScreenState { copy(isLoading = true, error = null) } }
            .mapLatest { force -> refresh(RefreshState(force, false)) }
            .flowOn(dispatcherProvider.io())
            .onEach { result ->
                loadMoreJob?.cancel()
                when (result) {
                    is Result.Success -> {
                        page = (result.data.size - 1) / PAGE_SIZE
                        setScreenState { copy(isLoading = false, isLoadingMore = false, videos = result.data, canLoadMore = result.data.isNotEmpty()) }
                    }
                    is Result.Failure -> setScreenState { copy(isLoading = false, isLoadingMore = false, error = result.error) }
                }
            }
            .launchIn(viewModelScope)
    }

    override suspend fun handleAction(action: VideoListingAction) {
        when (action) {
            VideoListingAction.LoadMore -> if (screenState.canLoadMore && !screenState.isLoadingMore) loadNextPage()
            VideoListingAction.Retry -> refresh(true)
            is VideoListingAction.VideoClicked -> sendEffect { RelatedVideosEffect.OpenVideo(action.video.id) }
        }
    }

    private fun loadNextPage() {
        setScreenState { copy(isLoadingMore = true) }
        loadMoreJob = viewModelScope.launch {
            val nextPage = page + 1
            when (val result = withContext(dispatcherProvider.io()) { loadPage(nextPage, PAGE_SIZE) }) {
                is Result.Success -> {
                    page = nextPage
                    setScreenState {
                        copy(
                            isLoadingMore = false,
                            videos = (videos + result.data).distinctBy { it.id },
                            canLoadMore = result.data.isNotEmpty(),
                        )
                    }
                }
                is Result.Failure -> setScreenState { copy(isLoadingMore = false) }
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 5
    }
}
