/*
 * Builds a column-scoped composable that shows a centred tab label, coloured by selection, limited
 * to two lines and ellipsised beyond that.
 */
package app.tabs2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

/**
 * width and height are passed to padding as horizontal and vertical insets. The label therefore
 * gets width on both the left and right, and height above and below.
 */
internal fun TabTextContent(
    width: Dp,
    height: Dp,
    selected: Boolean,
    selectedColor: Color,
    unselectedColor: Color,
    text: String,
    textStyle: TextStyle
): @Composable ColumnScope.() -> Unit = {
    Text(
        text = text,
        modifier = Modifier
            .padding(width, height),
        color = if (selected) {
            selectedColor
        } else {
            unselectedColor
        },
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = textStyle
    )
}
