/*
 * List view model keyed by the START_POSITION saved-state argument, read as a Long. A refresh
 * fetches page 0 with pageSize and passes on the action's force flag, while later pages always
 * pass false. The cache is started from init.
 */
package app.player4

import androidx.lifecycle.SavedStateHandle
import app.mvi.RefreshState
import app.network2.DispatcherProvider
import app.orientation.mode.Result

class PlaybackViewModel(
    private val repository: SessionHandler,
    dispatchers: DispatcherProvider,
    savedStateHandle: SavedStateHandle
) : BaseListViewModel(dispatchers, savedStateHandle) {

    private val startPosition: Long
            by savedStateHandle.arg(START_POSITION)

    init {
        initCache()
    }

    override suspend fun processAction(action: RefreshState): Result<*> {
        return repository.fetchPairs(startPosition, refreshInterval, 0, pageSize, action.isForceRefresh)
    }

    override suspend fun fetchPage(page: Int, loadSize: Int): Result<*> {
        return repository.fetchPairs(startPosition, refreshInterval, page, loadSize, false)
    }

}
