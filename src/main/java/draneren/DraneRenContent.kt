/*
 * Renders a video hub tab. DraneRenScreen collects the view model's state and effects, tracks the
 * screen when the tab is selected, and passes the state to renderTabScreen. renderTabScreen shows
 * an error screen with retry when the state carries an error, and otherwise a pull-to-refresh
 * widget list. User actions go back to the view model as VideoHubAction values through
 * viewModel::sendAction.
 */
package draneren

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics.LocalAnalyticsTracker
import locals.LocalWebViewLauncher
import locals.LocalModalNavigator
import locals.LocalActivityLauncher
import effects.CollectEffects
import app.ui.error.GeneralErrorScreen
import app.ui.refresh.PullToRefreshContainer
import app.ui.tab.TabSelectedEffect
import app.orientation.mode.ErrorInfo
import nam.widget.DefaultWidgetData
import nam.widget.VideoWidgetData
import com.fennovex.officialmotogp.video_hub.screens.VideoBaseViewModel
import com.fennovex.officialmotogp.video_hub.screens.VideoHubAction
import com.fennovex.officialmotogp.video_hub.screens.VideoHubAction.Refresh
import com.fennovex.officialmotogp.video_hub.screens.VideoHubAction.Retry
import com.fennovex.officialmotogp.video_hub.screens.VideoHubScreenState
import kotlin.reflect.KClass

val supportedClasses: List<KClass<*>> = listOf(
    VideoWidgetData::class,
    DefaultWidgetData::class
)

@Composable
fun renderContent(error: ErrorInfo, onAction: (VideoHubAction) -> Unit) {
    GeneralErrorScreen(
        errorInfo = error,
        onRetryClick = { onAction(Retry) }
    )
}

@Composable
fun renderTabScreen(
    state: VideoHubScreenState,
    onAction: (VideoHubAction) -> Unit
) {
    val error = state.error
    // An error takes priority, so a state holding both an error and widgets shows only the error
    // screen.
    if (error != null) {
        renderContent(error, onAction)
    } else {
        renderTabContent(state, onAction)
    }
}

@Composable
fun renderTabContent(
    state: VideoHubScreenState,
    onAction: (VideoHubAction) -> Unit
) {
    val isLoading = state.isLoading
    val listState = rememberLazyListState()
    // This starts as null, so the first run of the effect records the count without scrolling.
    val previousWidgetCount = remember { mutableStateOf<Int?>(null) }
    // The key is the widgets list instance, so a new list rebuilds the derived count.
    val widgetCount = remember(state.widgets) {
        derivedStateOf { state.widgets.size }
    }
    // Scrolls back to the top when the widget list changes
    LaunchedEffect(widgetCount.value) {
        val previous = previousWidgetCount.value
        // Only a change in count scrolls. If the count goes from 5 to 8, the list jumps to the
        // top; a new list that still has 5 items keeps the scroll position.
        if (previous != null && previous != widgetCount.value) {
            listState.scrollToItem(0)
        }
        previousWidgetCount.value = widgetCount.value
    }
    // Pulling to refresh sends Refresh through the same onAction used by the widgets.
    PullToRefreshContainer(isLoading, 0L, false, { onAction(Refresh) }) {
        DraneRenWidgetList(
            listState = listState,
            state = state,
            onAction = onAction
        )
    }
}

@Composable
fun DraneRenScreen(viewModel: VideoBaseViewModel, isSelected: Boolean) {
    val screenState = viewModel.uiState.collectAsState()
    val navigator = LocalModalNavigator.current
    val videoPlayerLauncher = LocalActivityLauncher.current
    val externalNavigator = LocalWebViewLauncher.current
    val analyticsTracker = LocalAnalyticsTracker.current
    // With no remember key, the name is computed lazily on first read, when the tab is first
    // selected.
    val screenName = remember { derivedStateOf { viewModel.getScreenName() } }

    // Each emitted effect goes to handleDraneRenEffect, together with the navigation, web view,
    // activity and analytics locals read above.
    CollectEffects(viewModel.effect, null) { effect ->
        handleDraneRenEffect(effect, navigator, viewModel, analyticsTracker, externalNavigator, videoPlayerLauncher)
    }

    // Screen tracking runs on tab selection rather than on every composition.
    TabSelectedEffect(
        isSelected,
        onSelected = { analyticsTracker.trackScreen(screenName.value) }
    )

    // Reading screenState.value here makes each new state recompose the tab.
    renderTabScreen(screenState.value, viewModel::sendAction)
}
