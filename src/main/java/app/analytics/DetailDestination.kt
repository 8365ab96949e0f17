/*
 * Route whose analytics path is a PrimaryDetail, built once from name and returned on every call.
 */
package app.analytics

import app.tabs.Destination
import app.tabs.PrimaryDetail

data class DetailDestination(val name: String) : RouteBase() {
    val event = PrimaryDetail(name)
    override fun getAnalyticsPath(): Destination = event

    override fun toString(): String = "Detail(name=$name)"
}
