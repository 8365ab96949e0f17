/*
 * Route whose analytics path is a GpDetailItem, built once from railTitle then gpName, so argument
 * order matters when swapping constructors.
 */
package app.analytics

import app.tabs.Destination
import app.tabs.GpDetailItem

data class GpDetailDestination(
    val railTitle: String,
    val gpName: String
) : RouteBase() {
    val event: GpDetailItem = GpDetailItem(railTitle, gpName)
    override fun getAnalyticsPath(): Destination = event

    override fun toString(): String = "GpDetail(railTitle=$railTitle, gpName=$gpName)"
}
