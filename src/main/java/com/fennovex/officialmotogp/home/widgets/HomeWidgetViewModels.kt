package com.fennovex.officialmotogp.home.widgets

import app.cms.nam.NamResult
import app.cms.nam.forPlaylist
import app.content4.ArticleEntity
import app.content4.ContentEntity
import app.content4.ContentType
import app.content4.PlaylistEntity
import app.content4.VideoEntity
import app.home.model.HomeMixContentEntity
import app.media2.PlaylistLoader
import app.nam.widgets.CircleLabelListData
import app.nam.widgets.LabelListData
import app.ui.util.parseLongForKey
import com.fennovex.officialmotogp.home.widgets.atcircuit.EventWidgetViewModel
import com.fennovex.officialmotogp.nam.base.WidgetUIModel
import com.fennovex.officialmotogp.nam.base.WidgetViewModel
import com.fennovex.officialmotogp.sports_domain.usecase.ContentCardExtrasUseCase
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import java.io.IOException
import javax.inject.Provider

/*
 * The view models of the home screens' CMS widgets (BaseViewModel builds one per widget of a kind it knows), on the
 * graph's loaders: the content server's playlists (the playlist loader, id 41) for the rails of news and videos, the
 * stories SDK for its rails (their handlers, app/blaze/moments, load the labels' content themselves).
 */

/** The playlist that the widget's "playlist" property names (an id or a content reference), with [pageSize] items. */
private suspend fun PlaylistLoader.widgetPlaylist(widget: WidgetUIModel, pageSize: Int): PlaylistEntity {
    val id = widget.properties.parseLongForKey("playlist", ContentType.Playlist)
        ?: throw IOException("The widget ${widget.title} names no playlist")
    return when (val result = forPlaylist(id, widget.identifier, pageSize)) {
        is NamResult.Success -> result.data
        is NamResult.Error -> throw IOException(result.message)
    }
}

private fun WidgetUIModel.count(key: String): Int? = properties[key]?.toIntOrNull()

private fun WidgetUIModel.flag(key: String): Boolean = properties[key].toBoolean()

/**
 * A rail of the playlist's items: its videos, its articles or both ("display_videos", "display_news"; neither set
 * shows both), with a "more" arrow when "show_more_arrow" is set.
 */
class PlaylistWidgetViewModel(
    private val playlistLoader: PlaylistLoader,
    private val contentCardExtrasUseCase: ContentCardExtrasUseCase,
) : WidgetViewModel<HomeMixContentEntity>() {
    override suspend fun fetch(widget: WidgetUIModel, forceRefresh: Boolean): HomeMixContentEntity {
        val railItems = widget.count("number_of_items_rail") ?: 10
        val videos = widget.flag("display_videos")
        val news = widget.flag("display_news")
        val playlist = playlistLoader.widgetPlaylist(widget, railItems)
        val items = playlist.items.data.filterIsInstance<ContentEntity>().filter {
            (it is VideoEntity && (videos || !news)) || (it is ArticleEntity && (news || !videos))
        }
        return HomeMixContentEntity(
            title = widget.title,
            content = items.take(railItems),
            playlistId = playlist.id,
            numRailItems = railItems,
            numDetailItems = widget.count("number_of_items_detail") ?: railItems,
            displayVideos = videos,
            displayNews = news,
            showMoreArrow = widget.flag("show_more_arrow"),
            contentCardExtras = contentCardExtrasUseCase().getOrNull(),
        )
    }
}

/** A rail of the stories SDK's stories with the widget's labels; the rail's handler loads them. */
class StoriesWidgetViewModel : WidgetViewModel<CircleLabelListData>() {
    override suspend fun fetch(widget: WidgetUIModel, forceRefresh: Boolean) =
        CircleLabelListData(widget.entity(), NamWidgetDataType.Data(widget.title))
}

/** A rail of the stories SDK's moments with the widget's labels; the rail's handler loads them. */
class MomentsWidgetViewModel : WidgetViewModel<LabelListData>() {
    override suspend fun fetch(widget: WidgetUIModel, forceRefresh: Boolean) =
        LabelListData(widget.entity(), NamWidgetDataType.Data(widget.title))
}

private fun WidgetUIModel.entity() = NamWidgetEntity(title, identifier, properties)

/** The home screens' widget view models by the CMS's widget kind, each built new for each widget. */
fun homeWidgetViewModels(playlistLoader: PlaylistLoader): Map<String, Provider<WidgetViewModel<*>>> = mapOf(
    "playlist" to Provider { PlaylistWidgetViewModel(playlistLoader, ContentCardExtrasUseCase()) },
    "stories" to Provider { StoriesWidgetViewModel() },
    "moments" to Provider { MomentsWidgetViewModel() },
    "live_timing" to Provider { EventWidgetViewModel() },
)
