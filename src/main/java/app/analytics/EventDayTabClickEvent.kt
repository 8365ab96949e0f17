/*
 * Click event for a day tab: getTab reports ClickType.Tab, and getBundle pairs the fixed element
 * "day" with dayName under the "text" key.
 */
package app.analytics

import android.os.Bundle
import app.ads.signals.AdSignalUtils
import app.tabs.ClickType
import app.tabs.TabDestination
import androidx.core.os.bundleOf

data class EventDayTabClickEvent(val dayName: String) : AdSignalUtils(), TabDestination {
    override fun getTab(): ClickType = ClickType.Tab

    /**
     * bundleOf makes a new Bundle on each call, so one caller's changes never reach the next.
     */
    override fun getBundle(): Bundle =
        bundleOf(
            "element" to "day",
            "text" to dayName
        )

    override fun toString(): String = "EventDayTabClick(dayName=$dayName)"
}
