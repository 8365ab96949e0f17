package app.analytics

import app.tabs.Destination
import app.tabs.RiderTab

data class RiderItem(
    val nameSurname: String
) : RouteBase() {
    /**
     * Computed from nameSurname at construction, so each copy() builds its own tab.
     */
    override val analyticsPath: Destination = RiderTab(nameSurname)

    override fun toString(): String {
        return "Rider(nameSurname=$nameSurname)"
    }
}
