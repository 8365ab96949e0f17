/*
 * Holds the values for drawing an item icon; only painter and tint are required, size defaults to
 * 24 dp and both margins to zero.
 */
package icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ItemIconValues(
    val painter: Painter,
    val contentDescription: String? = null,
    val iconSize: Dp = 24.dp,
    val startMargin: Dp = 0.dp,
    val endMargin: Dp = 0.dp,
    val tint: Color
)
