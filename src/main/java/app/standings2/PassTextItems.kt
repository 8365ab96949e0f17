/*
 * Provides caption-style text composables. ItemWithSubtitle lays out a primary and a secondary
 * text in a centred Row, separated by a fixed gap, and reversed only swaps their order. The
 * primary text always uses captionTextCreate with true and an unspecified colour, and the
 * secondary uses false with onSurfaceVariant. Caption shows a single text in the primary caption
 * style with a fixed colour.
 */
package app.standings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.colors.CaptionTextColor
import app.ui.helpers.ViewUtils

object PassTextItems {

    /**
     * Kept as a plain float and converted with .dp at each Spacer, so 7f gives a 7dp gap.
     */
    val spacing = 7f

    /**
     * Row measures children without weights in order against the remaining width. The first text
     * can therefore claim most of the space, and the later one then ellipsizes or gets no width.
     */
    @Composable
    fun ItemWithSubtitle(
        modifier: Modifier,
        primaryText: String,
        secondaryText: String,
        horizontalArrangement: Arrangement.Horizontal,
        reversed: Boolean = false
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Only the order changes: when reversed is true the secondary text comes first and is
            // measured first, while styles and colours stay tied to primary and secondary.
            if (reversed) {
                Text(
                    text = secondaryText,
                    style = ViewUtils.captionTextCreate(
                        MaterialTheme.typography,
                        false
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.width(spacing.dp))
                Text(
                    text = primaryText,
                    style = ViewUtils.captionTextCreate(
                        MaterialTheme.typography,
                        true
                    ),
                    color = Color.Unspecified,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            } else {
                Text(
                    text = primaryText,
                    style = ViewUtils.captionTextCreate(
                        MaterialTheme.typography,
                        true
                    ),
                    color = Color.Unspecified,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.width(spacing.dp))
                Text(
                    text = secondaryText,
                    style = ViewUtils.captionTextCreate(
                        MaterialTheme.typography,
                        false
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }

    /**
     * Uses the same style as the primary text, but with CaptionTextColor and an alignment the
     * caller chooses. Long text is cut to one line with an ellipsis.
     */
    @Composable
    fun Caption(modifier: Modifier, textAlign: TextAlign, text: String) {
        Text(
            text = text,
            modifier = modifier,
            style = ViewUtils.captionTextCreate(
                MaterialTheme.typography,
                true
            ),
            color = CaptionTextColor,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
