/*
 * Defines an indicator outline: a rectangle filling the given size, with rounded top corners and a
 * square bottom edge. The path is rebuilt in pixels on each createOutline call, using the supplied
 * density to convert the Dp radius.
 */
package app.tabs2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** Rectangle whose two top corners are rounded with [cornerRadius]. */
class TabIndicatorShape(
    val cornerRadius: Dp
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path().apply {
            reset()
            // Converting here gives the right pixel radius on any density; for example, 8 dp at
            // density 2 is 16 px, so each corner arc sits in a 32 px square.
            val radius = with(density) { cornerRadius.toPx() }
            moveTo(0f, size.height)
            lineTo(size.width, size.height)
            // With forceMoveTo false, a straight line joins the bottom-right corner up to (width,
            // radius). The arc then sweeps 90 degrees counter-clockwise on screen to (width -
            // radius, 0), inside the top-right 2 × radius square.
            arcTo(
                rect = Rect(
                    offset = Offset(size.width - radius * 2, 0f),
                    size = Size(radius * 2, radius * 2)
                ), startAngleDegrees = 0f, sweepAngleDegrees = -90f, forceMoveTo = false
            )
            lineTo(radius, 0f)
            // The second arc, in the top-left square, runs from (radius, 0) down to (0, radius).
            arcTo(
                Rect(offset = Offset(0f, 0f), size = Size(radius * 2, radius * 2)),
                -90f, -90f, false
            )
            // close draws the left edge back down to the starting point at the bottom-left.
            close()
        }
        return Outline.Generic(path = path)
    }
}
