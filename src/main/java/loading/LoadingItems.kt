package loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A rail's cards while it loads: plain shapes of the cards' size. */
fun LazyListScope.loadingCollectionItems() = items(4) {
    Box(Modifier.size(240.dp, 180.dp).background(MaterialTheme.colorScheme.surfaceVariant))
}
