package app.util2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Composables of the call-to-action texts. */
object CtaStyleUtils {

    /** [text] in [style], coloured [color] (a Color's packed value, as the Java callers hold it). */
    @JvmStatic
    @Composable
    fun render(text: String, modifier: Modifier, style: TextStyle, color: Long) {
        Text(text = text, modifier = modifier, color = Color(color.toULong()), style = style)
    }
}
