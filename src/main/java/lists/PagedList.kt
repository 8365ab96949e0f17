package lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.refresh.PullToRefreshContainer
import paging.LoadingIndicator

/**
 * A list of [items], loaded page by page (PagedGrid's list form): [loadingContent] while the first page loads,
 * [emptyContent] when it brought nothing; the end of the list asks for the next page ([onLoadMore]) while
 * [hasMore], with a spinner while it loads; a pull refreshes. [onItemShown] hears each item shown. The counts the
 * callers know ([totalCount], [maxCount]) are not read: [hasMore] tells whether a page follows. The slots that the
 * callers leave null ([state], [key], [header], [stickyHeader], [footerContent]) take defaults; [flingContent] is not
 * read.
 */
@Composable
fun <T> PagedList(
    totalCount: Int,
    items: List<T>,
    modifier: Modifier,
    reverseLayout: Boolean,
    state: LazyListState?,
    isLoading: Boolean,
    isLoadingMore: Boolean,
    maxCount: Int,
    loadMoreThreshold: Int,
    key: ((T) -> Any)?,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    header: (@Composable () -> Unit)?,
    flingContent: (@Composable () -> Unit)?,
    loadingContent: @Composable () -> Unit,
    emptyContent: @Composable () -> Unit,
    onItemShown: (Int) -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    hasMore: Boolean,
    stickyHeader: (@Composable () -> Unit)?,
    footerContent: (@Composable () -> Unit)?,
    itemContent: @Composable (T) -> Unit,
) {
    val listState = state ?: rememberLazyListState()
    val atEnd by remember(listState, items.size, loadMoreThreshold) {
        derivedStateOf {
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            items.isNotEmpty() && last >= items.lastIndex - loadMoreThreshold
        }
    }
    LaunchedEffect(atEnd, hasMore, isLoadingMore) {
        if (atEnd && hasMore && !isLoadingMore) onLoadMore()
    }
    PullToRefreshContainer(false, 0L, false, onRefresh) {
        when {
            items.isEmpty() && isLoading -> Box(modifier, Alignment.Center) { loadingContent() }
            items.isEmpty() -> Box(modifier, Alignment.Center) { emptyContent() }
            else -> LazyColumn(
                modifier,
                listState,
                contentPadding,
                reverseLayout,
                verticalArrangement,
            ) {
                (stickyHeader ?: header)?.let { item { it() } }
                items(items.size, key = key?.let { k -> { index: Int -> k(items[index]) } }) { index ->
                    LaunchedEffect(index) { onItemShown(index) }
                    itemContent(items[index])
                }
                if (isLoadingMore) item { LoadingIndicator() }
                footerContent?.let { item { it() } }
            }
        }
    }
}
