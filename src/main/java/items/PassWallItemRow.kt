/*
 * Lays out one pass wall entry as a padded row, with a fixed verified icon beside a column holding
 * the item's title and subtitle, both resolved inside composition.
 */
package items

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import bravator.model.BravaTorInfoItem
import com.fennovex.officialmotogp.R

/** A row of a pass wall: the verified icon, then the item's title over its subtitle. */
@Composable
fun PassWallItemRow(item: BravaTorInfoItem) {
    // Full width, with 16dp side padding, 8dp vertical padding and 12dp between the icon and the
    // text.
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // It has no content description, so accessibility services treat the icon as decorative.
        Image(painterResource(R.drawable.ic_verified), null, Modifier.size(24.dp))
        Column {
            Text(item.title.resolveComposable(), color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            // The subtitle uses the title's white at 80% opacity, in a smaller body style.
            Text(item.subtitle.resolveComposable(), color = Color.White.copy(alpha = 0.8f), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
