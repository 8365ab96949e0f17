/*
 * Route whose analytics path is a RailListItem, built once from railTitle and returned on every
 * call.
 */
package app.analytics

import app.tabs.Destination
import app.tabs.RailListItem

data class RailListDestination(val railTitle: String) : RouteBase() {
    val event: RailListItem = RailListItem(railTitle)
    override fun getAnalyticsPath(): Destination = event

    override fun toString(): String = "RailList(railTitle=$railTitle)"
}
