package dialogs

import org.json.JSONArray
import org.json.JSONObject
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import android.text.Layout
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.Internal.Event.OTEventListener
import com.lansano.otpublishers.headless.Internal.Event.UiEvent
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration

/** Text and sheet helpers of the consent SDK's screens (an instance stands for a screen's helper). */
class OTDialogUtils {
    /** Logs [event] and hands it to the app's [listener], when it has one. */
    fun logEvent(event: UiEvent, listener: OTEventListener?) {
        OTLogger.log(3, "OTUIEvent", "event ${event.type} ${event.label.orEmpty()}")
        listener?.onEvent(event)
    }

    companion object {
        /** The purpose groups of [groups] (the kept preference centre groups), as a list. */
        @JvmStatic
        fun parseGroups(groups: JSONArray): ArrayList<JSONObject> =
            ArrayList((0 until groups.length()).mapNotNull { groups.optJSONObject(it) })

        /** The app's settings for the screens, as the last screen handed them in (null: the SDK's defaults). */
        var otConfiguration: OTConfiguration? = null

        /** Takes the app's settings for the screens that [context] shows. */
        @JvmStatic
        fun initDialogUtils(context: Context, configuration: OTConfiguration?) {
            otConfiguration = configuration
        }

        /** Shows [text] in [textView], hyphenated where it wraps. */
        @JvmStatic
        fun setHyphenatedText(context: Context, textView: TextView, text: String?) {
            textView.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL
            textView.text = text
        }

        /** Shows [text], which may hold simple HTML (links, bold), in [textView]. */
        @JvmStatic
        fun applyText(context: Context, textView: TextView, text: String?) {
            textView.text = text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        }

        /** The sheet of [dialog] fills [activity]'s window, opened all the way. */
        @JvmStatic
        fun resizeDialog(activity: Activity?, dialog: BottomSheetDialog?) {
            if (activity == null || dialog == null) return
            val sheet = dialog.findViewById<FrameLayout>(com.fennovex.officialmotogp.R.id.design_bottom_sheet) ?: return
            sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
        }

        /** [text] (a data text or null) as what screen readers say for [view]. */
        @JvmStatic
        fun setContentDescription(view: View, text: Any?) {
            (text as? String)?.takeIf { it.isNotEmpty() }?.let { view.contentDescription = it }
        }

        /** The theme mode that the screens' UI data is read in: 11 dark, 22 light (as the system is). */
        @JvmStatic
        fun getThemeResId(context: Context, configuration: OTConfiguration?): Int =
            if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) 11 else 22

        /** Colours a consent switch: its thumb in [thumbColor] (on or off colour), its track in [trackColor]. */
        @JvmStatic
        fun applyToggleColors(context: Context, toggle: SwitchCompat, trackColor: String?, thumbColor: String?) {
            thumbColor?.takeIf { it.isNotEmpty() }?.let { toggle.thumbTintList = ColorStateList.valueOf(Color.parseColor(it)) }
            trackColor?.takeIf { it.isNotEmpty() }?.let { toggle.trackTintList = ColorStateList.valueOf(Color.parseColor(it)) }
        }

        @JvmStatic
        fun isAccessibilityEnabled(context: Context): Boolean =
            (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?)?.isEnabled == true

        /** A label with [text] for the view [labelledId] of [layout], which screen readers read with it. */
        @JvmStatic
        fun addLabelView(context: Context, text: String, layout: LinearLayout, labelledId: Int) {
            layout.addView(TextView(context).apply {
                this.text = text
                labelFor = labelledId
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                layoutParams = LinearLayout.LayoutParams(1, 1)
            })
        }
    }
}
