/*
 * Loads a widget's stories and opens the stories player on them. fetchStories refuses
 * recommendation sources, fetches by ids or labels through SafeApiCall, and turns a successful
 * StoriesResponse into StoryModel items. Opening a story caches the widget's items in
 * StoriesRepositoryImpl under widgetId, where StoriesPlayerView reads them. It also registers or
 * clears the delegate for that id before StoriesPlayerActivity starts.
 */
package com.ixsafen.fenrinex.features.stories.widgets.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.error.BlazeInternalRemoteResponseSuccess
import app.error.SealedResult
import app.error.UnknownErrorRemote
import app.network3.SafeApiCall
import app.player.PlayerSources
import app.stories.api.StoriesByIdsFetcher
import app.stories.api.StoriesByLabelFetcher
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.delegates.BlazeWidgetDelegate
import com.ixsafen.fenrinex.delegates.models.BlazeWidgetItemClickHandlerState
import com.ixsafen.fenrinex.prefetch.models.BlazeCachingLevel
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemCustomMapping
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemStyleOverrides
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.stories.models.responses.StoriesResponse
import com.ixsafen.fenrinex.features.stories.models.ui.StoryModel
import com.ixsafen.fenrinex.features.stories.players.ui.StoriesPlayerActivity
import com.ixsafen.fenrinex.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerStyle
import com.ixsafen.fenrinex.widgets.ui.BlazeBaseWidget
import ui.style.LayoutModifier

/**
 * A widget that lists the stories of a labels or ids data source.
 */
abstract class BlazeBaseStoryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BlazeBaseWidget(context, attrs, defStyleAttr, defStyleRes) {

    override val playerType: BlazePlayerType = BlazePlayerType.STORIES

    /** The look of the player that the widget's items open. */
    var playerStyle: BlazeStoryPlayerStyle? = null
        private set

    /** Sets the widget up with the style of its player and loads the content of [dataSourceType]. */
    fun initWidget(
        responsiveLayout: BlazeWidgetLayout,
        playerStyle: BlazeStoryPlayerStyle?,
        dataSourceType: BlazeDataSourceType,
        widgetId: String,
        widgetRemoteId: String? = null,
        cachingLevel: BlazeCachingLevel = FenriNex.cachingLevel,
        delegate: BlazeWidgetDelegate? = null,
        shouldOrderWidgetByReadStatus: Boolean = true,
        perItemStyleOverrides: Map<BlazeWidgetItemCustomMapping, BlazeWidgetItemStyleOverrides> = emptyMap(),
        onWidgetItemClickHandler: ((itemId: String, itemTitle: String) -> BlazeWidgetItemClickHandlerState)? = null,
    ) {
        // Stored first, so it is already set when the base setup below starts.
        this.playerStyle = playerStyle
        // Positional arguments: widgetRemoteId is passed last here though it is fifth in this
        // signature, so the order must follow the base overload.
        initWidget(
            responsiveLayout, dataSourceType, widgetId, cachingLevel, delegate, shouldOrderWidgetByReadStatus,
            perItemStyleOverrides, onWidgetItemClickHandler, widgetRemoteId,
        )
    }

    override suspend fun fetchItems(dataSource: BlazeDataSourceType): SealedResult = fetchStories(dataSource)

    /**
     * Gives the id, then the title; an item that is not a StoryModel throws a ClassCastException.
     */
    override fun describe(item: LayoutModifier): Pair<String, String> = (item as StoryModel).let { it.id to it.title }

    override fun isRead(item: LayoutModifier): Boolean = (item as StoryModel).isRead

    /** Opens the stories player on the widget's stories, from [item] on, with the widget's delegate. */
    override fun openPlayer(item: LayoutModifier, view: View) {
        // StoriesPlayerView plays exactly this list, in this order, flattening each story's pages;
        // every item must be a StoryModel or the cast throws before the player opens.
        StoriesRepositoryImpl.cachedStories[widgetId] = items.map { it as StoryModel }
        // Without a delegate, any entry left under this widgetId by an earlier opening is removed.
        delegate?.let { PlayerSources.delegates[widgetId] = it } ?: PlayerSources.delegates.remove(widgetId)
        // The player starts at the first page of the tapped story; an id not in the cached list
        // gives it no start page.
        StoriesPlayerActivity.open(context, widgetId, (item as StoryModel).id)
    }

    internal companion object {
        /** The stories of [dataSource]: success with the list of [StoryModel]s, or the error that stopped it. */
        suspend fun fetchStories(dataSource: BlazeDataSourceType): SealedResult {
            // Recommendations are refused before any request, with an UnknownErrorRemote result
            // rather than an exception.
            if (dataSource is BlazeDataSourceType.Recommendations) {
                return UnknownErrorRemote(message = "Stories have no recommendations")
            }
            val result = SafeApiCall.safeApiCall {
                // Ids sources use the ids fetcher; every other source reaching here, which after
                // the check above leaves Labels, uses the label fetcher.
                when (dataSource) {
                    is BlazeDataSourceType.Ids -> StoriesByIdsFetcher(dataSource, null)
                    else -> StoriesByLabelFetcher(dataSource)
                }
            }
            // Any result that is not a success goes back unchanged.
            if (result !is BlazeInternalRemoteResponseSuccess) return result
            // StoryModel.from drops entries without an id and sorts each story's pages by index,
            // with pages that have no index last; entries with ids "a", none and "b" give two
            // stories.
            val stories = (result.value as StoriesResponse).result.orEmpty().mapNotNull { StoryModel.from(it) }
            return BlazeInternalRemoteResponseSuccess(stories)
        }
    }
}
