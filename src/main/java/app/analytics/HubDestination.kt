/*
 * Route in HubCategory.Hub whose analytics path is a RaceCentreHubTab made once from year,
 * raceName and broadCastName; either nullable field prints as "null" in toString.
 */
package app.analytics

import app.categories.HubCategory
import app.tabs.Destination
import app.tabs.RaceCentreHubTab

data class HubDestination(
    val year: String,
    val raceName: String?,
    val broadCastName: String?
) : BaseLoginSheetRoute() {
    val event: RaceCentreHubTab = RaceCentreHubTab(year, raceName, broadCastName)
    override val category: HubCategory = HubCategory.Hub
    override fun getAnalyticsPath(): Destination = event

    override fun toString(): String = "Hub(year=$year, raceName=$raceName, broadCastName=$broadCastName)"
}
