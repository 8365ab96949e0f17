/*
 * Loads a widget's moments and opens the moments player on them. fetchItems hands the data source
 * to fetchMoments, which picks a fetcher by the source's kind, runs it through SafeApiCall and
 * turns a successful MomentsResponse into MomentModel items; any other result is passed back as it
 * came. Items reach these overrides as LayoutModifier, so each override casts them to MomentModel.
 * Opening the player writes two maps keyed by widgetId, the cached moments and the delegate,
 * before the activity starts.
 */
package com.ixsafen.fenrinex.features.moments.widgets.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.error.BlazeInternalRemoteResponseSuccess
import app.error.SealedResult
import app.moments.ForYouMomentsFetcher
import app.moments.MomentsByIdsFetcher
import app.moments.MomentsByLabelFetcher
import app.moments.MomentsRepository
import app.moments.TrendingMomentsFetcher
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
import com.ixsafen.fenrinex.data_source.BlazeRecommendationsType
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.moments.models.responses.MomentsResponse
import com.ixsafen.fenrinex.features.moments.models.ui.MomentModel
import com.ixsafen.fenrinex.features.moments.players.ui.IxneRenActivity
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenStyle
import com.ixsafen.fenrinex.widgets.ui.BlazeBaseWidget
import ui.style.LayoutModifier

/**
 * A widget that lists the moments of a labels, ids or recommendations data source.
 */
abstract class BlazeBaseMomentsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BlazeBaseWidget(context, attrs, defStyleAttr, defStyleRes) {

    override val playerType: BlazePlayerType = BlazePlayerType.MOMENTS

    /** The look of the player that the widget's items open. */
    var playerStyle: BlazeIxneRenStyle? = null
        /**
         * Only initWidget sets the style; other code can read it but not change it.
         */
        private set

    /** Sets the widget up with the style of its player and loads the content of [dataSourceType]. */
    fun initWidget(
        responsiveLayout: BlazeWidgetLayout,
        playerStyle: BlazeIxneRenStyle?,
        dataSourceType: BlazeDataSourceType,
        widgetId: String,
        widgetRemoteId: String? = null,
        cachingLevel: BlazeCachingLevel = FenriNex.cachingLevel,
        delegate: BlazeWidgetDelegate? = null,
        shouldOrderWidgetByReadStatus: Boolean = true,
        perItemStyleOverrides: Map<BlazeWidgetItemCustomMapping, BlazeWidgetItemStyleOverrides> = emptyMap(),
        onWidgetItemClickHandler: ((itemId: String, itemTitle: String) -> BlazeWidgetItemClickHandlerState)? = null,
    ) {
        // Stored first, so the style is already set when the base setup below starts.
        this.playerStyle = playerStyle
        // The arguments are positional, so they must follow the base overload's parameter order;
        // widgetRemoteId is passed last here although it is fifth in this signature.
        initWidget(
            responsiveLayout, dataSourceType, widgetId, cachingLevel, delegate, shouldOrderWidgetByReadStatus,
            perItemStyleOverrides, onWidgetItemClickHandler, widgetRemoteId,
        )
    }

    override suspend fun fetchItems(dataSource: BlazeDataSourceType): SealedResult = fetchMoments(dataSource)

    /**
     * Gives the moment's id, then its title; an item that is not a MomentModel throws a
     * ClassCastException.
     */
    override fun describe(item: LayoutModifier): Pair<String, String> = (item as MomentModel).let { it.id to it.title }

    override fun isRead(item: LayoutModifier): Boolean = (item as MomentModel).isRead

    /** Opens the moments player on the widget's moments, from [item] on, with the widget's delegate. */
    override fun openPlayer(item: LayoutModifier, view: View) {
        // The player looks this list up by widgetId, so it is written before the activity opens;
        // every item is cast, so one that is not a MomentModel stops the opening.
        MomentsRepository.cachedMoments[widgetId] = items.map { it as MomentModel }
        // With no delegate, any entry left under this widgetId by an earlier opening is removed,
        // so the player does not report to a stale delegate.
        delegate?.let { PlayerSources.delegates[widgetId] = it } ?: PlayerSources.delegates.remove(widgetId)
        // widgetId is the entry id the player looks up; the tapped moment's id is where playback
        // starts.
        IxneRenActivity.open(context, widgetId, (item as MomentModel).id)
    }

    internal companion object {
        /** The moments of [dataSource]: success with the list of [MomentModel]s, or the error that stopped it. */
        suspend fun fetchMoments(dataSource: BlazeDataSourceType): SealedResult {
            // The fetch runs inside SafeApiCall.safeApiCall, and its SealedResult is checked
            // below.
            val result = SafeApiCall.safeApiCall {
                // With no else, the when covers Labels, Ids and Recommendations; a recommendation
                // is fetched by its type, ForYou or Trending.
                when (dataSource) {
                    is BlazeDataSourceType.Labels -> MomentsByLabelFetcher(dataSource).fetch()
                    is BlazeDataSourceType.Ids -> MomentsByIdsFetcher(dataSource).fetch()
                    is BlazeDataSourceType.Recommendations -> when (val type = dataSource.type) {
                        is BlazeRecommendationsType.ForYou -> ForYouMomentsFetcher(type).fetch()
                        is BlazeRecommendationsType.Trending -> TrendingMomentsFetcher(type).fetch()
                    }
                }
            }
            // Anything but a success is returned unchanged, so callers see the original error.
            if (result !is BlazeInternalRemoteResponseSuccess) return result
            // A null result list becomes an empty one, and entries that MomentModel.from maps to
            // null are dropped; three entries with one dropped give two moments.
            val moments = (result.value as MomentsResponse).result.orEmpty().mapNotNull { MomentModel.from(it) }
            return BlazeInternalRemoteResponseSuccess(moments)
        }
    }
}
