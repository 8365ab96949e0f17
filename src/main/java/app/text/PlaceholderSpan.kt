/*
 * Reserves a zero-width, zero-height slot in text while copying the measuring paint's font metrics
 * into the line's metrics. getSize must run before width or height is read, because both getters
 * call Checks.failState until laidOut is set. fontMetrics keeps the paint metrics from the latest
 * getSize call. draw paints nothing.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import app.check.Checks
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Replacement span that reserves an empty placeholder and keeps the font metrics of the paint
 * it was last measured with.
 */
class PlaceholderSpan : ReplacementSpan() {

    /**
     * The getter calls Checks.failState whenever getSize has not yet run.
     */
    private var width = 0
        get() {
            if (!laidOut) {
                Checks.failState("PlaceholderSpan is not laid out yet.")
            }
            return field
        }

    /**
     * Guarded the same way as width. It can only be set inside getSize.
     */
    var height = 0
        get() {
            if (!laidOut) {
                Checks.failState("PlaceholderSpan is not laid out yet.")
            }
            return field
        }
        private set

    lateinit var fontMetrics: FontMetricsInt
        private set

    private var laidOut = false

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: FontMetricsInt?,
    ): Int {
        // Set first so that the width and height reads later in this method pass their guards.
        laidOut = true

        paint.textSize
        fontMetrics = paint.fontMetricsInt
        // Descent must lie strictly below ascent, so equal values are also rejected.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            Checks.failArgument("Invalid fontMetrics: line height can not be negative.")
        }

        // Both dimensions are always 0 here, so the span occupies no horizontal space.
        width = ceil(0f).toInt()
        height = ceil(0f).toInt()

        if (fm != null) {
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.leading = fontMetrics.leading

            // Make room above the baseline for the placeholder height.
            if (fm.ascent > -height) {
                fm.ascent = -height
            }

            // Top and bottom are widened so that they still enclose the possibly adjusted ascent
            // and descent.
            fm.top = min(fontMetrics.top, fm.ascent)
            fm.bottom = max(fontMetrics.bottom, fm.descent)
        }
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) = Unit
}
