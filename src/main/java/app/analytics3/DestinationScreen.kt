package app.analytics3

import app.analytics.RouteBase
import app.tabs.Destination

/** A screen as analytics records it ([EventDispatcher.dispatchScreen]): its app/tabs destination. */
class DestinationScreen(private val destination: Destination) : RouteBase() {
    override fun getAnalyticsPath(): Destination = destination
}
