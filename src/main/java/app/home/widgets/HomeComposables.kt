/*
 * Draws a tappable live timing promo banner that fills the width except for a 32dp gap on the
 * right, with only its right corners rounded. A decorative promo image sits in the top-right
 * corner. A column with the title, an uppercased header, and a subtitle with a trailing arrow is
 * drawn over the image. The banner keeps no state; the tap action comes entirely from onClick.
 */
package app.home.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennovex.officialmotogp.R
import app.ui.broadcast.SectionTitle
import resources.formattedStringResource
import theme.AppColors

/** Live timing promo banner; [onClick] is invoked when it is tapped. */
@Composable
fun WelroLixBanner(onClick: () -> Unit) {
    // The end padding comes before clip, background and clickable, so the 32dp strip on the right
    // is neither painted nor tappable. Clipping before clickable also keeps the press ripple and
    // the image inside the rounded shape.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(end = 32.dp)
                .clip(RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp))
                .background(AppColors.surface, RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp))
                .clickable { onClick() },
    ) {
        // It is declared first so the text column below paints on top of it, and it has no content
        // description, so accessibility services skip it.
        Image(
            painter = painterResource(R.drawable.at_circuit_promo),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd),
        )
        Column(
            modifier =
                Modifier
                    .padding(start = 25.dp, top = 25.dp, end = 25.dp, bottom = 16.dp)
                    .fillMaxWidth(),
        ) {
            SectionTitle(R.string.home_live_timing_title, color = AppColors.onSurface)
            // The header string is uppercased in code, and a line height equal to the 24sp font
            // size keeps wrapped lines tight.
            Text(
                text = stringResource(R.string.home_live_timing_header).uppercase(),
                modifier = Modifier.padding(top = 16.dp),
                color = AppColors.onSurface,
                fontWeight = FontWeight.ExtraBold,
                style =
                    MaterialTheme.typography.displayMedium.copy(
                        fontSize = 24.sp,
                        lineHeight = 24.sp,
                    ),
            )
            // The subtitle and arrow share one box so the arrow sits vertically centered at the
            // right end of the subtitle row.
            Box(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = formattedStringResource(R.string.home_live_timing_subtitle),
                    modifier = Modifier.padding(top = 16.dp, bottom = 14.dp),
                    color = AppColors.onSurface,
                    style =
                        MaterialTheme.typography.labelLarge.copy(
                            fontWeight = FontWeight.Bold,
                        ),
                )
                Icon(
                    painter = painterResource(R.drawable.ic_right_arrow_long),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd),
                    tint = AppColors.accent,
                )
            }
        }
    }
}
