package app.button

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.placeholder.TextValue

/** The screens' main call to action: a filled button with [text]. */
@Composable
fun PrimaryButton(text: TextValue, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier) {
        Text(text.resolveComposable().uppercase())
    }
}
