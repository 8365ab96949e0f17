/*
 * Draws a promo widget in Jetpack Compose from a BulletDescriptionData whose dataType is loading,
 * empty or holding a SinglePromoEntity. renderWidget is the entry point and picks a shimmer
 * skeleton, nothing, or a product card. The card stacks an optional 16:9 image, an uppercased
 * title, a description drawn either as a checked bullet list or as plain text, and an optional
 * call-to-action row that hands the whole entity back through the caller's callback. The skeleton
 * repeats the card's sections as grey shimmering blocks.
 */
package nam.widget.ui

import action.ctaAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennovex.officialmotogp.R
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import common.RemoteImage
import app.compose2.shimmerPlaceholder as shimmer
import components.ListItem
import app.model2.BulletList
import app.model2.SinglePromoEntity
import app.model2.TextEntity
import app.nam.widgets.BulletDescriptionData
import app.theme2.FontFamilies
import theme.ThemeImages
import uimodel.ImagePlaceholder

object NamWidgetRenderer {

    /**
     * Regular style used, despite its name, for the description message and each checklist line;
     * the 25.2sp line height is 1.4 times the 18sp size.
     */
    val titleStyle = TextStyle(
        fontSize = 18.sp,
        fontFamily = FontFamilies.TextFont,
        lineHeight = 25.2.sp
    )

    /**
     * Bold display style used for the uppercased card title; the 19.2sp line height is 1.2 times
     * the 16sp size.
     */
    val bodyStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamilies.DisplayFont,
        lineHeight = 19.2.sp
    )

    /**
     * The callback receives the same entity that was drawn, not just its URL, so the caller
     * decides what to do on a click.
     */
    @Composable
    fun renderProductCard(entity: SinglePromoEntity, onCTAClicked: (SinglePromoEntity) -> Unit) {
        // Padding comes before clip, so the 4dp rounded corners are cut inside the 16dp side
        // margins rather than on the outer edge.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(4.dp)),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // With no image URL there is no image box at all, and the title moves to the top of
            // the card.
            entity.imageUrl?.let { url ->
                Box(
                    modifier = Modifier
                        .aspectRatio(16f / 9f)
                        .clip(RoundedCornerShape(4.dp))
                ) {
                    if (LocalInspectionMode.current) {
                        // Previews show a plain box instead of loading the image
                        Box(Modifier.fillMaxSize().background(Color.Gray, RectangleShape))
                    } else {
                        RemoteImage(url, Modifier.fillMaxSize(), ImagePlaceholder(ThemeImages.placeholder))
                    }
                }
            }
            // Only top padding here; spacedBy puts 16dp between title, description and CTA but
            // adds none after the last child.
            Column(
                modifier = Modifier.padding(top = 16.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    text = entity.title.uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = bodyStyle
                )

                // Binding the description to a local val lets the type checks smart-cast it; a
                // null description draws nothing and so adds no gap.
                when (val description = entity.description) {
                    is BulletList -> renderCheckList(description, modifier = Modifier.fillMaxWidth())
                    is TextEntity -> renderMessage(description, modifier = Modifier.fillMaxWidth())
                    null -> {}
                }

                // The CTA row appears only when both URL and label are present, so a label with no
                // URL shows no button.
                if (entity.ctaUrl != null && entity.ctaText != null) {
                    ListItem(
                        action = ctaAction(entity.ctaText),
                        onClick = { onCTAClicked(entity) }
                    )
                }
            }
        }
    }

    /**
     * Draws free-form description text in the muted onSurfaceVariant colour; the caller supplies
     * the width through the modifier.
     */
    @Composable
    fun renderMessage(textEntity: TextEntity, modifier: Modifier) {
        Text(
            text = textEntity.text,
            modifier = modifier,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = titleStyle
        )
    }

    /**
     * One row per string in list, 16dp apart; an empty list yields an empty column that still
     * takes a slot in the parent's spacing.
     */
    @Composable
    fun renderCheckList(entity: BulletList, modifier: Modifier) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            entity.list.forEach { text ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 16dp primary circle with the 12dp check centred leaves a 2dp ring;
                    // alignByBaseline here and on the text overrides the row's CenterVertically
                    // for these children.
                    Box(
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.primary, CircleShape)
                            .size(16.dp)
                            .alignByBaseline(),
                        contentAlignment = Alignment.Center
                    ) {
                        // A null contentDescription marks the icon as decorative, so screen
                        // readers read only the text beside it.
                        Icon(
                            painter = painterResource(R.drawable.ic_check),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                    // weight(1f) gives the text all the width left after the icon and the 8dp gap,
                    // so long items wrap instead of pushing the icon out.
                    Text(
                        modifier = Modifier.weight(1f).alignByBaseline(),
                        text = text,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = titleStyle
                    )
                }
            }
        }
    }

    /**
     * A 16:9 block stands for the image, a 20dp bar for the title, a 40dp bar for the description
     * and a 120 by 40dp pill for the CTA, each shimmering in onSurface at 10% alpha.
     */
    @Composable
    fun renderLoadingPlaceholder() {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(4.dp)),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .aspectRatio(16f / 9f)
                    .shimmer(true, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f))
            )
            // Unlike the card, the padding here is vertical, so 16dp is also added below the pill.
            Column(
                modifier = Modifier.padding(vertical = 16.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .shimmer(true, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f))
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .shimmer(true, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f))
                )
                Box(
                    modifier = Modifier
                        .width(120.dp)
                        .height(40.dp)
                        .clip(CircleShape)
                        .shimmer(true, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f))
                )
            }
        }
    }

    /**
     * Callers pass the widget data and the CTA handler; the handler can only be reached once the
     * data is loaded.
     */
    @Composable
    fun renderWidget(
        bulletDescriptionData: BulletDescriptionData,
        onCTAClicked: (entity: SinglePromoEntity) -> Unit
    ) {
        // Empty draws nothing, so the widget takes no space; the star projection matches Empty
        // with any type argument.
        when (val dataType = bulletDescriptionData.dataType) {
            is NamWidgetDataType.Data -> {
                // Data carries the SinglePromoEntity to show in its value property.
                renderProductCard(dataType.value, onCTAClicked)
            }

            is NamWidgetDataType.Empty<*> -> {
            }

            // Loading is matched as a single object, so no type test is needed.
            NamWidgetDataType.Loading -> {
                renderLoadingPlaceholder()
            }
        }

    }
}
