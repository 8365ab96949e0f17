/*
 * Hosts a horizontal stories row inside Compose and caches the native view in the state handler,
 * so the view is created and configured only once per handler. The public composable forwards to
 * RowViewContent. RowViewContent reuses or builds the view, wraps the caller's modifier with the
 * feed lifecycle handler when asked to, and hands both to AndroidView.
 */
package com.ixsafen.fenrinex.features.stories.widgets.compose.row

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import com.ixsafen.fenrinex.features.stories.widgets.compose.BlazeComposeWidgetStoriesStateHandler
import com.ixsafen.fenrinex.features.stories.widgets.row.BlazeStoriesWidgetRowView
import feedlifecycle.blazeFeedLifecycleHandler

/**
 * Analytics reporting is off unless the caller opts in, and the flag only decides which modifier
 * reaches AndroidView.
 */
@Keep
@Composable
public fun BlazeComposeStoriesWidgetRowView(
    modifier: Modifier,
    widgetStoriesStateHandler: BlazeComposeWidgetStoriesStateHandler,
    shouldReportInForegroundAnalytics: Boolean = false
) {
    RowViewContent(
        modifier = modifier,
        widgetStoriesStateHandler = widgetStoriesStateHandler,
        shouldReportInForegroundAnalytics = shouldReportInForegroundAnalytics
    )
}

/**
 * If the handler holds no view, or holds one that is not a row view (such as a grid view), the
 * cast yields null. A new row view then replaces it in the handler before initWidget runs.
 */
@Composable
internal fun RowViewContent(
    modifier: Modifier,
    widgetStoriesStateHandler: BlazeComposeWidgetStoriesStateHandler,
    shouldReportInForegroundAnalytics: Boolean
) {
    // Reuse the BlazeStoriesWidgetRowView held by the state handler, or create a new one
    val blazeWidgetView = widgetStoriesStateHandler.widgetNativeView as? BlazeStoriesWidgetRowView
        ?: BlazeStoriesWidgetRowView(context = LocalContext.current)
            .also { widgetView ->
                // Assigning the instance to the Stateholder
                widgetStoriesStateHandler.widgetNativeView = widgetView

                // Initializing the widget with the handler's configuration
                widgetView.initWidget(
                    responsiveLayout = widgetStoriesStateHandler.widgetLayout,
                    playerStyle = widgetStoriesStateHandler.playerStyle,
                    dataSourceType = widgetStoriesStateHandler.dataSourceType,
                    cachingLevel = widgetStoriesStateHandler.cachingLevel,
                    widgetId = widgetStoriesStateHandler.widgetId,
                    widgetRemoteId = widgetStoriesStateHandler.widgetRemoteId,
                    delegate = widgetStoriesStateHandler.widgetDelegate,
                    shouldOrderWidgetByReadStatus = widgetStoriesStateHandler.shouldOrderWidgetByReadStatus,
                    perItemStyleOverrides = widgetStoriesStateHandler.perItemStyleOverrides,
                    onWidgetItemClickHandler = widgetStoriesStateHandler.onWidgetItemClickHandler,
                )
            }

    // Attach the feed lifecycle handler only if shouldReportInForegroundAnalytics is true
    val finalModifier = if (shouldReportInForegroundAnalytics) {
        // Receives the handler's layout and the same instance that AndroidView will host, so both
        // refer to one view.
        modifier.blazeFeedLifecycleHandler(
            widgetStoriesStateHandler.widgetLayout,
            blazeWidgetView
        )
    } else {
        // Without opt-in, the caller's modifier passes through unchanged. As in the grid wrapper,
        // the empty update block leaves later handler changes unapplied.
        modifier
    }

    // Using AndroidView to wrap the Android StoriesWidgetRowView in Compose
    AndroidView(
        factory = { blazeWidgetView },
        modifier = finalModifier,
        update = { }
    )
}
