/*
 * Renders CMS video widgets in Compose. VideoSectionContent and RecommendedVideosSection each
 * branch on the widget's NamWidgetDataType: loaded data draws cards, loading draws grey
 * placeholders, and empty draws nothing. The recommended rail builds each card with NamVideoCard
 * and its loading state with ShimmerStrip. No state is kept, so what is drawn depends only on the
 * arguments.
 */
package app.video.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content4.VideoEntity
import app.content4.VideoItem
import app.placeholder.TextValue
import app.ui.render.renderDivider
import app.ui.render.renderSection
import cards.CardSize
import cards.ContentCard
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import nam.widget.ApplicationWidgetData
import nam.widget.VideoWidgetData

/** A video of a rail ([NamWidgetSection]): its card, which [onClick] answers. */
@Composable
fun NamVideoCard(item: VideoEntity, onClick: () -> Unit) = ContentCard(VideoItem(item), onClick, size = CardSize.Rail)

/** A video rail while it loads: its header's place over a row of card shapes. */
@Composable
fun ShimmerStrip() {
    Column(Modifier.fillMaxWidth()) {
        renderDivider(Modifier.padding(horizontal = 16.dp))
        Spacer(Modifier.height(16.dp))
        // This uses the same 16dp edge padding and 5dp gap as the loaded rail, so cards take the
        // places of the placeholders.
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(5.dp)) {
            // Three fixed grey 240 by 180dp boxes, whatever the number of videos that later loads.
            items(3) { Box(Modifier.size(240.dp, 180.dp).background(MaterialTheme.colorScheme.surfaceVariant)) }
        }
    }
}

/** The CMS's widget of one video (its "video" property): the video's card, full width. */
object VideoWidgets {
    @JvmStatic
    @Composable
    fun VideoSectionContent(widgetData: VideoWidgetData, onVideoClick: (VideoEntity) -> Unit) {
        // Loaded data whose value is not a VideoEntity draws nothing, the same as Empty.
        when (val data = widgetData.data) {
            is NamWidgetDataType.Data<*> -> (data.value as? VideoEntity)?.let { video ->
                ContentCard(VideoItem(video), { onVideoClick(video) }, Modifier.padding(horizontal = 16.dp))
            }
            // background comes after padding in the chain, so the grey fills only the inner width
            // and leaves 16dp clear on each side of the 200dp block.
            NamWidgetDataType.Loading -> Box(Modifier.fillMaxWidth().height(200.dp).padding(horizontal = 16.dp).background(MaterialTheme.colorScheme.surfaceVariant))
            is NamWidgetDataType.Empty<*> -> {}
        }
    }
}

/**
 * The CMS's widget of the videos that the personalisation service recommends (the widget's application): a rail
 * of them under the widget's title; a tap hands [onVideoClick] the video.
 */
object RecommendedVideosWidgets {
    @JvmStatic
    @Composable
    fun RecommendedVideosSection(widgetData: ApplicationWidgetData, onVideoClick: (VideoEntity, ApplicationWidgetData) -> Unit) {
        when (val data = widgetData.data) {
            is NamWidgetDataType.Data<*> -> {
                // A value that is not a list becomes empty, and elements of other types are
                // dropped. For example, [video, "x", video] gives two cards, and a non-list gives
                // a header with an empty row.
                val videos = (data.value as? List<*>).orEmpty().filterIsInstance<VideoEntity>()
                Column(Modifier.fillMaxWidth()) {
                    renderSection(TextValue(widgetData.coreData.title), false, Modifier.padding(horizontal = 16.dp), null) {}
                    Spacer(Modifier.height(16.dp))
                    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                        // Each tap passes the whole widget along with the video.
                        items(videos) { video -> NamVideoCard(video) { onVideoClick(video, widgetData) } }
                    }
                }
            }
            // While loading, a divider stands where the loaded state draws the titled header.
            NamWidgetDataType.Loading -> ShimmerStrip()
            is NamWidgetDataType.Empty<*> -> {}
        }
    }
}
