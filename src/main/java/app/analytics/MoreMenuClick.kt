/*
 * Click event reported under ClickType.MoreMenu, whose bundle is built from three string fields of
 * the wrapped CommonUtils item.
 */
package app.analytics

import android.os.Bundle
import app.ads.signals.AdSignalUtils
import app.interop.CommonUtils
import app.tabs.ClickType
import app.tabs.TabDestination
import com.bumptech.glide.d_2

data class MoreMenuClick(val item: CommonUtils) : AdSignalUtils(),
    TabDestination {
    override fun getTab(): ClickType = ClickType.MoreMenu

    override fun getBundle(): Bundle {
        val p1 = item.sdkName
        val p2 = item.platformName
        val p3 = item.versionName
        // The keys do not follow the field names: sdkName goes under element, platformName under
        // position and versionName under partner.
        return d_2.L(
            Pair("element", p1),
            Pair("position", p2),
            Pair("partner", p3)
        )
    }

    override fun toString(): String {
        return "MoreMenuItemClick(element=$item)"
    }
}
