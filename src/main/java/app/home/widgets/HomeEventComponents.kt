/*
 * Supplies the text styles and small composables of the home event bar. EventCard turns the
 * event's countdown flow into Compose state inside a HomeCard. It hands the State object, not its
 * value, to HomeEventBarContent, so the countdown is read wherever that content reads it.
 * LabelPair, CountdownLabel and SponsorLogo are separate pieces, and both label pieces size their
 * text from the top-level styles passed through adaptiveTextStyle.
 */
package app.home.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.model.EventBarModel
import app.theme2.FontFamilies
import app.ui.card.HomeCard
import app.ui.theme.adaptiveTextStyle
import com.fennovex.officialmotogp.R
import java.util.Locale

val spacingSmall = 4.dp

/**
 * Line height 19.2sp is 1.2 times the 16sp font size.
 */
val titleStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.I,
    fontFamily = FontFamilies.DisplayFontFamily,
    lineHeight = 19.2.sp
)

/**
 * Letter spacing works out to 10sp × 0.05 = 0.5sp, and line height equals the font size, so a line
 * gets no extra leading.
 */
val subtitleStyle = TextStyle(
    fontSize = 10.sp,
    fontWeight = FontWeight.G,
    fontFamily = FontFamilies.TextFontFamily,
    letterSpacing = 10.sp * 0.05f,
    lineHeight = 10.sp
)

/**
 * Holds the same values as subtitleStyle but is a separate value, so changing one leaves the other
 * as it is.
 */
val countdownStyle = TextStyle(
    fontSize = 10.sp,
    fontWeight = FontWeight.G,
    fontFamily = FontFamilies.TextFontFamily,
    letterSpacing = 10.sp * 0.05f,
    lineHeight = 10.sp
)

/**
 * Home event bar, shown inside a card and fed by the event's countdown.
 */
@Composable
fun EventCard(modifier: Modifier, event: EventBarModel) {
    // collectAsState with no initial value only works on a StateFlow, so the first state is the
    // flow's current value; each later emission updates this State and recomposes its readers.
    val countdown = event.countdown.collectAsState()
    HomeCard(true) {
        HomeEventBarContent(modifier, countdown)
    }
}

/**
 * Single-line title with an upper-cased subtitle below it; both shrink to fit down to 75% of their size.
 */
@Composable
fun RowScope.LabelPair(value: String, separator: String) {
    // The colours are wrapped in State and read inside the color lambdas below, so those lambdas
    // return the current theme colour when they are called.
    val titleColor = rememberUpdatedState(MaterialTheme.colorScheme.onSurface)
    val separatorColor = rememberUpdatedState(MaterialTheme.colorScheme.onSurfaceVariant)
    // The auto-size limits come from the adapted style. If it stays at 16sp, the title can shrink
    // to 12sp, and the subtitle can shrink from 10sp to 7.5sp.
    val style = adaptiveTextStyle(titleStyle)
    val separatorStyle = adaptiveTextStyle(subtitleStyle)
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(3.dp)
    ) {
        BasicText(
            text = value,
            style = style,
            maxLines = 1,
            minLines = 1,
            color = { titleColor.value },
            autoSize = TextAutoSize.StepBased(
                minFontSize = style.fontSize * 0.75f,
                maxFontSize = style.fontSize
            )
        )
        // Upper-casing with Locale.ROOT gives the same result on every device language, including
        // Turkish, where the default locale would map the letter i differently.
        BasicText(
            text = separator.uppercase(Locale.ROOT),
            style = separatorStyle,
            maxLines = 1,
            minLines = 1,
            color = { separatorColor.value },
            autoSize = TextAutoSize.StepBased(
                minFontSize = separatorStyle.fontSize * 0.75f,
                maxFontSize = separatorStyle.fontSize
            )
        )
    }
}

/**
 * A tag with the upper-cased "starts in" text on the primary colour, with only the end corners
 * rounded by 2dp. Padding comes after background, so the coloured area includes the 8dp by 4dp
 * inset.
 */
@Composable
fun CountdownLabel() {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(0.dp, 2.dp, 2.dp, 0.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.e
    ) {
        Text(
            text = stringResource(R.string.home_event_starts_in).uppercase(Locale.ROOT),
            color = MaterialTheme.colorScheme.onPrimary,
            style = adaptiveTextStyle(countdownStyle)
        )
    }
}

/**
 * Draws a fixed drawable at 90dp width, added after the caller's modifier; the null content
 * description keeps it out of accessibility services.
 */
@Composable
fun SponsorLogo(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.tissot_logo),
        contentDescription = null,
        modifier = modifier.width(90.dp)
    )
}
