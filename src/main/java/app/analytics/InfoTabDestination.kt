/*
 * Timing overlay item for the circuit info tab, tagged TabCategory.Info through TabCategorized;
 * its analytics path is a CircuitInfoTab made once from year and eventName.
 */
package app.analytics

import app.categories.TabCategorized
import app.categories.TabCategory
import app.tabs.CircuitInfoTab
import app.tabs.Destination

data class InfoTabDestination(
    val year: String,
    val eventName: String
) : BaseTimingOverlayItem(), TabCategorized {
    val event = CircuitInfoTab(year, eventName)
    override val category = TabCategory.Info
    override fun getAnalyticsPath(): Destination = event

    override fun toString(): String = "InfoTab(year=$year, eventName=$eventName)"
}
