/*
 * Builds the race card and its parts. RaceCard derives three visibility flags from the entity,
 * wraps them in a HeaderConstraintSet and hands that to a ConstraintLayout, whose children come
 * from HeaderContent using the same eight id strings. HeaderContent in turn uses the badge, title
 * block, gradient box and line composables defined further down. Inactive cards and separators are
 * drawn at half opacity and, unlike active ones, are not stretched to the full width.
 */
package app.collections2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import app.collections3.GpEntity
import app.ui.badge.BadgeHelper
import app.ui.badge.BadgeText
import app.ui.badge.anchorBadge
import app.ui.helpers.RemoteImage
import app.ui.helpers.scaled
import app.ui.helpers.shimmerPlaceholder
import app.ui.helpers.thenIf
import app.ui.theme.AppColors
import app.ui.typography.dateLabel
import com.fennovex.officialmotogp.R
import p2.y_2

/**
 * Renders one clickable card. The click is attached whether the card is active or not.
 */
@Composable
internal fun RaceCard(
    modifier: Modifier = Modifier,
    isActive: Boolean = true,
    data: GpEntity,
    onClick: () -> Unit
) {
    // Each id is read back by index below and passed to both the constraint set and the content,
    // so the two always refer to the same strings.
    val ids = listOf(
        "gp_number_id", "gp_title_id", "gp_flag_date_id", "gp_sponsor_id",
        "gp_track_id", "gp_background_id", "gp_gradient_id", "gp_line_id"
    )
    val numberId = ids[0]
    val titleId = ids[1]
    val flagDateId = ids[2]
    val sponsorId = ids[3]
    val trackId = ids[4]
    val backgroundId = ids[5]
    val gradientId = ids[6]
    val lineId = ids[7]

    // Keyed on data, so a new entity yields new State objects. Those new objects change the keys
    // of the remember below, which then builds a new constraint set.
    val hasSponsor = remember(data) {
            derivedStateOf { (!data.event.sponsorName.isNullOrBlank()) }
    }

    val hasTrack = remember(data) { derivedStateOf { !data.trackImage.isNullOrBlank() } }

    val hasFlag = remember(data) { derivedStateOf { (!data.flagUrl.isNullOrBlank()) } }

    // Apart from the three flag states, every key is a constant string, so the set is rebuilt only
    // when the data changes. It reads the three flags through their State objects whenever it is
    // invoked.
    val headerIds = remember(
        numberId,
        titleId,
        flagDateId,
        sponsorId,
        trackId,
        backgroundId,
        gradientId,
        lineId,
        hasTrack,
        hasSponsor,
        hasFlag
    ) {
        HeaderConstraintSet(
            numberId,
            titleId,
            flagDateId,
            sponsorId,
            trackId,
            backgroundId,
            gradientId,
            lineId,
            hasTrack = hasTrack,
            hasSponsor = hasSponsor,
            hasFlag = hasFlag
        )
    }

    ConstraintLayout(
        constraintSet = ConstraintSet(headerIds),
        modifier = modifier
            .thenIf(isActive) { it.fillMaxWidth() }
            .thenIf(!isActive) { it.alpha(0.5f) }
            .clickable { onClick() }
    ) {
        HeaderContent(
            lineId,
            Modifier,
            backgroundId,
            data,
            gradientId,
            numberId,
            titleId,
            flagDateId,
            sponsorId,
            trackId
        )
    }

}

@Composable
internal fun Separator(isActive: Boolean = true) {

    Box(
        Modifier
            .thenIf(isActive) { it.fillMaxWidth() }
            .thenIf(!isActive) { it.alpha(0.5f) }
            .shimmerPlaceholder(visible = true, shape = y_2.b)
    )
}

@Composable
internal fun GpNumberBadge(
    modifier: Modifier,
    number: String,
    title: String
) {

    val displayText = if (number.isBlank()) {
        stringResource(R.string.gp_default_number)
    } else {
        number
    }

    anchorBadge(
        text = BadgeText(displayText.uppercase()),
        modifier = modifier,
        helper = title.takeIf { it.isNotBlank() }?.let { BadgeHelper(it) }
    )
}

@Composable
internal fun GpTitleBlock(
    modifier: Modifier,
    title: String?,
    subtitle: String
) {

    Row(
        modifier = modifier.padding(vertical = 3.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!title.isNullOrBlank()) {
            RemoteImage(
                title,
                Modifier
                    .height(18.dp)
                    .width(27.dp)
                    .clip(RoundedCornerShape(4))
            )
        }
        if (!subtitle.isBlank()) {
            Text(
                text = subtitle,
                color = AppColors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.dateLabel.copy(fontWeight = FontWeight.F).scaled()
            )
        }
    }
}

@Composable
internal fun BackgroundBox(
    modifier: Modifier
) {

    Box(
        modifier
            .fillMaxSize()
            .background(AppColors.gradientBase)
            .background(AppColors.gradientOverlay)
    )
}

@Composable
internal fun PaddedBox(
    modifier: Modifier
) {
    Box(
        modifier
            .fillMaxWidth()
            .height(6.dp)
            .background(AppColors.lineColor)
    )
}
