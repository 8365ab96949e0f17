/*
 * Route whose analytics path is a DetailRailItem, built once from gpTitle then railTitle, with the
 * same instance returned on every getAnalyticsPath call.
 */
package app.analytics

import app.tabs.Destination
import app.tabs.DetailRailItem

data class DetailRailDestination(val gpTitle: String, val railTitle: String) : RouteBase() {
    val event = DetailRailItem(gpTitle, railTitle)
    override fun getAnalyticsPath(): Destination = event

    override fun toString(): String = "DetailRail(gpTitle=$gpTitle, railTitle=$railTitle)"
}
