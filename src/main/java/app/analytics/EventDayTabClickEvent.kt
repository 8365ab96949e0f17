package app.analytics

import android.os.Bundle
import app.ads.signals.AdSignalUtils
import app.tabs.ClickType
import app.tabs.TabDestination
import com.bumptech.glide.d_2

data class EventDayTabClickEvent(val dayName: String) : AdSignalUtils(), TabDestination {
    override val clickType: ClickType = ClickType.Tab

    /**
     * Rebuilt on each read; element is always the fixed "day" and text carries dayName.
     */
    override val bundle: Bundle
        get() = d_2.L(
            "element" to "day",
            "text" to dayName
        )

    override fun toString(): String = "EventDayTabClick(dayName=$dayName)"
}
