/*
 * Draws an event widget slot whose look depends only on the widget's data state. Loaded data shows
 * a fixed promo card, an empty state shows nothing, and loading shows a shimmer block of the
 * card's height. The promo card never reads the data's contents, because its text and background
 * come from app resources. A tap on the card calls onClick with the loaded Data instance, so the
 * caller decides what happens next.
 */
package app.dorrolin

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose2.shimmerPlaceholder
import app.nam.widget.EventWidgetData
import app.theme2.FontFamilies
import app.theme2.ThemeColors
import com.fennovex.officialmotogp.R
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType

@Composable
fun WidgetContent(
    widget: EventWidgetData,
    onClick: (NamWidgetDataType<*>) -> Unit,
) {
    // Binding data in the when smart-casts it, and the Data branch's lambda captures that same
    // instance for onClick.
    when (val data = widget.data) {
        is NamWidgetDataType.Data -> PromoCard(onClick = { onClick(data) })
        is NamWidgetDataType.Empty<*> -> Unit
        NamWidgetDataType.Loading -> LoadingIndicator()
    }
}

@Composable
private fun LoadingIndicator() {
    // It uses the same 188dp height as PromoCard, so the slot keeps its height when loading turns
    // into data.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(188.dp)
            .shimmerPlaceholder(true),
    )
}

@Composable
fun PromoCard(
    onClick: () -> Unit,
) {
    // Padding comes before clip and clickable, so the 16dp side margins stay outside the rounded
    // shape and the tap area. Clipping before clickable keeps the touch feedback inside the 8dp
    // corners.
    Box(
        modifier = Modifier
            .height(188.dp)
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() },
    ) {
        // Crop scales the image to cover the whole box and cuts off whatever overflows.
        Image(
            painter = painterResource(R.drawable.background_fan_zone_promo),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // The column is drawn over the image, and spacedBy puts 14dp between its three children.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    horizontal = 16.dp,
                    vertical = 24.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The headline is uppercased in code rather than in the resource, and with maxLines 1
            // a longer title is cut at one line.
            Text(
                text = stringResource(R.string.at_circuit_fan_zone_news_rail_title).uppercase(),
                color = Color(ThemeColors.ColorWhite.toULong()),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.DisplayFont,
                textAlign = TextAlign.Start,
                lineHeight = 14.sp,
                maxLines = 1,
            )
            Text(
                text = stringResource(R.string.at_circuit_mode_promo_main_title).uppercase(),
                color = Color(ThemeColors.ColorWhite.toULong()),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.DisplayFont,
                textAlign = TextAlign.Start,
                lineHeight = 18.sp,
                maxLines = 2,
            )
            // The Box lets the arrow share the subtitle's space, and BottomEnd pins it to the
            // lower right corner measured including the subtitle's padding.
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = stringResource(R.string.live_timing_promo_subtitle),
                    modifier = Modifier.padding(top = 16.dp, bottom = 14.dp),
                    color = Color(ThemeColors.ColorWhite.toULong()),
                    style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Medium),
                )
                Icon(
                    painter = painterResource(R.drawable.ic_right_arrow_long),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.BottomEnd),
                    tint = Color(ThemeColors.ColorWhite.toULong()),
                )
            }
        }
    }
}
