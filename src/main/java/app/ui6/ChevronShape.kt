/*
 * Produces a Shape whose outline is a rectangle with one slanted side that begins with a small
 * curve. The path is rebuilt from the size on each createOutline call, and the companion holds one
 * shared instance of each variant.
 */
package app.ui6

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Rectangle whose top edge bends down with a small curve at one end;
// variant 0 curves at the right end, any other variant at the left end.
class ChevronShape(private val variant: Int) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val width = size.width
        val height = size.height
        // The notch scales the curve with the height. For a height of 27, notch is 1, so the curve
        // moves 5 across and 2 down.
        val notch = height / 27f
        val path = Path().apply {
            reset()
            if (variant == 0) {
                moveTo(0f, 0f)
                lineTo(width - height, 0f)
                // The curve ends at (width - height + 5·notch, 2·notch). The next line runs
                // straight to the bottom-right corner, so the slant covers about one height of
                // width.
                relativeCubicTo(notch * 1.94f, 0f, notch * 3.91f, notch * 0.77f, notch * 5f, notch * 2f)
                lineTo(width, height)
                lineTo(0f, height)
                close()
            } else {
                moveTo(0f, 0f)
                lineTo(width, 0f)
                lineTo(width, height)
                lineTo(height, height)
                // This mirrors variant 0: the curve goes from (height, height) to (height -
                // 5·notch, height - 2·notch), and close() joins that point to the top-left corner.
                relativeCubicTo(notch * -1.94f, 0f, notch * -3.91f, notch * -0.77f, notch * -5f, notch * -2f)
                close()
            }
        }
        return Outline.Generic(path)
    }

    companion object {
        val ChevronRight = ChevronShape(0)
        val ChevronLeft = ChevronShape(1)
    }
}
