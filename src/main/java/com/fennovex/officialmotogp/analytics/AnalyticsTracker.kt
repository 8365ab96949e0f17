package com.fennovex.officialmotogp.analytics

/**
 * What the screens' view models report to the app's analytics (the graph hands them the app's
 * analytics manager).
 */
interface AnalyticsTracker {
    fun track(event: AnalyticsEvent)
}
