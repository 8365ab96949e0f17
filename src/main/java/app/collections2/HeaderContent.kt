/*
 * Emits the eight children of the race-card header, each tagged with the layoutId that
 * HeaderConstraintSet positions. Because ConstraintLayout draws children in the order they are
 * emitted, the background image lies under the gradient box, and the badge, title, flag/date row,
 * sponsor tag and track image draw over both. Null image URLs and a null sponsor name become empty
 * strings. Hiding the sponsor and track is left to the constraint set, which reads separate states
 * derived from the same data.
 */
package app.collections2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextOverflow
import app.collections3.GpEntity
import app.holder.ResourceHolder
import app.ui.helpers.RemoteImage
import app.placeholder.ColorPlaceholder
import app.ui.image.DefaultPlaceholder
import app.ui.sponsor.SponsorTag
import app.ui.theme.AppColors
import app.ui.typography.cardTitle
import com.fennovex.officialmotogp.R
import app.layout.h_2

@Composable
internal fun HeaderContent(
    lineId: String,
    modifier: Modifier,
    backgroundId: String,
    data: GpEntity,
    gradientId: String,
    numberId: String,
    titleId: String,
    flagDateId: String,
    sponsorId: String,
    trackId: String
) {
    // The thin bottom line; every other child is placed relative to its top edge.
    PaddedBox(Modifier.layoutId(lineId))

    val placeholderColor = AppColors.imagePlaceholder
    RemoteImage(
        data.event.backgroundImage ?: "",
        modifier.layoutId(backgroundId),
        placeholder = ColorPlaceholder(placeholderColor),
        error = ColorPlaceholder(placeholderColor)
    )

    BackgroundBox(Modifier.layoutId(gradientId))

    GpNumberBadge(Modifier.layoutId(numberId), data.number, data.event.accentColor())

    // The event name is uppercased before display, and any overflow is cut off with an ellipsis.
    Text(
        text = data.event.name.uppercase(),
        modifier = Modifier.layoutId(titleId),
        color = AppColors.textPrimary,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.cardTitle()
    )

    GpTitleBlock(Modifier.layoutId(flagDateId), data.flagUrl, data.dates)

    // The sponsor tag is always emitted, even with an empty name, and is marked Gone by the
    // constraint set when the name is blank.
    SponsorTag(
        Modifier.layoutId(sponsorId),
        data.event.sponsorName ?: "",
        ResourceHolder.fromRes(R.string.title_sponsor)
    )

    RemoteImage(
        data.trackImage ?: "",
        modifier.layoutId(trackId),
        placeholder = DefaultPlaceholder,
        contentScale = h_2.b,
        contentDescription = null
    )
}
