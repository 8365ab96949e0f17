/*
 * Lists videos in a BlazeBaseWidget by filling in its item hooks: fetchItems loads, describe and
 * isRead read each item, and openPlayer opens the player on a tap. fetchVideos sits in the
 * companion, where VideosRepository calls it too; it asks the content service by ids or by labels
 * and maps the answer to VideoModels carrying the list's default ad. openPlayer hands the player
 * its list through PrefetchCache and its delegate through PlayerSources, both under the widget id,
 * then starts the player activity.
 */
package com.ixsafen.fenrinex.features.videos.widgets.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.error.BlazeInternalRemoteResponseSuccess
import app.error.SealedResult
import app.error.UnknownErrorRemote
import app.network3.SafeApiCall
import app.player.PlayerSources
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.delegates.BlazeWidgetDelegate
import com.ixsafen.fenrinex.delegates.models.BlazeWidgetItemClickHandlerState
import com.ixsafen.fenrinex.prefetch.models.BlazeCachingLevel
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemCustomMapping
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemStyleOverrides
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.videos.models.responses.VideosResponse
import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerStyle
import com.ixsafen.fenrinex.features.videos.models.ui.toAdInfoModel
import com.ixsafen.fenrinex.features.videos.models.ui.toVideoModel
import com.ixsafen.fenrinex.features.videos.players.models.VideosPlayerArgs
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerActivity
import com.ixsafen.fenrinex.widgets.ui.BlazeBaseWidget
import ui.style.LayoutModifier
import videos.FetchVideosByIds
import videos.FetchVideosByLabel
import videos.PrefetchCache

/**
 * A widget that lists the videos of a labels or ids data source.
 */
abstract class BlazeBaseVideosWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BlazeBaseWidget(context, attrs, defStyleAttr, defStyleRes) {

    override val playerType: BlazePlayerType = BlazePlayerType.VIDEOS

    /** The look of the player that the widget's items open. */
    var playerStyle: BlazeVideosPlayerStyle? = null
        /**
         * Only initWidget sets it, so the style is fixed by the setup call.
         */
        private set

    /** Sets the widget up with the style of its player and loads the content of [dataSourceType]. */
    fun initWidget(
        responsiveLayout: BlazeWidgetLayout,
        playerStyle: BlazeVideosPlayerStyle?,
        dataSourceType: BlazeDataSourceType,
        widgetId: String,
        widgetRemoteId: String? = null,
        cachingLevel: BlazeCachingLevel = FenriNex.cachingLevel,
        delegate: BlazeWidgetDelegate? = null,
        shouldOrderWidgetByReadStatus: Boolean = true,
        perItemStyleOverrides: Map<BlazeWidgetItemCustomMapping, BlazeWidgetItemStyleOverrides> = emptyMap(),
        onWidgetItemClickHandler: ((itemId: String, itemTitle: String) -> BlazeWidgetItemClickHandlerState)? = null,
    ) {
        // Stored before the base setup call, which takes everything else.
        this.playerStyle = playerStyle
        // The base initWidget takes its parameters in another order, with widgetRemoteId last.
        initWidget(
            responsiveLayout, dataSourceType, widgetId, cachingLevel, delegate, shouldOrderWidgetByReadStatus,
            perItemStyleOverrides, onWidgetItemClickHandler, widgetRemoteId,
        )
    }

    /**
     * The same fetchVideos serves the containers, so a widget and a container map a data source's
     * videos the same way.
     */
    override suspend fun fetchItems(dataSource: BlazeDataSourceType): SealedResult =
        fetchVideos(dataSource)

    /**
     * These casts take every item to be a VideoModel, as fetchVideos produces; any other item type
     * throws ClassCastException.
     */
    override fun describe(item: LayoutModifier): Pair<String, String> = (item as VideoModel).let { it.id to it.title }

    override fun isRead(item: LayoutModifier): Boolean = (item as VideoModel).isRead

    /** Opens the videos player on the widget's videos, from [item] on, with the widget's delegate. */
    override fun openPlayer(item: LayoutModifier, view: View) {
        // The player reads its list from PrefetchCache under its entry id, and fullScreen sets the
        // entry id to widgetId, so the widget's current items are stored there before it starts.
        PrefetchCache.cachedVideos[widgetId] = items.map { it as VideoModel }
        // With no delegate, one left under this id by an earlier open is removed, so the player
        // does not report to it.
        delegate?.let { PlayerSources.delegates[widgetId] = it } ?: PlayerSources.delegates.remove(widgetId)
        // The player starts on the tapped video's id, with the rest of the widget's list before
        // and after it.
        val args = VideosPlayerArgs.fullScreen(widgetId, getWidgetType(), cachingLevel, (item as VideoModel).id)
        VideosPlayerActivity.startScaledUpActivityAndDismissOtherPlayers(context, view, args)
    }

    internal companion object {
        /** The videos of [dataSource]: success with the list of [VideoModel]s, or the error that stopped it. */
        suspend fun fetchVideos(dataSource: BlazeDataSourceType): SealedResult {
            // Refused before any request is made.
            if (dataSource is BlazeDataSourceType.Recommendations) {
                return UnknownErrorRemote(message = "Videos have no recommendations")
            }
            // safeApiCall turns the request's outcome into a SealedResult. A source that is
            // neither Ids nor Recommendations is taken to be Labels.
            val result = SafeApiCall.safeApiCall {
                when (dataSource) {
                    is BlazeDataSourceType.Ids -> FetchVideosByIds(dataSource)()
                    else -> FetchVideosByLabel(dataSource as BlazeDataSourceType.Labels)()
                }
            }
            // A failure is passed on as it came, so callers see the request's own error.
            if (result !is BlazeInternalRemoteResponseSuccess) return result
            val response = result.value as VideosResponse
            // No default ads info, or an ad without a type, gives null, and then no video carries
            // a default ad.
            val ads = response.defaultAdsInfo?.toAdInfoModel()
            // toVideoModel drops videos without an id or a url, so the list can be shorter than
            // the response's. A null result list gives an empty success.
            return BlazeInternalRemoteResponseSuccess(response.result.orEmpty().mapNotNull { it.toVideoModel(ads) })
        }
    }
}
