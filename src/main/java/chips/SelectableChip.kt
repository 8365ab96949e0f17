/*
 * Wraps content in a rounded pill whose fill colour and content colour both switch with selected.
 */
package chips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A chip around [content]: filled with the accent colour while [selected], else with the surface's. */
@Composable
fun SelectableChip(selected: Boolean, content: @Composable () -> Unit) {
    val colors = MaterialTheme.colorScheme
    // The pill has 16dp corners and 12dp by 6dp padding. A selected chip is filled with primary,
    // an unselected one with surfaceVariant.
    Box(Modifier.background(if (selected) colors.primary else colors.surfaceVariant, RoundedCornerShape(16.dp)).padding(horizontal = 12.dp, vertical = 6.dp)) {
        // Sets the on-colour that matches the fill, so Text or Icon inside that use the local
        // content colour contrast with the pill without being given a colour.
        CompositionLocalProvider(LocalContentColor provides if (selected) colors.onPrimary else colors.onSurfaceVariant, content = content)
    }
}
