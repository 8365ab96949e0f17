/*
 * Base LinearLayout for highlight screens: holds the highlight list and no-spoiler flag, leaves
 * the callbacks and background handling to subclasses, and supplies the spoiler filter that
 * HighlightsView applies when shown.
 */
package highlights

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.LinearLayout
import model.Highlight

abstract class BaseHighlightsView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {
    abstract var onScreenClosed: () -> Unit
    abstract var onHighlightSelected: (Highlight) -> Unit
    var highlights: List<Highlight>? = null
    var noSpoiler = false

    fun setPosition(position: Int) {}

    abstract fun setBackground(backgroundImage: Bitmap?)

    fun getHighlightsForNoSpoilerMode(): List<Highlight> {
        val result = ArrayList<Highlight>()
        // Throws NullPointerException if highlights is unset; e.g. [A spoiler, B, C] filters to
        // [B, C] and is returned as [C, B].
        val filtered = highlights!!.filter { !it.isSpoiler }
        // Inserting at the front reverses the filtered order
        for (highlight in filtered) {
            result.add(0, highlight)
        }
        return result
    }
}
