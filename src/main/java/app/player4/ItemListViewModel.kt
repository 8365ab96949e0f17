/*
 * List view model for the item named by the ITEM_ID saved-state argument. A refresh fetches page 0
 * with pageSize and passes on the action's force flag, while later pages always pass false. The
 * cache starts from init.
 */
package app.player4

import androidx.lifecycle.SavedStateHandle
import app.mvi.RefreshState
import app.network2.DispatcherProvider
import app.orientation.mode.Result

class ItemListViewModel(
    private val repository: PaginationHandler,
    dispatchers: DispatcherProvider,
    savedStateHandle: SavedStateHandle
) : BaseListViewModel(dispatchers, savedStateHandle) {

    private val itemId
            by savedStateHandle.arg(ITEM_ID)

    init {
        initCache()
    }

    override suspend fun processAction(action: RefreshState): Result<*> {
        return repository.fetchResult(0, pageSize, itemId, action.isForceRefresh)
    }

    override suspend fun fetchPage(page: Int, loadSize: Int): Result<*> {
        return repository.fetchResult(page, loadSize, itemId, false)
    }
}
