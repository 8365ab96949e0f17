/*
 * Builds the per-index content lambdas and a click adapter used by lazy lists. Quick links become
 * ActionCards whose clicks go through a remembered ClickAction. A timing row shows the position, a
 * number badge in the rider's colors, a shortened name and a right-aligned cell with a lap time,
 * lap difference or gap. Each returned lambda reads its captured list at the index the list passes
 * in, so that index must be in range.
 */
package app.dorrolin

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.divider.RowDivider
import app.home.model.QuickLinkEntity
import app.modifier.thenIfNotNull
import app.theme2.FontFamilies
import app.theme2.ThemeColors
import app.timing.HeaderAndTimingsEntity
import app.timing.RiderStatus
import app.timing.SessionType
import app.timing.TimingLiteEntity
import app.ui.gesture.DraneRenItemClick
import draneren.DraneRenTabScreenState
import app.util.parseHexColor
import com.fennovex.officialmotogp.R
import app.content4.ContentType

/**
 * remember keyed on onClick and item keeps one ClickAction per pairing across recompositions, so
 * ActionCard receives a stable click lambda. Kind 0 makes it pass the item itself to onClick.
 */
internal fun quickLinkItemContent(
    items: List<QuickLinkEntity>,
    onClick: (QuickLinkEntity) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    ActionCard(
        Modifier,
        item.title,
        item.iconUrl.orEmpty(),
        remember(onClick, item) { ClickAction(onClick, 0, item) },
    )
}

internal fun timingItemContent(
    timings: List<TimingLiteEntity>,
    headerAndTimings: HeaderAndTimingsEntity,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val rider = timings[index]
    val sessionType = headerAndTimings.header.sessionType
    Row(
        modifier = Modifier
            .background(ThemeColors.TimingRowBackground)
            // every row except the last one gets a divider
            .thenIfNotNull(if (index != headerAndTimings.timings.lastIndex) RowDivider else null)
            .animateItem(fadeInSpec = tween(durationMillis = 250, easing = FastOutLinearInEasing)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(16.dp))
        // A position of 0 or below is treated as missing and replaced by list order, e.g. index 2
        // with position 0 shows 3.
        val position = if (rider.position <= 0) index + 1 else rider.position
        val positionText = position.toString()
        Text(
            text = positionText,
            modifier = Modifier.width(28.dp),
            color = Color(ThemeColors.ColorWhite.toULong()),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamilies.DisplayFont,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp,
        )
        Spacer(Modifier.width(8.dp))
        // Badge colors are stored without the hash sign, so it is prepended before parsing, e.g.
        // FF0000 becomes #FF0000.
        Text(
            text = rider.riderNumber,
            modifier = Modifier
                .width(54.dp)
                .background(parseHexColor("#" + rider.color), RectangleShape)
                .padding(8.dp),
            style = TextStyle(
                color = parseHexColor("#" + rider.textColor),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamilies.DisplayFont,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
            ),
        )
        Spacer(Modifier.width(8.dp))
        // Only the first name's initial is shown, e.g. Marc becomes "M. ". first() throws if
        // riderName is empty.
        Text(
            text = "${rider.riderName.first()}. ",
            color = Color(ThemeColors.ColorWhite.toULong()),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamilies.TextFont,
            lineHeight = 16.sp,
        )
        // Surnames are lowercased, then each space-separated word gets a capital first letter,
        // e.g. DI GIANNANTONIO becomes Di Giannantonio.
        Text(
            text = rider.riderSurname.lowercase().split(" ").joinToString(" ") { word ->
                word.replaceFirstChar { it.uppercase() }
            },
            color = Color(ThemeColors.ColorWhite.toULong()),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamilies.TextFont,
            lineHeight = 16.sp,
        )
        // The weighted spacer takes all leftover width, which pushes the last text to the row's
        // right end.
        Spacer(Modifier.weight(1f))

        // Branches are checked in order and the first match wins, so a race rider who is not
        // classified shows nothing even in first place.
        val hasLapDifferenceText: String = when {
            rider.status != RiderStatus.CLASSIFIED && SessionType.isRace(sessionType) -> ""
            // The leader shows a lap time instead of a gap.
            rider.position == 1 -> rider.lapTime
            SessionType.isRace(sessionType) &&
                rider.hasPositiveLapDifference -> {
                // A lap difference above 1 uses the plural string with the count, e.g. 3 gives the
                // multiple-lap text with 3. Otherwise the single-lap text is used.
                if (rider.lapDifference > 1) {
                    stringResource(
                        R.string.live_timing_lite_lap_difference_multiple,
                        rider.lapDifference.toString(),
                    )
                } else {
                    stringResource(R.string.live_timing_lite_lap_difference_single)
                }
            }

            // A non-empty gapPrevious is shown with a plus sign, e.g. 1.234 becomes +1.234, and an
            // empty one leaves the cell blank.
            rider.gapPrevious.isNotEmpty() -> "+${rider.gapPrevious}"
            else -> ""
        }

        Text(
            text = hasLapDifferenceText,
            color = Color(ThemeColors.ColorWhite.toULong()),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamilies.TextFont,
            lineHeight = 22.sp,
        )
        Spacer(Modifier.width(16.dp))
    }
}

/**
 * Turns a callback taking title, rail position, item position and type into one DraneRenItemClick,
 * in a different argument order. The last flag is true unless tab.isVideoPassTab is set, and tab
 * is read when the click fires.
 */
internal fun draneRenClickHandler(
    onClickCallback: (DraneRenItemClick) -> Unit,
    tab: DraneRenTabScreenState,
): (String, Int, Int, ContentType) -> Unit = { title, railPosition, itemPosition, type ->
    onClickCallback(
        DraneRenItemClick(
            railPosition,
            itemPosition,
            type,
            title,
            !tab.isVideoPassTab,
        )
    )
}
