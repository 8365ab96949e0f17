/*
 * A clickable text span that sends its text to the text view's helper when tapped and draws
 * without an underline.
 */
package spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ixsafen.fenrinex.custom_views.BlazeExpandableAndScrollableTextView
import app.animation.DispatchFunction

internal class ClickableLinkSpan(
    val textView: BlazeExpandableAndScrollableTextView,
    val text: String?,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val listener: DispatchFunction? = textView.helper
        if (listener != null) {
            val link = text
            // With no helper set, a click does nothing. Otherwise, text must be non-null at this
            // point.
            listener.invoke(link!!)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
