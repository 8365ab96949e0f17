/*
 * Builds clickable cards made of a 16:9 image area with an overlay drawn over it, followed by
 * footer content below. labeledButton and previewButton both delegate to actionButton, which sets
 * the width from the style, draws the background, clips to the shape and handles clicks. In
 * inspection mode a gray box takes the place of the remote image.
 */
package app.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import app.content4.ContentItem
import app.placeholder.PlaceholderType
import app.placeholder.ColorPlaceholder
import app.placeholder.StaticPlaceholder
import app.widget.RemoteImage

// Width of a card whose style uses a fixed width.
val cardWidth = 280.dp

@Composable
fun labeledButton(
    contentItem: ContentItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: CardStyle,
    shape: Shape = RoundedCornerShape(4),
    color: Color = MaterialTheme.colorScheme.surface,
    footer: CardFooter = ActionCardDefaults.footer,
) {
    // The item's imageUrl is passed through the text parameter, which actionButton uses as the
    // image source. The footer and the badge overlay are built from the same item and style.
    actionButton(
        onClick = onClick,
        content = { CardFooterContent(contentItem, style, footer) },
        modifier = modifier,
        style = style,
        text = contentItem.imageUrl,
        overlay = { CardBadge(contentItem, style) },
        shape = shape,
        color = color,
    )
}

@Composable
fun actionButton(
    onClick: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier,
    style: CardStyle,
    text: String? = null,
    icon: PlaceholderType = ColorPlaceholder(MaterialTheme.colorScheme.onSurfaceVariant),
    overlay: @Composable BoxScope.() -> Unit,
    shape: Shape = RoundedCornerShape(4),
    color: Color = MaterialTheme.colorScheme.surface,
) {
    // The first style uses a fixed card width, the second fills the available width.
    val widthModifier = when (style.ordinal) {
        0 -> Modifier.width(cardWidth)
        1 -> Modifier.fillMaxWidth(1f)
        else -> throw NoWhenBranchMatchedException()
    }
    // The background is drawn with the shape before clip, and clickable comes after clip, so the
    // click indication is confined to the shape.
    Column(
        modifier = modifier
            .then(widthModifier)
            .background(color, shape)
            .clip(shape)
            .clickable { onClick() },
    ) {
        // The overlay is drawn after the image inside the same Box, so it sits on top of the
        // image.
        Box {
            if (LocalInspectionMode.current) {
                // The gray box keeps the 16:9 proportion, so the card has the same layout without
                // loading any image.
                Box(Modifier.background(Color.Gray, RectangleShape).aspectRatio(16f / 9f))
            } else {
                // A null text becomes an empty string, and icon is passed on to RemoteImage
                // unchanged.
                RemoteImage(text ?: "", Modifier.aspectRatio(16f / 9f), icon)
            }
            overlay()
        }
        content()
    }
}

@Composable
fun previewButton(
    modifier: Modifier = Modifier,
    style: CardStyle,
) {
    // This call uses an empty click handler and the default shape and color, and it leaves text
    // null. Outside inspection mode, the image source is therefore an empty string, with
    // StaticPlaceholder as the icon.
    actionButton(
        onClick = {},
        content = { PreviewCardFooter(style) },
        modifier = modifier,
        style = style,
        icon = StaticPlaceholder,
        overlay = ActionCardDefaults.overlay,
    )
}
