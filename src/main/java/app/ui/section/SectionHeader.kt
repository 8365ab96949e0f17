/*
 * Builds a section's header row and a fixed-size block that stands in for it while the section
 * loads.
 */
package app.ui.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.placeholder.TextValue
import app.ui.button.ViewAllButton
import com.fennovex.officialmotogp.R

/** A section's title, with its "view all" link at the end when [showViewAll] is set. */
@Composable
fun SectionHeader(title: TextValue, showViewAll: Boolean, modifier: Modifier = Modifier, onViewAll: () -> Unit) {
    // With SpaceBetween and a weighted title, the view-all button stays at the row's end.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the title all remaining width, so a long title shrinks or wraps instead
        // of pushing the button off the row.
        Text(
            text = title.resolveComposable().uppercase(),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.ExtraBold,
            color = MaterialTheme.colorScheme.onBackground,
        )
        // The link's label is always the same view-all string resource, whatever the section.
        if (showViewAll) ViewAllButton(TextValue(resId = R.string.home_news_listing_view_all), onViewAll)
    }
}

/** The place of a section's title while the section loads. */
@Composable
fun SectionHeaderPlaceholder(modifier: Modifier = Modifier) {
    // A 160 by 20 dp block in the surface variant colour; it does not follow the title's length or
    // font size.
    Box(modifier.width(160.dp).height(20.dp).background(MaterialTheme.colorScheme.surfaceVariant))
}
