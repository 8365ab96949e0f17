package com.fennovex.officialmotogp.analytics

/** The home screen's analytics events. */
object AnalyticsEvents {
    /** A product (the store's banner or rail item) was opened from the home screen. */
    data object ProductClick : AnalyticsEvent
}
