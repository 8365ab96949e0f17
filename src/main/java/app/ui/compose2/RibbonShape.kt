/*
 * Builds a ribbon outline: a rectangle whose right edge is a slant that starts with a short curve
 * at the top. The path is then transformed by a matrix pivoted at the shape's centre, using the
 * corner radius and the tail length, which is negated for right-to-left layouts.
 */
package app.ui.compose2

import graphics.GenericOutline
import graphics.Matrices
import graphics.Outline
import graphics.Paths
import graphics.Shape
import unit.Density
import unit.LayoutDirection

class RibbonShape(
    private val tailLength: Float,
    private val cornerRadius: Float,
) : Shape {
    override fun createOutline(
        size: Long,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Paths.create()
        val tailLength = if (layoutDirection != LayoutDirection.Ltr) this.tailLength * -1 else this.tailLength
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
        val heightBits = (size and 0xffffffffL).toInt()
        // The curve unit is one 27th of the height: a height of 54 gives 2, so the curve ends 10
        // to the right and 4 down from its start.
        val height = Float.fromBits(heightBits) / 27.0f

        path.reset()
        path.moveTo(0f, 0f)
        val widthBits = (size shr 32).toInt()
        // The top edge stops one full height short of the right side, so a 200 by 54 shape stops
        // at x 146.
        path.lineTo(Float.fromBits(widthBits) - Float.fromBits(heightBits), 0f)
        path.relativeCubicTo(
            1.94f * height, 0f,
            height * 3.91f, height * 0.77f,
            height * 5f, height * 2f,
        )
        path.lineTo(Float.fromBits(widthBits), Float.fromBits(heightBits))
        path.lineTo(0f, Float.fromBits(heightBits))
        path.close()

        val matrix = Matrices.create()
        Matrices.setPivotedTransform(
            matrix,
            Float.fromBits(widthBits) / 2.0f,
            Float.fromBits(heightBits) / 2.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            tailLength,
            cornerRadius,
            1276,
        )
        path.transform(matrix)
        return GenericOutline(path)
    }
}
