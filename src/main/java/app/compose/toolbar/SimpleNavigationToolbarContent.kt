/*
 * Shows a 36dp icon button wrapping HeldCampaign with the given title resource and sticky
 * background colour. The button runs navigateToPageSearch when tapped and is enabled only while
 * isSticky is true.
 */
package app.compose.toolbar

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SimpleNavigationToolbarContent(
    visible: Boolean,
    navigateToPageSearch: () -> Unit,
    isSticky: Boolean,
    titleResId: Int,
    stickyBackgroundColor: Long,
) {
    // When visible is false nothing is emitted, so the toolbar slot stays empty.
    if (visible) {
        IconButton(
            onClick = navigateToPageSearch,
            modifier = Modifier
                .size(36.dp)
                .padding(start = 0.dp),
            enabled = isSticky,
        ) {
            HeldCampaign(
                titleResId = titleResId,
                stickyBackgroundColor = stickyBackgroundColor,
            )
        }
    }
}
