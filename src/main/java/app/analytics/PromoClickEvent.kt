/*
 * Banner promo click: getTab reports ClickType.PromoClick, and getBundle carries element, promoUrl
 * under "link_url", and type; a null promoUrl is stored as null.
 */
package app.analytics

import android.os.Bundle
import app.ads.signals.AdSignalUtils
import app.tabs.ClickType
import app.tabs.TabDestination
import androidx.core.os.bundleOf

data class PromoClickEvent(val promoUrl: String?, val element: String) : AdSignalUtils(), TabDestination {
    /**
     * Declared in the body, so the data-class equals and copy leave it out, though it never varies
     * between instances.
     */
    val type = "banner"
    override fun getTab(): ClickType = ClickType.PromoClick

    override fun getBundle(): Bundle =
        bundleOf(
            "element" to element,
            "link_url" to promoUrl,
            "type" to type
        )

    // The type takes part in the hash and the text form as well
    override fun hashCode(): Int = (promoUrl.hashCode() * 31 + element.hashCode()) * 31 + type.hashCode()

    override fun toString(): String = "PromoClick(promoUrl=$promoUrl, element=$element, type=$type)"
}
