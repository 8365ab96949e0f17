/*
 * Lays out the bar as one full-width row whose two icon buttons forward their clicks to the
 * caller's callbacks.
 */
package topbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen's top bar: back at the start, info at the end. */
@Composable
fun AppTopBar(onBackClick: () -> Unit, onInfoClick: () -> Unit) {
    Row(Modifier.fillMaxWidth()) {
        // The auto-mirrored arrow flips to point the other way in right-to-left layouts.
        IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = MaterialTheme.colorScheme.onSurface) }
        // The weighted spacer takes all the width the buttons leave, which pushes the info button
        // to the row's end.
        Spacer(Modifier.weight(1f))
        IconButton(onClick = onInfoClick) { Icon(Icons.Filled.Info, "Info", tint = MaterialTheme.colorScheme.onSurface) }
    }
}
