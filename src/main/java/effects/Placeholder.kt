package effects

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** While [visible], the element is covered by a plain placeholder shape of the theme's variant surface colour. */
fun Modifier.placeholder(visible: Boolean): Modifier = composed {
    if (visible) background(MaterialTheme.colorScheme.surfaceVariant) else this
}
