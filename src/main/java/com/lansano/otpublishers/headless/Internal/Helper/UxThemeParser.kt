package com.lansano.otpublishers.headless.Internal.Helper

import android.content.Context
import com.lansano.otpublishers.headless.UI.UIProperty.GlobalLinkTheme
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.VendorDetailsProperty
import org.json.JSONObject

/**
 * The app's own theme for the consent screens: the UX settings that the app handed to the SDK, kept as
 * "OTT_UX_PARAMS_JSON" in the SDK's app configuration ([kind] 12), under "UIConfig".
 */
class UxThemeParser(context: Context, @Suppress("unused") private val kind: Int) {
    private val uiConfig: JSONObject? = context.getSharedPreferences(
        "com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE
    ).getString("OTT_UX_PARAMS_JSON", null)?.takeIf { it.isNotEmpty() }?.let { JSONObject(it).optJSONObject("UIConfig") }

    /** The links' theme ("globalTheme": shouldShowlinkUnderline, linkColor); null when the app gives none. */
    fun parseGlobalTheme(): GlobalLinkTheme? = uiConfig?.optJSONObject("globalTheme")?.let {
        GlobalLinkTheme().apply {
            b = it.optBoolean("shouldShowlinkUnderline", true)
            if (it.has("linkColor")) c = it.getString("linkColor")
        }
    }

    /** The vendor details screen's theme ("vendorDetailsTheme"); null when the app gives none. */
    fun parseVendorDetailsTheme(): JSONObject? = uiConfig?.optJSONObject("vendorDetailsTheme")

    companion object {
        /**
         * [property] (from the consent data) with the app's [theme] laid over it: background, switch and
         * back button colours, the texts' colours and the privacy link's, the [global] link colour where
         * the theme gives the link none.
         */
        @JvmStatic
        fun mergeProperties(theme: JSONObject?, property: VendorDetailsProperty, global: GlobalLinkTheme?): VendorDetailsProperty {
            val link = property.linkProperty.c as TextProperty
            global?.c?.let { link.e = it }
            if (theme == null) return property
            theme.optString("backgroundColor").takeIf { it.isNotEmpty() }?.let { property.backgroundColor = it }
            theme.optString("toggleThumbColorOn").takeIf { it.isNotEmpty() }?.let { property.toggleActiveColor = it }
            theme.optString("toggleThumbColorOff").takeIf { it.isNotEmpty() }?.let { property.toggleInactiveColor = it }
            theme.optString("backButtonColor").takeIf { it.isNotEmpty() }?.let { property.backButton.color = it }
            fun colour(style: JSONObject?, text: TextProperty) = style?.optString("textColor")?.takeIf { it.isNotEmpty() }?.let { text.e = it }
            colour(theme.optJSONObject("title"), property.titleProperty)
            colour(theme.optJSONObject("consentTitle"), property.consentToggleProperty)
            colour(theme.optJSONObject("legitInterestTitle"), property.legitInterestToggleProperty)
            colour(theme.optJSONObject("detailsSummary")?.optJSONObject("title"), property.detailsProperty)
            colour(theme.optJSONObject("detailsSummary")?.optJSONObject("description"), property.descriptionProperty)
            colour(theme.optJSONObject("links")?.optJSONObject("privacyNotice"), link)
            return property
        }
    }
}
