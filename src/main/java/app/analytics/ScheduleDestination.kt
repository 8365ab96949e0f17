/*
 * Timing overlay item for the schedule tab, tagged TabCategory.Schedule through TabCategorized;
 * its analytics path is a ScheduleTab made once from year and eventName.
 */
package app.analytics

import app.categories.TabCategorized
import app.categories.TabCategory
import app.tabs.Destination
import app.tabs.ScheduleTab

data class ScheduleDestination(
    val year: String,
    val eventName: String
) : BaseTimingOverlayItem(), TabCategorized {
    val event = ScheduleTab(year, eventName)
    override val category = TabCategory.Schedule
    override fun getAnalyticsPath(): Destination = event

    override fun toString(): String = "Schedule(year=$year, eventName=$eventName)"
}
