/*
 * Draws a loading placeholder as a rounded bar that is half as wide as its space, 24dp tall and
 * tinted with the theme's surface variant.
 */
package placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A title's place while it loads: a bar of a title's height. */
@Composable
fun TitlePlaceholder(modifier: Modifier?) {
    // A null modifier falls back to the empty Modifier, so a caller's modifier comes first and the
    // width, height and background are always added after it.
    Box((modifier ?: Modifier).fillMaxWidth(0.5f).height(24.dp).background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(4.dp)))
}
