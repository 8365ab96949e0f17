package com.ixsafen.fenrinex.features.moments.widgets.compose.row

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.ixsafen.fenrinex.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler
import com.ixsafen.fenrinex.features.moments.widgets.row.BlazeMomentsWidgetRowView
import feedlifecycle.blazeFeedLifecycleHandler

/**
 * The moments row widget in Compose: the handler keeps the widget's view, which is made and
 * set up with the handler's settings by the first composition, and reused after. When
 * [shouldReportInForegroundAnalytics] holds, the widget reports when its screen goes to the
 * background and comes back.
 */
@Keep
@Composable
public fun BlazeComposeMomentsWidgetRowView(
    modifier: Modifier,
    widgetMomentsStateHandler: BlazeComposeWidgetMomentsStateHandler,
    shouldReportInForegroundAnalytics: Boolean = false
) {
    val handler = widgetMomentsStateHandler
    val view = handler.widgetNativeView as? BlazeMomentsWidgetRowView
        ?: BlazeMomentsWidgetRowView(context = LocalContext.current).also { widgetView ->
            handler.widgetNativeView = widgetView
            widgetView.initWidget(
                responsiveLayout = handler.widgetLayout,
                playerStyle = handler.playerStyle,
                dataSourceType = handler.dataSourceType,
                cachingLevel = handler.cachingLevel,
                widgetId = handler.widgetId,
                widgetRemoteId = handler.widgetRemoteId,
                delegate = handler.widgetDelegate,
                shouldOrderWidgetByReadStatus = handler.shouldOrderWidgetByReadStatus,
                perItemStyleOverrides = handler.perItemStyleOverrides,
                onWidgetItemClickHandler = handler.onWidgetItemClickHandler,
            )
        }
    val finalModifier =
        if (shouldReportInForegroundAnalytics) modifier.blazeFeedLifecycleHandler(handler.widgetLayout, view) else modifier
    AndroidView(factory = { view }, modifier = finalModifier, update = { })
}
