/*
 * Draws the wrapped content and then, when visible is true, a rounded stroke just outside it.
 * Because it is a function of ContentDrawScope, it can be passed straight to onDrawWithContent.
 */
package app.callbacks

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.theme2.ThemeColors

/**
 * Draws a stroked border around composable content.
 */
class ContentBorderDrawer(
    val borderWidth: Float,
    val cornerRadius: CornerRadius,
    val visible: Boolean
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        // The stroke is centred on the rectangle's edge. With a borderWidth of 4px, the band runs
        // from 6px to 2px outside the content.
        if (visible) {
            // The stroke is laid out one border width outside the content bounds.
            scope.drawRoundRect(
                color = ThemeColors.OptionBorder,
                topLeft = Offset(-borderWidth, -borderWidth),
                size = Size(scope.size.width + borderWidth * 2, scope.size.height + borderWidth * 2),
                cornerRadius = cornerRadius,
                style = Stroke(width = borderWidth)
            )
        }
    }
}
