/*
 * Shows the videos grid widget in Compose by wrapping a BlazeVideosWidgetGridView in AndroidView.
 * The view is kept in the state handler, not in composition state. On the first composition the
 * handler has none, so one is made, stored there and set up with the handler's settings. Later
 * compositions find it and reuse it, so each handler sets up its view once.
 */
package com.ixsafen.fenrinex.features.videos.widgets.compose.grid

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.ixsafen.fenrinex.features.videos.widgets.compose.BlazeComposeWidgetVideosStateHandler
import com.ixsafen.fenrinex.features.videos.widgets.grid.BlazeVideosWidgetGridView


/**
 * The videos grid widget in Compose: the handler keeps the widget's view, which is made and
 * set up with the handler's settings by the first composition, and reused after.
 */
@Keep
@Composable
public fun BlazeComposeVideosWidgetGridView(
    modifier: Modifier,
    widgetVideosStateHandler: BlazeComposeWidgetVideosStateHandler
) {
    val handler = widgetVideosStateHandler
    // A view of another type in the handler is replaced by a new grid view.
    val view = handler.widgetNativeView as? BlazeVideosWidgetGridView
        ?: BlazeVideosWidgetGridView(context = LocalContext.current).also { widgetView ->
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

    // factory returns the kept view, so AndroidView gets the same instance each time. update does
    // nothing, because the view was set up once above.
    AndroidView(factory = { view }, modifier = modifier, update = { })
}
