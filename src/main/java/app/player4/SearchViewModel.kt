/*
 * List view model for the QUERY saved-state argument. Refreshes and every page request make the
 * same loadConfigSuspend(query) call, so page, loadSize and the force flag do not change what is
 * fetched.
 */
package app.player4

import androidx.lifecycle.SavedStateHandle
import app.consent2.MultiHandler
import app.mvi.RefreshState
import app.network2.DispatcherProvider
import app.orientation.mode.Result

class SearchViewModel(
    private val repository: MultiHandler,
    dispatchers: DispatcherProvider,
    savedStateHandle: SavedStateHandle
) : BaseListViewModel(dispatchers, savedStateHandle) {

    private val query
            by savedStateHandle.arg(QUERY)

    init {
        initCache()
    }

    override suspend fun processAction(action: RefreshState): Result<*> {
        return repository.loadConfigSuspend(query)
    }

    override suspend fun fetchPage(page: Int, loadSize: Int): Result<*> {
        return repository.loadConfigSuspend(query)
    }

}
