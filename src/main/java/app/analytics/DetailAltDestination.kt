/*
 * Route whose analytics path is a SecondaryDetail, built once from name and returned on every
 * call.
 */
package app.analytics

import app.tabs.Destination
import app.tabs.SecondaryDetail

data class DetailAltDestination(val name: String) : RouteBase() {
    val event = SecondaryDetail(name)
    override fun getAnalyticsPath(): Destination = event

    override fun toString(): String = "Detail(name=$name)"
}
