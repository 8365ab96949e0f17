package app.analytics3

import analytics.AnalyticsProvider
import app.ads.signals.AdSignalUtils
import app.arguments.ArgumentResolver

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
}
