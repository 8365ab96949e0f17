package com.fennovex.officialmotogp.common.base.viewmodel

import app.content4.ContentEntity
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.cms_domain.entity.CmsCollection
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import kotlinx.coroutines.withContext

/**
 * A screen that lists the content server's items a page at a time: the subclass says how a page
 * loads ([loadPage]) and how the state shows it; the screen's actions reach [dispatchAction], and
 * updates for the screen go out as effects [U]. [refreshable]: whether the list can be pulled to
 * refresh.
 */
abstract class BaseViewModel<S : Any, U : Any>(
    private val dispatcherProvider: DispatcherProvider,
    private val refreshable: Boolean,
) : BaseViewModel2<S, UiIntent, U>() {

    abstract fun isPagingEnabled(): Boolean

    abstract fun getItems(): List<ContentEntity>?

    abstract suspend fun loadPage(page: Int, pageSize: Int): Result<CmsCollection>

    abstract fun showLoading()

    abstract fun onDataLoaded(data: List<ContentEntity>, totalCount: Int)

    abstract fun onError(error: ErrorType)

    /** The page size the list asks for. */
    abstract fun getCurrentPage(): Int

    abstract fun setRefreshing(isRefreshing: Boolean)

    abstract fun isItemDuplicate(item: ContentEntity, items: List<ContentEntity>): Boolean

    abstract suspend fun dispatchAction(action: UiIntent)

    final override suspend fun handleAction(action: UiIntent) = dispatchAction(action)

    /** Loads the first page again, as after a failed load. */
    protected suspend fun retry() {
        showLoading()
        when (val result = withContext(dispatcherProvider.io()) { loadPage(0, getCurrentPage()) }) {
            is Result.Success -> {
                val items = result.data.items
                onDataLoaded(items.filterNot { isItemDuplicate(it, items) }, result.data.totalCount)
            }
            is Result.Failure -> onError(result.error)
        }
    }

    /** Loads the page after the items shown, when the list pages. */
    protected suspend fun nextPage() {
        val pageSize = getCurrentPage()
        if (!isPagingEnabled() || pageSize <= 0) return
        val shown = getItems().orEmpty()
        when (val result = withContext(dispatcherProvider.io()) { loadPage(shown.size / pageSize, pageSize) }) {
            is Result.Success -> {
                val page = result.data.items
                onDataLoaded(shown + page.filterNot { isItemDuplicate(it, page) }, result.data.totalCount)
            }
            is Result.Failure -> onError(result.error)
        }
    }

    /** A new load of the list; [force] bypasses cached data. */
    protected fun startRefresh(force: Boolean) {
        if (refreshable) setRefreshing(true)
        refresh(force)
    }

    /** Paging starts again: the items shown are dropped, so the next page asked for is the first. */
    protected fun resetPaging() = onDataLoaded(emptyList(), 0)

    /** Whether pages after [collection] remain to be loaded. */
    protected fun isItemFavourite(collection: CmsCollection): Boolean = collection.page + 1 < collection.numPages
}
