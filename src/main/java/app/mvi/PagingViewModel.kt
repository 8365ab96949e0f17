package app.mvi

import androidx.lifecycle.viewModelScope
import app.content4.PaginatedEntity
import app.network2.DispatcherProvider
import app.orientation.mode.ErrorInfo
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A screen's view model that loads its items page by page (from page 0) while the pages' metadata says that more
 * follow: each reload starts over from the first page, each next page is added to the items held, less the
 * duplicates.
 */
abstract class PagingViewModel<S : Any, A : Any, E : Any, T>(
        private val dispatcherProvider: DispatcherProvider,
        @Suppress("UNUSED_PARAMETER") enabled: Boolean) : BaseViewModel2<S, A, E>() {

    private var job: Job? = null
    private var pageNumber = 0
    private var morePages = true

    /** The reloads the screen asks for (the first one when collection starts); each starts the paging over. */
    protected val reloadEvents: Flow<Boolean> get() = refreshStates().onEach { reset() }

    open fun onLoadingChanged(isLoading: Boolean) {}

    open fun onLoadMoreStarted() {}

    abstract suspend fun fetchPage(page: Int, pageSize: Int): Result<PaginatedEntity>

    protected abstract fun getItems(): List<T>

    /** Whether [item], already added to [list], is there twice. */
    protected abstract fun isDuplicate(item: T, list: ArrayList<T>): Boolean
    protected abstract fun addItems(items: ArrayList<T>, totalItems: Int)
    protected abstract fun onError(error: ErrorInfo)
    protected abstract fun getPageSize(): Int
    abstract fun canLoadMore(): Boolean

    /** Loads the next page, unless one is loading or (after the first) no more can be loaded. */
    fun loadNextPage() {
        if (job?.isActive == true || (pageNumber > 0 && !(canLoadMore() && morePages))) return
        val page = pageNumber
        if (page > 0) onLoadMoreStarted()
        job = viewModelScope.launch {
            onLoadingChanged(true)
            when (val result = withContext(dispatcherProvider.io()) { fetchPage(page, getPageSize()) }) {
                is Success -> {
                    pageNumber = page + 1
                    morePages = result.value.metadata.page + 1 < result.value.metadata.numPages
                    val items = if (page == 0) ArrayList() else ArrayList(getItems())
                    @Suppress("UNCHECKED_CAST")
                    for (item in result.value.data as List<T>) {
                        items.add(item)
                        if (isDuplicate(item, items)) items.removeAt(items.lastIndex)
                    }
                    addItems(items, result.value.metadata.numEntries)
                }
                is Failure -> onError(result.error)
            }
            onLoadingChanged(false)
        }
    }

    /** Loads the items again from the first page. */
    fun retry() = refresh(true)

    /** Cancels the current load and starts over from the first page. */
    fun reset() {
        job?.cancel()
        job = null
        pageNumber = 0
    }
}
