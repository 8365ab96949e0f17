/*
 * Lays out a section title row: the upper-cased title, then caller-supplied trailing content, then
 * an optional arrow button. The title takes `weight(1f)`, so the trailing content and the button
 * keep their own width and the title ellipsizes after three lines. `renderSection` in Section.kt
 * uses this row and passes its subtitle as the trailing content.
 */
package app.ui.render

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.FontFamilies
import app.placeholder.TextValue
import app.ui.units.headerLetterSpacing
import app.compose2.applyTextStyleSize
import java.util.Locale

/**
 * Rail title row: the upper-cased [title], then [headerContent], then a 40dp
 * "View all" button invoking [onViewAllClick] when [viewAll] is set.
 */
@Composable
fun RailTitle(
    title: TextValue,
    viewAll: Boolean,
    padding: Modifier,
    onViewAllClick: () -> Unit,
    headerContent: @Composable RowScope.() -> Unit,
) {
    // The caller's modifier is applied to the whole row, so the caller controls outer spacing;
    // vertical centering lines up the smaller subtitle text and the 40dp button with the title.
    Row(
        modifier = padding,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Upper-casing with `Locale.ROOT` keeps the result independent of the device locale. For
        // example, "title" becomes "TITLE" even under a Turkish locale.
        Text(
            text = title.resolveComposable().uppercase(Locale.ROOT),
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 10.dp),
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.DisplayFont,
                letterSpacing = headerLetterSpacing(),
                lineHeight = 19.2.sp,
            ).applyTextStyleSize(),
        )
        // Runs in `RowScope` between the title and the button, so it may use row modifiers such as
        // `align`.
        headerContent()
        // When `viewAll` is false, no button is drawn and the weighted title extends to the row's
        // end.
        if (viewAll) {
            IconButton(
                onClick = { onViewAllClick() },
                modifier = Modifier.size(40.dp),
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                )
            }
        }
    }
}
