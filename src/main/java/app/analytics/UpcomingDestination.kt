/*
 * Calendar route for one year's upcoming events, placed in DestinationCategory.Upcoming; its
 * analytics path is an UpcomingCalendarTab made once from year.
 */
package app.analytics

import app.categories.DestinationCategory
import app.tabs.Destination
import app.tabs.UpcomingCalendarTab

data class UpcomingDestination(val year: String) : BaseLoginDialogRoute() {
    val event: UpcomingCalendarTab = UpcomingCalendarTab(year)
    override val category: DestinationCategory = DestinationCategory.Upcoming
    override fun getAnalyticsPath(): Destination = event

    override fun toString(): String = "Upcoming(year=$year)"
}
