/*
 * Draws one part of a tab-bar item from a TabItem, either its icon through
 * ProgressSection.ProgressIcon or its upper-cased label, and passes the tinted flag to both.
 */
package app.tabs3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

// kind 0 draws the tab icon, kind 1 the tab label; any other kind redraws the icon.
class LoadingIndicatorLambda(val icon: TabItem, val tinted: Boolean, private val kind: Int = 2) {
    /**
     * kind is fixed at construction, so an instance left at the default of 2 always lands in the
     * icon branch.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> ProgressSection.ProgressIcon(icon, tinted)
            1 -> {
                // Kotlin's uppercase() does not depend on the locale, so the label's case does not
                // follow the device locale.
                val label: String = stringResource(icon.labelRes).uppercase()
                // A tinted label gets normal weight, and any other label keeps labelSmall's own
                // weight.
                val style: TextStyle =
                    if (tinted) MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Normal) else MaterialTheme.typography.labelSmall
                Text(
                    text = label,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = style
                )
            }

            else -> ProgressSection.ProgressIcon(icon, tinted)
        }
    }
}
