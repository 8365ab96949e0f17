/*
 * List view model over a fixed list of items given at construction. Refreshes and paging both call
 * filterAndFetch with those items and refreshInterval. A refresh always asks for page 0 with
 * pageSize and passes no force flag.
 */
package app.player4

import androidx.lifecycle.SavedStateHandle
import app.mvi.RefreshState
import app.network2.DispatcherProvider
import app.orientation.mode.Result
import java.util.ArrayList

class ItemsViewModel(
    private val repository: SessionHandler,
    dispatchers: DispatcherProvider,
    savedStateHandle: SavedStateHandle,
    private val items: ArrayList<*>
) : BaseListViewModel(dispatchers, savedStateHandle) {

    init {
        initCache()
    }

    override suspend fun processAction(action: RefreshState): Result<*> {
        return repository.filterAndFetch(items, refreshInterval, 0, pageSize)
    }

    override suspend fun fetchPage(page: Int, loadSize: Int): Result<*> {
        return repository.filterAndFetch(items, refreshInterval, page, loadSize)
    }
}
