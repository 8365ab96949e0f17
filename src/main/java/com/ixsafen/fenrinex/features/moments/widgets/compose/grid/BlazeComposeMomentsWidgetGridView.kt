/*
 * Shows the moments grid widget in Compose, keeping one native view per handler. The first
 * composition makes the view, stores it in the handler and sets it up from the handler's settings.
 * Later compositions reuse it, so setup and the first load happen once.
 */
package com.ixsafen.fenrinex.features.moments.widgets.compose.grid

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.ixsafen.fenrinex.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler
import com.ixsafen.fenrinex.features.moments.widgets.grid.BlazeMomentsWidgetGridView


/**
 * The moments grid widget in Compose: the handler keeps the widget's view, which is made and
 * set up with the handler's settings by the first composition, and reused after.
 */
@Keep
@Composable
public fun BlazeComposeMomentsWidgetGridView(
    modifier: Modifier,
    widgetMomentsStateHandler: BlazeComposeWidgetMomentsStateHandler
) {
    val handler = widgetMomentsStateHandler
    // The stored view is reused only when it is a grid; if the handler holds another kind, a new
    // grid replaces it.
    val view = handler.widgetNativeView as? BlazeMomentsWidgetGridView
        ?: BlazeMomentsWidgetGridView(context = LocalContext.current).also { widgetView ->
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

    // factory returns the view made above and update does nothing, so recomposition never changes
    // the widget; the handler's reloadData refreshes it.
    AndroidView(factory = { view }, modifier = modifier, update = { })
}
