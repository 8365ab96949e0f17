/*
 * Renders the at-circuit header widget from sponsor-logo widget data. CircuitWidget checks the
 * wrapped NamWidgetDataType and shows nothing, a fixed-height shimmer box, or the full header.
 * CircuitHeader lays out a black, centred column with an uppercase title and a description, both
 * from string resources. A "sponsored by" row with the logo appears only when the entity has a
 * logo URL, which is the only value taken from the entity.
 */
package app.dorrolin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennovex.officialmotogp.R
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import components.shimmerLoadingStyle
import components.shimmerPlaceholder
import app.home.model.AtCircuitHeaderEntity
import app.placeholder.ColorPlaceholder
import app.theme2.FontFamilies
import app.theme2.ThemeColors
import app.nam.widget.SponsorLogoWidgetData
import java.util.Locale

@Composable
fun CircuitWidget(data: SponsorLogoWidgetData) {

    // Empty emits no UI at all, so the widget takes no space instead of keeping the 156 dp loading
    // height.
    return when (val widgetData: NamWidgetDataType<AtCircuitHeaderEntity> = data.data) {
        is NamWidgetDataType.Empty -> Unit
        is NamWidgetDataType.Data -> CircuitHeader(widgetData.value)
        NamWidgetDataType.Loading -> LoadingPlaceholder()
    }

}

@Composable
private fun LoadingPlaceholder() {
    // The fixed 156 dp height keeps the slot from collapsing while loading, but it does not follow
    // the real header, whose height wraps its content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(156.dp)
            .shimmerPlaceholder(true)
    )
}

@Composable
private fun CircuitHeader(entity: AtCircuitHeaderEntity) {

    // Padding comes after background, so the black fill also covers the 16 dp and 32 dp insets.
    Column(
        modifier = Modifier
            .background(Color.Black, RectangleShape)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        // Locale.ROOT makes the uppercasing independent of the device language, and the title
        // wraps to at most two lines.
        Text(
            stringResource(R.string.at_circuit_mode_header_title).uppercase(
                Locale.ROOT
            ),
            color = ThemeColors.ColorWhite,
            fontFamily = FontFamilies.DisplayFont,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            lineHeight = 24.sp,
            maxLines = 2,
        )


        Text(
            stringResource(R.string.at_circuit_mode_header_description),
            color = ThemeColors.ColorWhite,
            fontFamily = FontFamilies.SfProTextFont,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            lineHeight = 16.sp,
        )

        // This adds to the column's 4 dp spacing, leaving 4 + 4 + 4 = 12 dp above the sponsor row.
        Spacer(modifier = Modifier.height(4.dp))


        // An empty URL hides the whole row, including the label.
        if (entity.sponsorLogoUrl.isNotEmpty()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.sponsored_by).uppercase(Locale.ROOT),
                    color = ThemeColors.ColorWhite,
                    fontFamily = FontFamilies.SfProTextFont,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 12.sp,
                    maxLines = 1,
                )

                // The logo gets a fixed 42 by 16 dp size, with a muted colour as placeholder.
                shimmerLoadingStyle(
                    entity.sponsorLogoUrl,
                    modifier = Modifier.size(42.dp, 16.dp),
                    placeholder = ColorPlaceholder(ThemeColors.ColorMuted)
                )
            }
        }
    }
}
