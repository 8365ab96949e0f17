/*
 * Drives a paged list of related videos that is re-requested on a timer once observeData has been
 * called. Each sharedState event resets the screen to full loading and is re-emitted every
 * refreshInterval milliseconds on the IO dispatcher. Each emission goes to the subclass's
 * processAction. The paging hooks store results in RelatedVideosState and switch its loading flags
 * through ScreenStateAction.
 */
package app.player4

import app.util.ParcelUtils
import app.network2.DispatcherProvider
import app.mvi.PagingViewModel
import app.mvi.UiIntent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

internal abstract class BaseListViewModel(private val dispatcherProvider: DispatcherProvider, savedStateHandle: SavedStateHandle) : PagingViewModel(dispatcherProvider, isRefreshing = true) {

    /**
     * getItemCount returns this, so the paging base always sees a count of 5, whatever the list
     * holds.
     */
    private val pageSize: Int = 5

    /**
     * This is read from saved state only on first access, and the !! makes that read throw if the
     * key is absent.
     */
    val refreshInterval: Long by ParcelUtils.createUnsafeLazy { savedStateHandle.get<Long>(RELATED_VIDEO_REFRESH_INTERVAL)!! }

    abstract suspend fun processAction(action: RefreshState)

    fun observeData() {
        sharedState.onEach {
            // Type 2 falls to ScreenStateAction's else branch, which turns full loading on, turns
            // paginated loading off and clears the error.
            updateState(ScreenStateAction(this@BaseListViewModel, 2))
        }.transformLatest<RefreshState, RefreshState> {
            // Re-emits the latest event periodically until a newer one arrives
            while (true) {
                emit(it)
                delay(refreshInterval)
            }
        }.flowOn(dispatcherProvider.getIo()).onEach {
            // This runs after flowOn, so processAction executes in the viewModelScope context
            // while the timer loop stays on IO.
            processAction(it)
        }.launchIn(viewModelScope)
    }

    override fun createInitialState() = RelatedVideosState(isPaginatedDataLoading = true)

    override suspend fun handleAction(action: UiIntent) {
        // Any intent that is not a RetryAction fails this cast with a ClassCastException.
        when (val intent = action as RetryAction) {
            RetryAction.LoadData -> refresh()
            RetryAction.Retry -> loadNextPage()
            RetryAction.LoadVideo -> startCollecting()
            is RetryAction.OnVideoClick -> sendAction(Action(intent))
        }
    }

    override fun canLoadMore() = true

    override fun getItems() = (state as RelatedVideosState).data

    override fun onPageLoaded() {
        updateState(ScreenStateAction(this, 0))
    }

    override fun addItems(data: ArrayList<PlayerRelatedVideoEntity>, page: Int) {
        updateState {
            (it as RelatedVideosState).copy(data = data.toList())
        }
    }

    override fun bindItem(error: ErrorInfo) {
        updateState(ScreenStateAction(this, 1))
        // On error, paginated loading is switched off first and then the screen is asked to
        // finish.
        sendAction(Action(FinishDestination))
    }

    override fun getItemCount() = pageSize

    override fun onLoadingChanged(isLoading: Boolean) {
        updateState {
            if (isLoading) (it as RelatedVideosState).copy(isPaginatedDataLoading = true)
            else (it as RelatedVideosState).copy(isPaginatedDataLoading = false)
        }
    }

    override fun containsItem(item: Any, data: ArrayList<PlayerRelatedVideoEntity>) = isDuplicateItem(item as PlayerRelatedVideoEntity, data)

    companion object {
        @JvmStatic
        fun isDuplicateItem(item: PlayerRelatedVideoEntity, data: List<PlayerRelatedVideoEntity>): Boolean {
            // Counts the entries that share the item's id, so the item is a duplicate only when at
            // least two entries match. For example, ids [1, 2, 1] with id 1 gives 2, which is
            // true, and an empty list gives 0.
            val frequency = if (data.isNotEmpty()) data.count { it.data.id == item.data.id } else 0
            return frequency > 1
        }
    }
}
