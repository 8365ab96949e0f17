/*
 * Highlights view that adds no content: background requests are ignored, and both callbacks are
 * lateinit, so reading either before assignment throws UninitializedPropertyAccessException.
 */
package highlights

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import model.Highlight

class HighlightsPlaceholderView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    BaseHighlightsView(context, attrs, defStyleAttr) {
    override lateinit var onScreenClosed: () -> Unit
    override lateinit var onHighlightSelected: (Highlight) -> Unit
    override fun setBackground(backgroundImage: Bitmap?) {}
}
