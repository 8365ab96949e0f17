/*
 * Draws a close icon that clears the chosen filters when tapped.
 */
package app.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The filter bar's button that clears the filters chosen ([FilterBar]'s cleanFilter): a cross. */
@Composable
fun CleanFilterButton(cleanFilter: () -> Unit) {
    // No content description is set, and because padding follows clickable, the padded area, wider
    // at the start, also takes the tap.
    Icon(
        Icons.Filled.Close,
        contentDescription = null,
        modifier = Modifier.clickable(onClick = cleanFilter).padding(start = 16.dp, end = 8.dp),
        tint = MaterialTheme.colorScheme.onBackground,
    )
}
