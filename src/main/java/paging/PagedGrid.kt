package paging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.refresh.PullToRefreshContainer
import com.fennovex.officialmotogp.R

/**
 * A grid of [items] in [columns], loaded page by page: [loadingContent] while the first page loads,
 * [emptyContent] when it brought nothing; the end of the grid asks for the next page ([onLoadMore]) while
 * [hasMore], with a spinner while it loads; a pull refreshes. The counts the callers know ([totalCount],
 * [maxCount]) are not read: [hasMore] tells whether a page follows. The slots that the callers leave null
 * ([state], [key], [header]) take defaults.
 */
@Composable
fun <T> PagedGrid(
    modifier: Modifier,
    totalCount: Int,
    items: List<T>,
    columns: GridCells,
    contentPadding: PaddingValues,
    state: LazyGridState?,
    isLoading: Boolean,
    isLoadingMore: Boolean,
    maxCount: Int,
    loadMoreThreshold: Int,
    key: ((T) -> Any)?,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    header: (@Composable () -> Unit)?,
    loadingContent: @Composable () -> Unit,
    emptyContent: @Composable () -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    hasMore: Boolean,
    itemContent: @Composable (T) -> Unit,
) {
    val gridState = state ?: rememberLazyGridState()
    val atEnd by remember(gridState, items.size, loadMoreThreshold) {
        derivedStateOf {
            val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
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
            else -> LazyVerticalGrid(
                columns,
                modifier,
                gridState,
                contentPadding,
                verticalArrangement = verticalArrangement,
                horizontalArrangement = horizontalArrangement,
            ) {
                header?.let { item(span = { GridItemSpan(maxLineSpan) }) { it() } }
                items(items, key = key) { itemContent(it) }
                if (isLoadingMore) item(span = { GridItemSpan(maxLineSpan) }) { LoadingIndicator() }
            }
        }
    }
}

/** The spinner of a list that loads. */
@Composable
fun LoadingIndicator() {
    Box(Modifier.fillMaxWidth().padding(16.dp), Alignment.Center) {
        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
    }
}

/** What a list that loaded nothing shows. */
@Composable
fun EmptyListMessage() {
    Text(
        stringResource(R.string.no_video_found),
        Modifier.padding(16.dp),
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.bodyLarge,
    )
}
