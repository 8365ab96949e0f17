package app.ui.refresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A screen's content that a pull from its top refreshes ([onRefresh]), with material3's indicator while
 * [isRefreshing]: [indicatorColor] packed (0, unspecified: the theme's primary); [isPullDisabled] keeps the
 * pull from refreshing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshContainer(
    isRefreshing: Boolean,
    indicatorColor: Long,
    isPullDisabled: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit,
) {
    val state = rememberPullToRefreshState()
    val color = Color(indicatorColor.toULong()).takeIf { indicatorColor != 0L } ?: MaterialTheme.colorScheme.primary
    Box(Modifier.fillMaxSize().pullToRefresh(isRefreshing, state, !isPullDisabled, onRefresh = onRefresh)) {
        content()
        PullToRefreshDefaults.Indicator(state, isRefreshing, Modifier.align(Alignment.TopCenter), color = color)
    }
}
