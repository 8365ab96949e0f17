/*
 * Rail click event: getTab reports ClickType.RailClick, and getBundle carries element plus linkUrl
 * under "link_url"; a null linkUrl is stored as a null Bundle value.
 */
package app.analytics

import android.os.Bundle
import app.ads.signals.AdSignalUtils
import app.tabs.ClickType
import app.tabs.TabDestination
import androidx.core.os.bundleOf

data class RailClickEvent(val element: String, val linkUrl: String?) : AdSignalUtils(), TabDestination {
    override fun getTab(): ClickType = ClickType.RailClick

    override fun getBundle(): Bundle =
        bundleOf(
            "element" to element,
            "link_url" to linkUrl
        )

    override fun toString(): String = "RailClick(element=$element, linkUrl=$linkUrl)"
}
