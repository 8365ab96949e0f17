/*
 * Hosts a grid stories view inside Compose and keeps the native view in the state handler, so
 * recomposition does not rebuild it. On the first composition for a handler, the view is created
 * with the composition's context, stored in the handler, then configured once through initWidget
 * from the handler's fields. Later compositions find the stored view by cast and skip that setup.
 * AndroidView then hosts that single instance.
 */
package com.ixsafen.fenrinex.features.stories.widgets.compose.grid

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import com.ixsafen.fenrinex.features.stories.widgets.compose.BlazeComposeWidgetStoriesStateHandler
import com.ixsafen.fenrinex.features.stories.widgets.grid.BlazeStoriesWidgetGridView

/**
 * Pass the same handler across recompositions, because a new handler has no stored view and a
 * fresh grid view is built and initialized for it. The update block is empty, so handler values
 * changed after creation are not reapplied to the view.
 */
@Keep
@Composable
public fun BlazeComposeStoriesWidgetGridView(
    modifier: Modifier,
    widgetStoriesStateHandler: BlazeComposeWidgetStoriesStateHandler
) {
    // Reuse the BlazeStoriesWidgetGridView held by the state handler, or create a new one
    val blazeWidgetView = widgetStoriesStateHandler.widgetNativeView as? BlazeStoriesWidgetGridView
        ?: BlazeStoriesWidgetGridView(context = LocalContext.current)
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

    // Using AndroidView to wrap the Android StoriesWidgetGridView in Compose
    AndroidView(
        factory = { blazeWidgetView },
        modifier = modifier,
        update = { }
    )
}
