/*
 * Draws a content entry as a clickable card in a column: a 16:9 picture, a "▶ VIDEO" label only
 * for a VideoItem, a bold title, and the description when it has text. CardSize picks either a
 * fixed rail width or the full width. CardStyle, when given, replaces the theme's surface colours
 * for the card's background and text.
 */
package cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose2.loadSizedImage
import app.content4.ContentItem
import app.content4.VideoItem

/** How wide a content card is: the list's width, or a rail's card. */
enum class CardSize(val width: Dp?) { FullWidth(null), Rail(240.dp) }

/** A content card's colours: its background and its text. */
data class CardStyle(val background: Color, val content: Color)

/**
 * A content entry as a card: its picture (a video's marked by a play label), its title and its description;
 * [onClick] opens it.
 */
@Composable
fun ContentCard(item: ContentItem, onClick: () -> Unit, modifier: Modifier = Modifier, size: CardSize = CardSize.FullWidth, style: CardStyle? = null) {
    /**
     * Without a style, the background falls back to the theme's surface colour and the text to
     * onSurface. The play label ignores the style and always uses primary.
     */
    val background = style?.background ?: MaterialTheme.colorScheme.surface
    val content = style?.content ?: MaterialTheme.colorScheme.onSurface
    /**
     * A Rail card is fixed at 240dp, while FullWidth has a null width and so fills the available
     * width. The caller's modifier comes before width, background and click.
     */
    Column(
        modifier
            .then(size.width?.let { Modifier.width(it) } ?: Modifier.fillMaxWidth())
            .background(background)
            .clickable(onClick = onClick),
    ) {
        // A null url is passed on as an empty string. The height follows the width at 16:9, so a
        // 240dp rail card gets a 135dp picture.
        loadSizedImage(item.url.orEmpty(), Modifier.fillMaxWidth().aspectRatio(16 / 9f))
        if (item is VideoItem) {
            Text("▶ VIDEO", Modifier.padding(start = 8.dp, top = 8.dp), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelSmall)
        }
        // Long titles stop at three lines and end in an ellipsis.
        Text(
            item.title,
            Modifier.padding(8.dp),
            color = content,
            fontWeight = FontWeight.Bold,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleSmall,
        )
        // A null or blank description leaves out the whole Text, so no empty padded line is drawn.
        item.description?.takeIf { it.isNotBlank() }?.let {
            Text(it, Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp), color = content, style = MaterialTheme.typography.bodySmall)
        }
    }
}
