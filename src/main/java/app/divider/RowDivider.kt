package app.divider

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/** A list row's divider: a thin line along the row's bottom edge. */
val RowDivider: Modifier = Modifier.drawBehind {
    val y = size.height - 0.5f
    drawLine(Color(0x33FFFFFF), Offset(0f, y), Offset(size.width, y), strokeWidth = 1f)
}
