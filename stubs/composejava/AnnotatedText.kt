// Not a stand-in: the Java entry to material3's Text(AnnotatedString) for the first commit's Java files (Compose
// compiler output), as composejava.ComposeJava.Text is for Text(String): javac cannot spell its mangled JVM name and
// the app's shrinker cut its parameter list. `mask` is the caller's $default bits, laid out on the 19 parameters
// of material3 1.4's Text (autoSize at 3, fontStyle at 5, fontFamily at 7, textDecoration at 9, inlineContent at 16).
@file:JvmName("AnnotatedText")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package composejava

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

private fun given(mask: Int, i: Int) = mask and (1 shl i) == 0

@Composable
fun Text(
    text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    inlineContent: Map<String, InlineTextContent>?, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
    mask: Int,
) = Text(
    text,
    if (given(mask, 1)) modifier!! else Modifier,
    if (given(mask, 2)) Color(color.toULong()) else Color.Unspecified,
    null,
    if (given(mask, 4)) TextUnit(fontSize) else TextUnit.Unspecified,
    null,
    if (given(mask, 6)) fontWeight else null,
    null,
    if (given(mask, 8)) TextUnit(letterSpacing) else TextUnit.Unspecified,
    null,
    if (given(mask, 10)) textAlign as TextAlign? else null,
    if (given(mask, 11)) TextUnit(lineHeight) else TextUnit.Unspecified,
    if (given(mask, 12)) TextOverflow(overflow) else TextOverflow.Clip,
    if (given(mask, 13)) softWrap else true,
    if (given(mask, 14)) maxLines else Int.MAX_VALUE,
    if (given(mask, 15)) minLines else 1,
    if (given(mask, 16)) inlineContent!! else emptyMap(),
    if (given(mask, 17)) onTextLayout ?: {} else ({}),
    if (given(mask, 18)) style!! else LocalTextStyle.current,
)
