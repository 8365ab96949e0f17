/*
 * Route for a rail nested in a GP detail; its analytics path is a GpDetailRailItem made once from
 * parentRailTitle, gpName and railTitle, in that order.
 */
package app.analytics

import app.tabs.Destination
import app.tabs.GpDetailRailItem

data class GpDetailRailDestination(
    val parentRailTitle: String,
    val gpName: String,
    val railTitle: String
) : RouteBase() {
    val event: GpDetailRailItem = GpDetailRailItem(parentRailTitle, gpName, railTitle)
    override fun getAnalyticsPath(): Destination = event

    override fun toString(): String =
        "GpDetailRail(parentRailTitle=$parentRailTitle, gpName=$gpName, railTitle=$railTitle)"
}
