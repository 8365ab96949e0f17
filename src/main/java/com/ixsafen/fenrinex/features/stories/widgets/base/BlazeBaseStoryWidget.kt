package com.ixsafen.fenrinex.features.stories.widgets.base

import android.content.Context
import android.util.AttributeSet
import app.error.BlazeInternalRemoteResponseSuccess
import app.error.SealedResult
import app.error.UnknownErrorRemote
import app.network3.SafeApiCall
import app.stories.api.StoriesByIdsFetcher
import app.stories.api.StoriesByLabelFetcher
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.stories.models.responses.StoriesResponse
import com.ixsafen.fenrinex.features.stories.models.ui.StoryModel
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

    override suspend fun fetchItems(dataSource: BlazeDataSourceType): SealedResult {
        if (dataSource is BlazeDataSourceType.Recommendations) {
            return UnknownErrorRemote(message = "Stories have no recommendations")
        }
        val result = SafeApiCall.safeApiCall {
            when (dataSource) {
                is BlazeDataSourceType.Ids -> StoriesByIdsFetcher(dataSource, null)
                else -> StoriesByLabelFetcher(dataSource)
            }
        }
        if (result !is BlazeInternalRemoteResponseSuccess) return result
        val stories = (result.value as StoriesResponse).result.orEmpty().mapNotNull { StoryModel.from(it) }
        return BlazeInternalRemoteResponseSuccess(stories)
    }

    override fun describe(item: LayoutModifier): Pair<String, String> = (item as StoryModel).let { it.id to it.title }

    override fun isRead(item: LayoutModifier): Boolean = (item as StoryModel).isRead
}
