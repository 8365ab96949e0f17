package app.home.widgets

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.resetToPivotedTransform
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Rectangle with one corner cut off by a short curve followed by a straight line.
 *
 * The path is built with the cut at the top-right corner, then flipped vertically
 * around the center, and also mirrored horizontally in right-to-left layouts.
 */
object TicketCutShape : Shape {
    /**
     * Width runs along the top edge and height down the right edge, measured before the flip.
     */
    val cutSize = DpSize(18.dp, 16.dp)

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val cutSizePx = with(density) { cutSize.toSize() }
        // Density cancels out, so this is always 18 / 16 = 1.125, and the curve ends 5.625px right
        // and 2.25px down from the end of the top edge.
        val ratio = cutSizePx.width / cutSizePx.height

        val path =
            Path().apply {
                reset()

                // Start from top-left
                moveTo(0f, 0f)

                // Top edge up to the cut
                lineTo(size.width - cutSizePx.width, 0f)

                // Small curve at the start of the cut
                relativeCubicTo(1.94f * ratio, 0f, 3.91f * ratio, 0.77f * ratio, 5f * ratio, ratio * 2f)

                // Cut line down to the right edge
                lineTo(size.width, cutSizePx.height)

                // Continue to bottom-right
                lineTo(size.width, size.height)

                // Bottom edge
                lineTo(0f, size.height)

                // Close to top-left
                close()
            }

        val matrix = Matrix()
        // Flipping Y around the center moves the cut from the top-right to the bottom-right, and
        // the RTL X mirror moves it to the bottom-left, while the path stays within size.
        matrix.resetToPivotedTransform(
            pivotX = size.width / 2f,
            pivotY = size.height / 2f,
            scaleX = if (layoutDirection == LayoutDirection.Ltr) 1f else -1f,
            scaleY = -1f,
        )
        path.transform(matrix)

        return Outline.Generic(path)
    }
}
