package buttons

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.placeholder.TextValue

/** The app's primary button: a filled button in the theme's primary colours with its [text]. */
@Composable
fun PrimaryButton(
    text: TextValue,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(text.resolveComposable())
    }
}
