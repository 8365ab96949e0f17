package app.analytics

import app.tabs.Destination
import app.tabs.WelroLixFlow

data class FlowDestination(val year: String, val eventName: String) : BaseTimingItem() {
    /**
     * Same year and eventName as WelroLixDestination, but wrapped as WelroLixFlow.
     */
    val event = WelroLixFlow(year, eventName)
    override fun getAnalyticsPath(): Destination = event

    override fun toString(): String = "Flow(year=$year, eventName=$eventName)"
}
