package app.typography

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The style of a small action's label (results, replay): the label style, bold. */
val Typography.actionLabel get() = labelMedium.copy(fontWeight = FontWeight.Bold, fontSize = 12.sp)
