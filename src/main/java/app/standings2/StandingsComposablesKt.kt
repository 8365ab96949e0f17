/*
 * Compose pieces for the standings screen. RiderList draws a campaign's entries in a lazy column:
 * it sends rider entries to RiderRowComposable along with the campaign mode and the click
 * callback, and divider entries to SectionHeader. EmptyState shows a centred tinted logo above a
 * message. CountryFlag and SectionHeader are small fixed-size building blocks that rows can reuse.
 */
package app.standings2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fennovex.officialmotogp.R
import app.images.loadSizedImage
import app.riders.RiderEntity
import app.theme2.ThemeColors.ColorMuted
import app.theme2.ThemeColors.ColorOnMuted
import app.theme2.ThemeColors.ColorOnSurface
import app.ui.helpers.ViewUtils.createBodyTextStyle
import app.ui.helpers.ViewUtils.createCaptionTextStyle

// ─── Empty State ──────────────────────────────────────────────────────────────

@Composable
internal fun EmptyState(message: String, motoGPLogoUrl: String) {
    // The full-size box takes the muted colour at 40% alpha as a tinted backdrop and centres the
    // column inside it.
    Box(
        modifier = Modifier.fillMaxSize().background(ColorMuted.copy(alpha = 0.4f)),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The logo has a fixed 250x40 dp size and is tinted with the on-surface colour, so it
            // matches the text below.
            Image(
                painter = painterResource(R.drawable.ic_app_logo_on_light),
                contentDescription = "MotoGP Logo",
                modifier = Modifier
                    .width(250.dp)
                    .height(40.dp)
                    .align(Alignment.CenterHorizontally),
                colorFilter = ColorFilter.tint(ColorOnSurface),
            )
            Spacer(Modifier.height(16.dp))
            // The caller's message comes first, then a fixed description from string resources,
            // both centred with 16 dp side padding.
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = ColorOnSurface,
                textAlign = TextAlign.Center,
                style = createBodyTextStyle(MaterialTheme.typography),
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.results_standings_empty_view_description),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = ColorOnSurface,
                textAlign = TextAlign.Center,
                style = createBodyTextStyle(MaterialTheme.typography),
            )
        }
    }
}

// ─── Rider List ───────────────────────────────────────────────────────────────

@Suppress("FunctionName")
@Composable
internal fun RiderList(loading:Boolean,category: StandingsCategory?, divider: StandingsType?, campaign: InAppCampaign, onRiderClick: (RiderEntity) -> Unit) {
    // The state is remembered across recompositions so the effect below can drive scrolling.
    val listState = rememberLazyListState()
    // Jump back to the top whenever new standings are shown
    LaunchedEffect(campaign) {
        // LaunchedEffect restarts whenever the campaign key changes, so each newly passed campaign
        // starts at the first item. userScrollEnabled only blocks user gestures, so this
        // programmatic scroll still runs while loading.
        listState.scrollToItem(0)
    }
    // Scrolling by touch is turned off while loading is true.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        userScrollEnabled = !loading,
    ) {
        // Items are added by index count and have no keys, so Compose tracks each entry by its
        // position in campaign.items.
        items(campaign.items.size) { index ->
            when (val item = campaign.items[index]) {
                is RiderRow   -> RiderRowComposable(campaign.mode, item, onRiderClick,category,divider)
                is DividerRow -> SectionHeader(item.text)
            }
        }
    }
}


/**
 * The flag is a fixed 24x16 dp image drawn through loadSizedImage, with the caller's modifier
 * applied first.
 */
@Composable
internal fun CountryFlag(modifier: Modifier, flagUrl: String) {
    // The same 4 dp rounded shape is used for the border and the clip, so the image corners follow
    // the outline.
    val shape = RoundedCornerShape(4.dp)
    loadSizedImage(
        flagUrl,
        modifier
            .height(16.dp)
            .width(24.dp)
            .border(1.dp, ColorMuted, shape)
            .clip(shape),
    )
}

/**
 * The header is a full-width 24 dp muted strip. Its text is vertically centred at the start edge
 * with 10 dp padding and uses the caption style with its flag set to true.
 */
@Composable
internal fun SectionHeader(text: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp)
            .background(ColorMuted),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(start = 10.dp),
            color = ColorOnMuted,
            style = createCaptionTextStyle(MaterialTheme.typography, true),
        )
    }
}
