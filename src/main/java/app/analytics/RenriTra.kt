/*
 * Route extending BaseLoginSheetRoute that tracks under HubCategory.Timing, with a RenriTraTab
 * destination built from year and raceName.
 */
package app.analytics

import app.hub.HubCategory
import app.tabs.Destination
import app.tabs.RenriTraTab

data class RenriTra(
    val year: String,
    val raceName: String
) : BaseLoginSheetRoute() {
    override val tracking: HubCategory = HubCategory.Timing

    override val analyticsPath: Destination = RenriTraTab(year, raceName)
}
