package com.fennovex.officialmotogp.video_hub.widgets

import app.cms.nam.NamResult
import app.cms.nam.forPlaylist
import app.content4.ContentType
import app.content4.VideoEntity
import app.media2.PlaylistLoader
import app.state.VideoRail
import app.ui.util.parseLongForKey
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.home.widgets.MomentsWidgetViewModel
import com.fennovex.officialmotogp.home.widgets.StoriesWidgetViewModel
import com.fennovex.officialmotogp.nam.base.WidgetUIModel
import com.fennovex.officialmotogp.nam.base.WidgetViewModel
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import java.io.IOException
import javax.inject.Provider
import nam.widget.ParamsWidgetData
import nam.widget.RailParams

/*
 * The view models of the video hub tabs' CMS widgets (VideoBaseViewModel builds one per widget of a kind it knows),
 * as draneren/HubItemRenderer shows their content: a playlist's videos as a rail, the stories SDK's stories and
 * moments (the home's view models).
 */

/**
 * A rail of a playlist's videos (the widget's "playlist" property), at most "number_of_items_rail" of them; its
 * "view all" opens "number_of_items_detail" of them in the video listing, when "show_more_arrow" is set.
 */
class VideoRailWidgetViewModel(private val playlistLoader: PlaylistLoader) : WidgetViewModel<ParamsWidgetData>() {
    override suspend fun fetch(widget: WidgetUIModel, forceRefresh: Boolean): ParamsWidgetData {
        val id = widget.properties.parseLongForKey("playlist", ContentType.Playlist)
            ?: throw IOException("The widget ${widget.title} names no playlist")
        val railItems = widget.properties["number_of_items_rail"]?.toIntOrNull() ?: 10
        val detailItems = widget.properties["number_of_items_detail"]?.toIntOrNull() ?: railItems
        val showMoreArrow = widget.properties["show_more_arrow"].toBoolean()
        val playlist = when (val result = playlistLoader.forPlaylist(id, widget.identifier, railItems)) {
            is NamResult.Success -> result.data
            is NamResult.Error -> throw IOException(result.message)
        }
        val type = CollectionType.ByPlaylist(playlist.id)
        val videos = playlist.items.data.filterIsInstance<VideoEntity>().take(railItems)
        val rail = VideoRail(type, widget.title, showMoreArrow, videos, detailItems, null)
        return ParamsWidgetData(
            NamWidgetEntity(widget.title, widget.identifier, widget.properties),
            RailParams(type, railItems, detailItems, showMoreArrow),
            NamWidgetDataType.Data(rail),
        )
    }
}

/** The video hub tabs' widget view models by the CMS's widget kind, each built new for each widget. */
fun videoHubWidgetViewModels(playlistLoader: PlaylistLoader): Map<String, Provider<WidgetViewModel<*>>> = mapOf(
    "playlist" to Provider { VideoRailWidgetViewModel(playlistLoader) },
    "stories" to Provider { StoriesWidgetViewModel() },
    "moments" to Provider { MomentsWidgetViewModel() },
)
