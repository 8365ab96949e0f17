package refresh

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [content] that a pull down refreshes ([onRefresh]); the indicator shows while [isLoading]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullRefreshBox(isLoading: Boolean, onRefresh: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    PullToRefreshBox(isRefreshing = isLoading, onRefresh = onRefresh, modifier = modifier) { content() }
}
