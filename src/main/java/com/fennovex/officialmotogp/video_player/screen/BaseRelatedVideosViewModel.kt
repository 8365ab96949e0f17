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
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** The related videos under the portrait player: the videos shown, page by page. */
data class RelatedVideosState(
    val data: List<VideoEntity> = emptyList(),
    val isLoading: Boolean = true,
    val isPaginatedDataLoading: Boolean = false,
    val canLoadMore: Boolean = false,
    val error: ErrorType? = null,
)

sealed interface RelatedVideosAction {
    data object LoadMore : RelatedVideosAction
    data object Retry : RelatedVideosAction
    data class VideoClicked(val video: VideoEntity) : RelatedVideosAction
}

sealed interface RelatedVideosEffect {
    data class OpenVideo(val videoId: Long) : RelatedVideosEffect
}

/**
 * The base of the portrait player's related videos (app/player4's BaseListViewModel is its shrunk
 * form): a refresh reloads from the first page as many videos as are shown, at least a page; more
 * pages are added on demand while full pages come back. The video that plays is left out.
 */
internal abstract class BaseRelatedVideosViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel2<RelatedVideosState, RelatedVideosAction, RelatedVideosEffect>() {

    private var page = 0

    abstract suspend fun loadPage(page: Int, pageSize: Int): Result<List<VideoEntity>>

    abstract suspend fun refresh(refreshState: RefreshState): Result<List<VideoEntity>>

    override fun createInitialState() = RelatedVideosState()

    /** The video that plays (the player's "video_player_id"). */
    protected fun currentVideoId(): Long = savedStateHandle.savedStateValue<Long>("video_player_id") ?: Long.empty()

    protected fun refreshPageSize(): Int = maxOf(PAGE_SIZE, screenState.data.size)

    /** Loads the first page now and again on each refresh; the subclasses call it once their arguments are set. */
    protected fun loadRelatedVideos() {
        refreshStates()
            .onEach { setScreenState { copy(isLoading = true, error = null) } }
            .mapLatest { force -> refresh(RefreshState(force, false)) }
            .flowOn(dispatcherProvider.io())
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        page = (result.data.size - 1) / PAGE_SIZE
                        setScreenState { copy(isLoading = false, data = result.data, canLoadMore = result.data.size >= PAGE_SIZE) }
                    }
                    is Result.Failure -> setScreenState { copy(isLoading = false, error = result.error) }
                }
            }
            .launchIn(viewModelScope)
    }

    override suspend fun handleAction(action: RelatedVideosAction) {
        when (action) {
            RelatedVideosAction.LoadMore -> if (screenState.canLoadMore && !screenState.isPaginatedDataLoading) loadNextPage()
            RelatedVideosAction.Retry -> refresh(true)
            is RelatedVideosAction.VideoClicked -> sendEffect { RelatedVideosEffect.OpenVideo(action.video.id) }
        }
    }

    private fun loadNextPage() {
        setScreenState { copy(isPaginatedDataLoading = true) }
        viewModelScope.launch(dispatcherProvider.io()) {
            when (val result = loadPage(page + 1, PAGE_SIZE)) {
                is Result.Success -> {
                    page += 1
                    setScreenState {
                        copy(
                            isPaginatedDataLoading = false,
                            data = (data + result.data).distinctBy { it.id },
                            canLoadMore = result.data.size >= PAGE_SIZE,
                        )
                    }
                }
                is Result.Failure -> setScreenState { copy(isPaginatedDataLoading = false) }
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 5
    }
}
