package dialogs

import android.content.Context
import android.text.Layout
import android.widget.TextView

/** Text helpers of the consent SDK's screens. */
object OTDialogUtils {
    /** Shows [text] in [textView], hyphenated where it wraps. */
    @JvmStatic
    fun setHyphenatedText(context: Context, textView: TextView, text: String?) {
        textView.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL
        textView.text = text
    }
}
