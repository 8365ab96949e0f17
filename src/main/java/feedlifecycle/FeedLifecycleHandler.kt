package feedlifecycle

import analytics.tracking.AnalyticsEventStore
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.analytics.enums.EventCategoryType
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsWidget
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import com.ixsafen.fenrinex.widgets.ui.BlazeBaseWidget

/**
 * Reports the foreground analytics of a widget in a feed: while the modifier is composed, the
 * widget posts `app_pause` when its screen goes to the background and `app_continue` when the
 * screen comes back, with the widget's id and type. The [layout] is not part of the events.
 */
fun Modifier.blazeFeedLifecycleHandler(
    @Suppress("UNUSED_PARAMETER") layout: BlazeWidgetLayout,
    widget: BlazeBaseWidget,
): Modifier = composed {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, widget) {
        var paused = false
        val observer = LifecycleEventObserver { _, event ->
            val action = when {
                event == Lifecycle.Event.ON_PAUSE -> EventActionName.APP_PAUSE.also { paused = true }
                event == Lifecycle.Event.ON_RESUME && paused -> EventActionName.APP_CONTINUE.also { paused = false }
                else -> null
            }
            if (action != null) {
                AnalyticsEventStore.postEvent(
                    action,
                    EventCategoryType.WIDGET,
                    widget = AnalyticsPropsWidget(widgetId = widget.widgetId, widgetType = widget.getWidgetType().value),
                )
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    this
}
