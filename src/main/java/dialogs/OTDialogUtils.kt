package dialogs

import android.app.Activity
import android.content.Context
import android.text.Layout
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration

/** Text and sheet helpers of the consent SDK's screens (an instance stands for a screen's helper). */
class OTDialogUtils {
    companion object {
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
    }
}
