package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.textlayout.LayoutLocals
import app.ui.util.getEllipsisLeftOffset
import app.ui.util.getEllipsisRightOffset

/**
 * Leading margin span that adds no margin of its own.
 *
 * When the last line of the layout is ellipsized, the canvas is shifted by the sum of that
 * line's left and right ellipsis offsets.
 */
class EllipsisMarginSpan : LeadingMarginSpan {
    /**
     * Adds no indent; the span is used only for its per-line draw callback.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        if (layout == null) return
        paint ?: return
        val line = layout.getLineForOffset(start)
        // Only the layout's last line can shift the canvas; earlier lines leave it unchanged.
        if (line == layout.lineCount - 1) {
            val threadLocal = LayoutLocals.threadLocal
            if (layout.getEllipsisCount(line) > 0) {
                val leftOffset = getEllipsisLeftOffset(layout, line, paint)
                val totalOffset = leftOffset + getEllipsisRightOffset(layout, line, paint)
                // A zero total offset leaves the canvas untouched.
                if (totalOffset == 0f) {
                    return
                }
                // The canvas must be non-null whenever an ellipsized last line has a nonzero
                // offset.
                canvas!!.translate(totalOffset, 0f)
            }
        }
    }
}
