/*
 * Renders a "live race category" widget from a widget payload that can be in one of three states.
 * When data is present it shows a titled section with a clickable video card. While loading it
 * shows a skeleton, and when empty it shows nothing. The section puts a header from the shared
 * section renderer above the card. The card stacks a thumbnail with a centered play icon over a
 * warning-colored label and the video title. The placeholder repeats the card's thumbnail shape
 * and text areas with placeholder-modified boxes, so the slot has a similar size before data
 * arrives.
 */
@file:JvmName("RaceCategoryComposables")

package app.video.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose2.loadSizedImage
import effects.placeholder
import androidx.compose.ui.graphics.Color
import app.placeholder.TextValue
import app.state.LiveVideoInfo
import app.theme2.ThemeColors
import app.ui.render.renderDivider
import app.ui.render.renderSection
import com.fennovex.officialmotogp.R
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import nam.widget.ForceLiveWidgetData

@Composable
fun RaceCategoryWidget(
    widgetData: ForceLiveWidgetData,
    onClick: (ForceLiveWidgetData) -> Unit
) {
    // Dispatches on the payload state. The Data branch casts its value to LiveVideoInfo. The Empty
    // branch emits no UI, so the widget takes up no space.
    when (val widgetDataType = widgetData.dataType) {
        is NamWidgetDataType.Data -> {
            val sectionTitle = stringResource(R.string.live_race_category)
            // The card's click is wrapped so that the caller receives the whole widget payload
            // rather than just the video info.
            RaceCategorySection(
                sectionTitle = sectionTitle,
                videoInfo = widgetDataType.value as LiveVideoInfo,
                onClick = { onClick(widgetData) }
            )
        }

        is NamWidgetDataType.Empty<*> -> {}
        NamWidgetDataType.Loading -> RaceCategoryPlaceholder()
    }
}

@Composable
fun RaceCategoryCard(
    videoInfo: LiveVideoInfo,
    onClick: () -> Unit
) {
    // The click area and background span the full width, and the background is drawn with the same
    // 4 dp rounded shape that clip then applies to the card's content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .background(Color(ThemeColors.ColorSurface.toULong()), RoundedCornerShape(4.dp))
            .clip(RoundedCornerShape(4.dp))
    ) {
        // Thumbnail with the play icon on top
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The thumbnail gets a full-width, fixed aspect ratio modifier, the same ratio the
            // loading placeholder uses for its image box.
            loadSizedImage(
                videoInfo.thumbnailUrl,
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7772021f)
            )
            // The icon is declared after the thumbnail inside a centered Box, so it draws on top
            // in the middle. A null description marks it as decorative for accessibility services.
            Image(
                painter = painterResource(id = R.drawable.ic_video_player),
                contentDescription = null
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 28.dp)
        ) {
            // The label reuses the section title string in upper case. Colors come from theme
            // constants converted to the packed ULong value that the Color constructor takes.
            Text(
                text = stringResource(R.string.live_race_category).uppercase(),
                color = Color(ThemeColors.ColorWarning.toULong()),
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(modifier = Modifier.height(6.dp))
            // With maxLines and minLines both set to 2, the title always takes exactly two lines.
            // A one-line title still reserves a second line, and a four-line title is cut after
            // line two with an ellipsis, so every card's text block has the same height.
            Text(
                videoInfo.title,
                color = Color(ThemeColors.ColorWhite.toULong()),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

/**
 * The loading skeleton starts with a divider where the loaded section has its header. It then
 * shows a thumbnail-shaped box with the play icon and two bars for the label and title areas.
 */
@Composable
fun RaceCategoryPlaceholder() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        renderDivider()

        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.7772021f)
                        .placeholder(true)
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_video_player),
                    contentDescription = null
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 28.dp)
        ) {
            // The 24 dp bar fills the label's slot and the 48 dp bar the two-line title's slot,
            // keeping the same 6 dp gap as the card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .placeholder(true)
            )
            Spacer(modifier = Modifier.height(6.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .placeholder(true)
            )
        }
    }
}

/**
 * Applies 16 dp horizontal padding to both the header and the card. The header gets an empty
 * view-all handler, so nothing is wired to that action here.
 */
@Composable
fun RaceCategorySection(
    sectionTitle: String,
    videoInfo: LiveVideoInfo,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        renderSection(
            TextValue(sectionTitle),
            false,
            onViewAllClick = {}
        )
        Spacer(modifier = Modifier.height(16.dp))
        RaceCategoryCard(videoInfo = videoInfo, onClick = onClick)
    }
}
