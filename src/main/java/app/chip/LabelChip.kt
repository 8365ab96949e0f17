/*
 * Draws a small chip with a 4dp rounded shape. When outlined, it gets a 1dp border in the text
 * style's colour; otherwise it is filled with the background colour. Inside the chip, an optional
 * icon box and a spacer come before the label, all centred vertically.
 */
package app.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A status chip: an optional icon before a label, filled or outlined. */
@Composable
fun LabelChip(
    modifier: Modifier = Modifier,
    text: String,
    showIcon: Boolean,
    backgroundColor: Color = Color.Transparent,
    outlined: Boolean,
    textStyle: TextStyle,
    iconSize: Dp = 14.dp,
    horizontalPadding: Dp = 8.dp,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
    iconTopPadding: Dp = 0.dp,
    iconStartPadding: Dp = 0.dp,
    iconSpacing: Dp = 4.dp,
    iconContainerSize: Dp = iconSize,
    icon: @Composable () -> Unit,
) {
    val shape = RoundedCornerShape(4.dp)
    // When outlined, backgroundColor is ignored, and the border takes textStyle.color, so the
    // outline always matches the label.
    val frame = if (outlined) modifier.border(BorderStroke(1.dp, textStyle.color), shape) else modifier.background(backgroundColor, shape)
    // The padding is applied after the border or background, so it sits inside the frame and the
    // coloured area includes it.
    Row(frame.padding(start = horizontalPadding, end = horizontalPadding, top = topPadding, bottom = bottomPadding), verticalAlignment = Alignment.CenterVertically) {
        if (showIcon) {
            // The box is iconContainerSize, which defaults to iconSize (14dp), and the icon is
            // centred in it.
            Box(Modifier.padding(start = iconStartPadding, top = iconTopPadding).size(iconContainerSize), contentAlignment = Alignment.Center) { icon() }
            // The spacer only exists with the icon, so an icon-less chip has no gap before its
            // text.
            Spacer(Modifier.width(iconSpacing))
        }
        Text(text, style = textStyle)
    }
}
