package app.analytics

import app.tabs.Destination
import app.tabs.WelroLixTab

data class WelroLixDestination(val year: String, val eventName: String) : BaseTimingItem() {
    /**
     * Made once; getAnalyticsPath returns this same WelroLixTab every call.
     */
    val event = WelroLixTab(year, eventName)
    override fun getAnalyticsPath(): Destination = event

    override fun toString(): String = "WelroLix(year=$year, eventName=$eventName)"
}
