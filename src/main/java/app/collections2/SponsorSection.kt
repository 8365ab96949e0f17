/*
 * Draws one Grand Prix promo card as separate children, each tagged with a layoutId taken from a
 * constructor string, so an enclosing layout can place each piece by that id. invoke reads
 * everything it shows from sponsorData: the promo image, number badge, title, flag and date,
 * sponsor logo and track image. The titleStyle modifier is shared by both images, which differ
 * only in their layout id and placeholders.
 */
package app.collections2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextOverflow
import app.collections3.GpEntity
import app.compose2.loadSizedImage
import app.consent.webview.WebViewStrings
import app.placeholder.ColorPlaceholder
import app.placeholder.PlaceholderType
import app.sponsor.SponsorComposables
import app.theme2.ThemeColors
import app.ui.helpers.ViewUtils
import com.fennovex.officialmotogp.R
import java.util.Locale

class SponsorSection(
    private val themeState: MutableState<Unit>,
    private val title: String,
    private val titleStyle: Modifier,
    private val subtitle: String,
    private val sponsorData: GpEntity,
    private val viewAllLabel: String,
    private val gpLabel: String,
    private val standingsLabel: String,
    private val ticketLabel: String,
    private val sponsorTitle: String,
    private val footerText: String
) {

    @Composable
    operator fun invoke() {
        // Assigns Unit to the shared state each time this block composes, before any child is
        // emitted.
        themeState.value = Unit

        RaceComposables.PaddedBox(Modifier.layoutId(title))

        // The promo image uses the surface colour both while loading and on error; a null URL is
        // passed as an empty string.
        loadSizedImage(
            imageUrl = sponsorData.promoData.imageUrl ?: "",
            modifier = titleStyle.layoutId(subtitle),
            loadingPlaceholder = ColorPlaceholder(ThemeColors.ColorSurface),
            errorPlaceholder = ColorPlaceholder(ThemeColors.ColorSurface)
        )

        // Every id used below must match one that the parent layout measures, or that child is not
        // placed as intended.
        RaceComposables.BackgroundBox(Modifier.layoutId(viewAllLabel))

        RaceComposables.GpNumberBadge(
            Modifier.layoutId(gpLabel),
            sponsorData.number,
            sponsorData.promoData.badgeData()
        )

        // Locale.ROOT keeps the uppercase result the same on every device locale; a long title is
        // cut with an ellipsis.
        Text(
            text = sponsorData.promoData.title.uppercase(Locale.ROOT),
            modifier = Modifier.layoutId(standingsLabel),
            color = ThemeColors.ColorWhite,
            overflow = TextOverflow.Ellipsis,
            style = ViewUtils.titleTextStyle(MaterialTheme.typography)
        )

        RaceComposables.GpTitleBlock(
            Modifier.layoutId(ticketLabel),
            sponsorData.flagUrl,
            sponsorData.dateSmall
        )

        SponsorComposables.SponsorBanner(
            Modifier.layoutId(sponsorTitle),
            sponsorData.promoData.sponsorLogoUrl ?: "",
            WebViewStrings.getString(R.string.title_sponsor)
        )

        // The track image has no error placeholder, and its null content description keeps it out
        // of accessibility services.
        loadSizedImage(
            imageUrl = sponsorData.trackUrl ?: "",
            modifier = titleStyle.layoutId(footerText),
            loadingPlaceholder = PlaceholderType.Empty,
            contentScale = g3.h_2.b,
            contentDescription = null
        )
    }
}
