package com.lansano.otpublishers.headless.Internal.Helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.UIProperty.DialogProperty

/** The consent SDK's screens inflate through a theme of their own where the host's doesn't suit them. */
object OTThemeUtils {
    /** [inflater] cloned into [context] themed with [themeResId]. */
    @JvmStatic
    fun getThemedInflater(context: Context, themeResId: Int, inflater: LayoutInflater): LayoutInflater =
        inflater.cloneInContext(ContextThemeWrapper(context, themeResId))

    /**
     * Gives [fragment] the SDK's own theme when the app chose one of the SDK's themes
     * ("OT_UX_SDK_THEME" of the SDK's app configuration); [caller] names the screen in the log.
     */
    @JvmStatic
    fun applySdkTheme(fragment: DialogFragment, context: Context?, caller: String) {
        if (context == null) {
            OTLogger.log(6, "OneTrust", "$caller: no context to theme the screen with")
            return
        }
        val theme = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", Context.MODE_PRIVATE
        ).getString("OT_UX_SDK_THEME", null)
        if (theme == "OT_SDK_UI_THEME" || theme == "OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR_LANDSCAPE_FULL_SCREEN") {
            OTLogger.log(3, "OneTrust", "set theme to OT defined theme ")
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.OTSDKTheme)
        }
    }

    /** The "powered by" line shows when the consent data's UI asks for the maker's logo ([dialogProperty]). */
    @JvmStatic
    fun applyPoweredByLogo(logo: TextView, configuration: OTConfiguration?, dialogProperty: DialogProperty?) {
        logo.visibility = if (dialogProperty?.showOtLogo == true) View.VISIBLE else View.GONE
        logo.text = logo.context.getString(R.string.ot_powered_by_one_trust)
    }

    /** The screen [screen] reads right to left when the consent data says so ([useRtl]). */
    @JvmStatic
    fun applyTheme(screen: String, view: View, useRtl: Boolean) {
        OTLogger.log(3, "OneTrust", "$screen: right to left $useRtl")
        view.layoutDirection = if (useRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LOCALE
    }
}
