package com.fennovex.officialmotogp.analytics

import app.arguments.ArgumentResolver
import app.tabs.Destination
import app.tabs.ScreenTrackable
import com.fennovex.officialmotogp.analytics.entity.AnalyticsFilterType

/** The home screens' analytics events. */
object AnalyticsEvents {
    /** A product (the store's banner or rail item) was opened from the home screen. */
    data object ProductClick : AnalyticsEvent

    /** An item of the at-the-circuit screen's widgets ([id]) was opened, the [index]th of its list. */
    data class ItemClick(val id: String, val index: Int) : AnalyticsEvent

    /** A choice ([value]) in one of the video hub's filters ([type]). */
    data class VideoFilterSelected(val type: AnalyticsFilterType, val value: String) : AnalyticsEvent
}

/** The event details screen, as analytics records it: "/<locale>/event-details/". */
object EventDetailsScreen : ArgumentResolver(), ScreenTrackable {
    override fun getAnalyticsPath(): Destination = object : Destination() {
        override fun getPathSegments(): List<String> = listOf("event-details")
        override fun getRouteName() = "event-details"
        override fun getTitle() = "event details"
    }
}
