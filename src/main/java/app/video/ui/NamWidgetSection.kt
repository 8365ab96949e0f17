/*
 * Renders a video rail widget from its widget state: loading shows a shimmer strip, empty shows
 * nothing, and loaded data becomes a full-width column. The column holds a section header, a 16 dp
 * gap and a horizontally scrolling row of video cards. Both click callbacks also receive the rail
 * itself, so a handler knows which rail the click came from.
 */
package app.video.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyRow
import app.sponsor.toSponsorLogo
import app.state.VideoRail
import app.ui.render.Section
import nam.widget.ParamsWidgetData
import app.content4.VideoEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType

object NamWidgetSection {

    @Composable
    fun RenderWidgetState(
        state: ParamsWidgetData,
        onViewAllClick: (String, List<VideoEntity>, VideoRail) -> Unit,
        onVideoClick: (VideoEntity, VideoRail) -> Unit
    ) {
        // The Data branch casts its payload to VideoRail, so this branch needs the payload to be
        // one; any other type throws ClassCastException.
        when (val widgetData = state.data) {
            is NamWidgetDataType.Data -> RenderWidget(
                widgetData.value as VideoRail, onViewAllClick, onVideoClick
            )
            NamWidgetDataType.Loading -> ShimmerStrip()
            is NamWidgetDataType.Empty<*> -> Unit
        }
    }

    /* ---------- MAIN RENDER ---------- */

    @Composable
    fun RenderWidget(
        data: VideoRail,
        onViewAllClick: (String, List<VideoEntity>, VideoRail) -> Unit,
        onVideoClick: (VideoEntity, VideoRail) -> Unit
    ) {

        val rail = data

        // The header's view-all click hands back the rail's title and its full item list, together
        // with the rail.
        Column(
            Modifier
                .fillMaxWidth()
        ) {

            /* ---------- HEADER ---------- */

            Section(
                sponsorLogoUrl = toSponsorLogo(rail.sponsorLogoUrl),
                showMoreArrow = rail.showMoreArrow,
                title = rail.title,
                modifier = Modifier.padding(horizontal = 16.dp),
                onViewAllClick = { onViewAllClick(rail.title, rail.items, rail) }
            )

            Spacer(modifier = Modifier.height(16.dp))

            /* ---------- VIDEO ROW ---------- */

            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {

                // No key is given, so cards are tracked by list position, and inserting items
                // shifts which slot each video occupies.
                items(rail.items) { item ->

                    NamVideoCard(item) {
                        // Each card's click passes its own video together with the shared rail.
                        onVideoClick(item, rail)
                    }

                }

            }

        }

    }

}
