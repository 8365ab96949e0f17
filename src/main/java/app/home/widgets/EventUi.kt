/*
 * Compose building blocks for the home event bar and event card. They share two text styles and
 * theme brushes. `LiveStatusBar` picks its brush and background drawable from the event status.
 * `EventRow`, `FinishedBadge` and `LiveButton` each lay out one horizontal row. `EventCard` wraps
 * status and destination in updated `State` objects and remembers a `ConstraintSet` keyed on four
 * layout ids. It passes those ids, the constraint set and the states into its content, which
 * places children by id. `addEventItems` adds a single lazy-list item.
 */
package app.home.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintSet
import buttons.ClickableTextButton
import app.ui5.SmallButtonStyle
import app.util6.SharedUtils
import com.fennovex.officialmotogp.R
import common.applyTextStyleSize
import common.shimmerPlaceholder
import app.home.model.EventBarModel
import app.home.model.EventStatus
import images.NetworkImage
import labels.toButtonText
import lists.LazyListItemsScope
import app.cms.nam.PromoWidgetData
import theme.BrushLight
import theme.BrushMuted
import app.theme2.FontFamilies
import java.util.Locale

/**
 * `lineHeight` equals `fontSize`, so single-line labels get no extra vertical space. `EventRow`
 * applies this style through `applyTextStyleSize`.
 */
@JvmField
val labelStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = x3.u_2.I,
    fontFamily = FontFamilies.labelFont,
    letterSpacing = 0.42.sp,
    lineHeight = 14.sp,
)

/**
 * The line height is 1.2 times the font size: 14 × 1.2 = 16.8sp.
 */
@JvmField
val titleStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = x3.u_2.I,
    fontFamily = FontFamilies.titleFont,
    lineHeight = 16.8.sp,
)

@Composable
fun LiveStatusBar(modifier: Modifier, status: EventStatus) {
    // Both `LIVE` and `IN_BETWEEN` count as live. Every other status gets the light brush and the
    // default background drawable.
    val isLive = status == EventStatus.LIVE || status == EventStatus.IN_BETWEEN
    val brush = if (isLive) BrushMuted else BrushLight

    Box(
        modifier = modifier.fillMaxWidth().background(brush),
        contentAlignment = i2.d_2.f,
    ) {
        val backgroundRes = if (isLive) R.drawable.bg_event_bar_live else R.drawable.bg_event_bar
        // `matchParentSize` makes the image follow the Box's size without adding to it, so the
        // bar's height comes from the caller's modifier.
        Image(
            painter = painterResource(backgroundRes),
            contentDescription = null,
            modifier = Modifier.matchParentSize().align(i2.d_2.c),
            contentScale = g3.h_2.f,
        )
    }
}

@Composable
fun EventRow(modifier: Modifier, event: EventBarModel) {
    val imageUrl = event.eventImageUrl
    Row(
        modifier = modifier.fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = l0.k_2.e,
        verticalAlignment = i2.d_2.J,
    ) {
        // A blank or whitespace-only URL skips the image, so the title then starts right at the
        // 16dp padding.
        if (!imageUrl.isBlank()) {
            NetworkImage(
                modifier = Modifier.padding(end = 8.dp),
                imageUrl = imageUrl,
            )
        }
        // A blank description, such as "  ", falls back to `eventSubtitleAlt`.
        val title = event.eventDescription.ifBlank { event.eventSubtitleAlt }
        // Weight with `fill = false` lets a long title shrink and ellipsize to one line, keeping
        // the chevron visible, while a short title is not stretched.
        Text(
            text = title,
            modifier = Modifier.weight(1.0F, fill = false),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = x3.u_2.I,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = applyTextStyleSize(labelStyle),
        )
        val chevronModifier = Modifier.padding(start = 4.dp).size(20.dp)
        Icon(
            painter = painterResource(R.drawable.ic_right_chevron),
            contentDescription = null,
            modifier = chevronModifier,
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}

@Composable
fun FinishedBadge(modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = l0.k_2.e,
        verticalAlignment = i2.d_2.J,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_flag),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface),
        )
        val label = stringResource(R.string.home_event_finished_label)
        Text(
            text = label,
            modifier = Modifier.padding(start = 8.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = x3.u_2.I,
            style = applyTextStyleSize(MaterialTheme.typography.bodyMedium),
        )
    }
}

@Composable
fun LiveButton(modifier: Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = l0.k_2.e,
        verticalAlignment = i2.d_2.J,
    ) {
        // `Locale.ROOT` keeps the uppercase result independent of the device locale, for example
        // Turkish dotted and dotless i.
        val label = stringResource(R.string.home_event_live_label)
            .uppercase(Locale.ROOT)
        ClickableTextButton(
            text = toButtonText(label),
            style = SmallButtonStyle.Live,
            types = EventUiSingletons.liveButtonContent,
            onClick = onClick,
        )
    }
}

@Composable
fun LoadingPlaceholder() {
    // Fixed 125dp shimmering box, so loading rows have a stable height before data arrives.
    Box(
        modifier = Modifier.fillMaxWidth()
            .height(125.dp)
            .shimmerPlaceholder(showShimmer = true),
    )
}

@Composable
fun EventCard(event: EventBarModel, onClick: () -> Unit) {
    // These `State` objects keep the same identity across recompositions while their values follow
    // the latest `event`. Readers see current values when they read them.
    val status = rememberUpdatedState(event.statusState)
    val actionText = rememberUpdatedState(event.currentDestination)
    // The four id strings name the layout children and must match between the constraint set and
    // the card content.
    val (nameId, bodyTitleId, typeUiId, backgroundId) =
        listOf("nameId", "bodyTitleId", "typeUiId", "backgroundId")
    // Layout ids are resolved against this constraint set by the card content
    val constraintSet = ConstraintSet(
        remember(nameId, bodyTitleId, typeUiId, backgroundId, status) {
            EventCardConstraints(nameId, bodyTitleId, typeUiId, backgroundId, status, 0)
        }
    )

    // The content receives the click handler, the constraint set, every id and both states, so it
    // can place children by id and react to updates.
    SharedUtils.Container(
        showOverlay = true,
        content = rememberComposableLambda(
            1970807149,
            true,
            EventCardContent(
                onClick,
                constraintSet,
                backgroundId,
                nameId,
                event,
                bodyTitleId,
                typeUiId,
                status,
                actionText,
            ),
        ),
    )
}

/**
 * Adds exactly one item, with no key, whose content is a `LazyListItemsScope` built from the
 * widget data and the callback.
 */
fun addEventItems(
    items: LazyListScope,
    list: PromoWidgetData,
    function: (Any?) -> Unit,
) {
    val itemContent = LazyListItemsScope(3, list, function)
    items.item(
        content = composableLambdaInstance(68034864, true, itemContent)
    )
}
