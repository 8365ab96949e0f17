package buttons

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.placeholder.TextValue

/**
 * The app's primary button: a filled button with its [text] (and [icon] before it), in the theme's primary
 * colours unless [containerColor] and [contentColor] are given.
 */
@Composable
@JvmName("PrimaryButton")
fun PrimaryButton(
    text: TextValue,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Painter? = null,
    style: TextStyle? = null,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    Button(onClick, modifier, enabled, colors = ButtonDefaults.buttonColors(containerColor, contentColor)) {
        if (icon != null) {
            Icon(icon, null, Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(text.resolveComposable(), style = style ?: LocalTextStyle.current)
    }
}

/** A text button that reads as a link: its [text] in [color] (the theme's primary colour by default). */
@Composable
@JvmName("LinkButton")
fun LinkButton(
    text: TextValue,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Painter? = null,
    color: Color = Color.Unspecified,
    style: TextStyle? = null,
    onClick: () -> Unit,
) {
    TextButton(onClick, modifier, enabled, colors = ButtonDefaults.textButtonColors(contentColor = color)) {
        if (icon != null) Icon(icon, null, Modifier.size(18.dp))
        Text(text.resolveComposable(), style = style ?: LocalTextStyle.current)
    }
}
