package com.fennovex.officialmotogp.common.base.viewmodel

import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.cms_domain.entity.CmsCollection
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import kotlinx.coroutines.withContext

/**
 * A screen whose list of the content server's items [T] loads a page at a time: the subclass says
 * how a page loads ([loadPage]) and how its state shows it; the screen's actions [A] reach
 * [processAction], its state is [S] and its one-off effects [E]. [refreshable]: whether the list
 * loads again when it is reloaded.
 */
abstract class BaseListUIPageViewModel<A : Any, S : Any, E : Any, T : Any>(
    private val dispatcherProvider: DispatcherProvider,
    private val refreshable: Boolean,
) : BaseViewModel2<S, A, E>() {

    /** The current screen state. */
    protected val state: S get() = screenState

    /** The number of items a page holds. */
    abstract fun pageSize(): Int

    abstract fun showLoading()

    abstract fun onPageLoaded(data: List<T>, variableUIPageSize: Int)

    abstract fun error(error: ErrorType)

    /** The items shown. */
    abstract fun data(): List<T>

    /** One page of the list: its items are the subclass's [T]. */
    abstract suspend fun loadPage(page: Int, pageSize: Int): Result<CmsCollection>

    abstract suspend fun processAction(action: A)

    abstract fun isDuplicated(item: T, data: List<T>): Boolean

    open fun isRefreshable(): Boolean = refreshable

    final override suspend fun handleAction(action: A) = processAction(action)

    /** Loads the first page again, as after a failed load; the page's repeated items are left out. */
    protected suspend fun retry() {
        showLoading()
        when (val result = withContext(dispatcherProvider.io()) { loadPage(0, pageSize()) }) {
            is Result.Success -> {
                @Suppress("UNCHECKED_CAST")
                val items = result.data.items as List<T>
                onPageLoaded(items.filterNot { isDuplicated(it, items) }, result.data.pageSize)
            }
            is Result.Failure -> error(result.error)
        }
    }

    /** Starts the list over: a refreshable list loads its first page again. */
    protected suspend fun reload() {
        if (isRefreshable()) retry()
    }
}
