/*
 * Route for one rider; both its destination and its toString use only nameSurname.
 */
package app.analytics

import app.tabs.Destination

data class RiderItem(
    val nameSurname: String
) : RouteBase() {
    override fun getAnalyticsPath(): Destination = app.tabs.RiderItem(nameSurname)

    override fun toString(): String {
        return "Rider(nameSurname=$nameSurname)"
    }
}
