/*
 * Turns a styled string resource into a Compose AnnotatedString. The resource's plain characters
 * are appended first, and then each underline span and each bold, italic or bold-italic span is
 * copied as a SpanStyle over the same character range.
 */
package resources

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/** The string resource [id] with its styling (bold, italic, underline) kept. */
@Composable
fun formattedStringResource(@StringRes id: Int): AnnotatedString {
    // getText is used instead of getString because it keeps the resource's markup as spans on the
    // returned CharSequence.
    val text = LocalContext.current.resources.getText(id)
    return buildAnnotatedString {
        append(text.toString())
        if (text is Spanned) {
            // Every span of any type is collected. Types without a matching branch map to null and
            // are skipped.
            text.getSpans(0, text.length, Any::class.java).forEach { span ->
                val style = when {
                    span is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
                    // Past this branch the span is known to be a StyleSpan, so the branches below
                    // can read its style.
                    span !is StyleSpan -> null
                    span.style == Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                    span.style == Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                    span.style == Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                    else -> null
                }
                // The offsets line up because the builder holds exactly the same characters as the
                // resource text.
                style?.let { addStyle(it, text.getSpanStart(span), text.getSpanEnd(span)) }
            }
        }
    }
}
