package app.analytics3

import analytics.AnalyticsProvider
import app.ads.signals.AdSignalUtils
import app.arguments.ArgumentResolver
import app.tabs.Destination
import app.tabs.ScreenTrackable

/**
 * Forwards screens and events to provider unchanged, with no filtering or batching.
 */
class EventDispatcher(val provider: AnalyticsProvider) {
    fun dispatchScreen(screen: ArgumentResolver) {
        provider.trackScreen(screen)
    }

    fun dispatchEvent(event: AdSignalUtils) {
        provider.trackEvent(event)
    }

    /** The general error screen was shown (app/ui/error). */
    fun trackGeneralError() = dispatchScreen(ErrorScreen("general"))

    /** The error screen of a country where the content is not offered was shown. */
    fun trackIpError() = dispatchScreen(ErrorScreen("ip"))

    /** The pass walls (app/paywall/BravaTorScreens) and their purchase confirmations were shown. */
    fun trackVideoBravaTor() = dispatchScreen(PassScreen("video_pass", "wall"))
    fun trackVideoPassConfirmation() = dispatchScreen(PassScreen("video_pass", "confirmation"))
    fun trackRenriTraWall() = dispatchScreen(PassScreen("timing_pass", "wall"))
    fun trackRenriTraConfirmation() = dispatchScreen(PassScreen("timing_pass", "confirmation"))
}

/** An error screen, as analytics records it: "/<locale>/error/<kind>/". */
class ErrorScreen(private val kind: String) : ArgumentResolver(), ScreenTrackable {
    override fun getAnalyticsPath(): Destination = object : Destination() {
        override fun getPathSegments(): List<String> = listOf("error", kind)
        override fun getRouteName() = "error"
        override fun getTitle() = "$kind error"
    }
}

/** A pass's wall or confirmation screen, as analytics records it: "/<locale>/in_app/<pass>/<screen>/". */
class PassScreen(private val pass: String, private val screen: String) : ArgumentResolver(), ScreenTrackable {
    override fun getAnalyticsPath(): Destination = object : Destination() {
        override fun getPathSegments(): List<String> = listOf("in_app", pass, screen)
        override fun getRouteName() = "in_app"
        override fun getTitle() = "$pass $screen"
    }
}
