package com.fennovex.officialmotogp.analytics

import app.arguments.ArgumentResolver
import app.tabs.Destination
import app.tabs.ScreenTrackable

/**
 * What the screens' view models report to the app's analytics (the graph hands them the app's
 * analytics manager).
 */
interface AnalyticsTracker {
    fun track(event: AnalyticsEvent)

    /** A screen that was shown (the app's analytics records its path); nothing by default. */
    fun trackScreen(screen: ArgumentResolver) {}

    /** The general error screen was shown. */
    fun trackGeneralError() = trackScreen(ErrorScreenView("general-error"))

    /** The screen of a country where the video can't be watched (its IP address) was shown. */
    fun trackIpError() = trackScreen(ErrorScreenView("ip-error"))
}

/** A screen of errors as analytics records it: "/<locale>/<path>/". */
private class ErrorScreenView(private val path: String) : ArgumentResolver(), ScreenTrackable {
    override fun getAnalyticsPath(): Destination = object : Destination() {
        override fun getPathSegments(): List<String> = listOf(path)
        override fun getRouteName() = path
        override fun getTitle() = path.replace('-', ' ')
    }
}
