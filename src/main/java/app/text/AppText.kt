/*
 * A thin wrapper over material3's Text that takes an optional string and passes every other
 * argument through unchanged, so callers that hold nullable text need no null check of their own.
 */
package app.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** The app's text: material3's Text with the style's colour and size unless given; a null text shows nothing. */
@Composable
fun AppText(
    text: String?,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = LocalTextStyle.current,
) {
    // Unspecified colour, font size and line height defer to style, which defaults to the
    // LocalTextStyle in effect where AppText is called; modifier and colour go by position, the
    // rest by name.
    Text(
        text.orEmpty(), modifier, color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, textAlign = textAlign,
        lineHeight = lineHeight, overflow = overflow, maxLines = maxLines, minLines = minLines, style = style,
    )
}
