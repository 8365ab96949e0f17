package app.mvi

import androidx.lifecycle.viewModelScope
import app.network2.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Loads data page by page; each refresh restarts from the first page.
 */
abstract class PagingViewModel<T, E : PageResult>(
        private val dispatcherProvider: DispatcherProvider,
        private val enabled: Boolean) : StateViewModel() {

    protected var job: Job = Job()
    val pageNumber = MutableStateFlow(0)
    val isLoading = MutableStateFlow(true)

    companion object {
        fun isTrue(initialData: PageInfoEntity): Boolean {
            // True while pages remain: page 2 of 5 gives true, 5 of 5 false.
            return initialData.metadata.page < initialData.metadata.numPages
        }
    }

    init {
        // Every refresh request restarts paging from the first page.
        sharedState
                .onEach {
                    // Cancelling first stops an older fetch from binding into the new list.
                    reset()
                    loadNextPage()
                }
                .flowOn(Dispatchers.IO)
                .launchIn(viewModelScope)
    }

    open fun onLoadingChanged(isLoading: Boolean) {}

    abstract suspend fun fetchPage(pageNumber: Int, pageSize: Int): E

    protected abstract fun getItems(): List<T>

    fun loadNextPage() {
        onLoadingChanged(false)
        isLoading.value = true
        onPageLoaded()
    }

    protected fun onPageLoaded() {
        // Cleared at once so repeated calls wait until loadNextPage or reset sets it again.
        if (!isLoading.value) return

        isLoading.value = false
        // pn is the page before the increment, while fetchPage gets the new value, so requests
        // start at page 1.
        val pn = pageNumber.value
        pageNumber.value += 1

        job = flow { emit(fetchPage(pageNumber.value, getPageSize())) }
                .onStart { onLoadingChanged(true) }
                .onEach { page ->
                    if (pn == 0) clearItems()
                    bindItem(page)
                }
                .flowOn(dispatcherProvider.io())
                .launchIn(viewModelScope)
    }

    protected abstract fun containsItem(item: T, items: ArrayList<T>): Boolean
    protected abstract fun clearItems()
    protected abstract fun addItems(items: ArrayList<T>, totalResults: Int)
    protected abstract fun bindItem(item: E?)
    protected abstract fun getPageSize(): Int

    /**
     * Cancels the current work and resets the paging state.
     */
    fun reset() {
        job.cancel(null)
        job = Job()
        isLoading.value = true
        pageNumber.value = 0
    }

    abstract fun canLoadMore(): Boolean

}
