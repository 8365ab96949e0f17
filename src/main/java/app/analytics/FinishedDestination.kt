/*
 * Calendar route for one year's finished events, placed in DestinationCategory.Finished; its
 * analytics path is a FinishedCalendarTab made once from year.
 */
package app.analytics

import app.categories.DestinationCategory
import app.tabs.Destination
import app.tabs.FinishedCalendarTab

data class FinishedDestination(val year: String) : BaseLoginDialogRoute() {
    val event: FinishedCalendarTab = FinishedCalendarTab(year)
    override val category: DestinationCategory = DestinationCategory.Finished
    override fun getAnalyticsPath(): Destination = event

    override fun toString(): String = "Finished(year=$year)"
}
