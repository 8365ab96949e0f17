/*
 * A text button whose label is resolved from a TextValue while composing and drawn in the theme's
 * primary colour.
 */
package app.ui.button

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.placeholder.TextValue

/** A section's "view all" button, showing [text]. */
@Composable
fun ViewAllButton(text: TextValue, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text.resolveComposable(), color = MaterialTheme.colorScheme.primary)
    }
}
