package com.fennovex.officialmotogp.analytics

import app.arguments.ArgumentResolver

/**
 * What the screens' view models report to the app's analytics (the graph hands them the app's
 * analytics manager).
 */
interface AnalyticsTracker {
    fun track(event: AnalyticsEvent)

    /** A screen that was shown (the app's analytics records its path); nothing by default. */
    fun trackScreen(screen: ArgumentResolver) {}
}
