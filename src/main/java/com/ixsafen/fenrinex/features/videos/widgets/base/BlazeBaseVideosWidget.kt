package com.ixsafen.fenrinex.features.videos.widgets.base

import android.content.Context
import android.util.AttributeSet
import app.error.BlazeInternalRemoteResponseSuccess
import app.error.SealedResult
import app.error.UnknownErrorRemote
import app.network3.SafeApiCall
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.videos.models.responses.VideosResponse
import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel
import com.ixsafen.fenrinex.features.videos.models.ui.toAdInfoModel
import com.ixsafen.fenrinex.features.videos.models.ui.toVideoModel
import com.ixsafen.fenrinex.widgets.ui.BlazeBaseWidget
import ui.style.LayoutModifier
import videos.FetchVideosByIds
import videos.FetchVideosByLabel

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

    override suspend fun fetchItems(dataSource: BlazeDataSourceType): SealedResult =
        fetchVideos(dataSource)

    override fun describe(item: LayoutModifier): Pair<String, String> = (item as VideoModel).let { it.id to it.title }

    override fun isRead(item: LayoutModifier): Boolean = (item as VideoModel).isRead

    internal companion object {
        /** The videos of [dataSource]: success with the list of [VideoModel]s, or the error that stopped it. */
        suspend fun fetchVideos(dataSource: BlazeDataSourceType): SealedResult {
            if (dataSource is BlazeDataSourceType.Recommendations) {
                return UnknownErrorRemote(message = "Videos have no recommendations")
            }
            val result = SafeApiCall.safeApiCall {
                when (dataSource) {
                    is BlazeDataSourceType.Ids -> FetchVideosByIds(dataSource)()
                    else -> FetchVideosByLabel(dataSource as BlazeDataSourceType.Labels)()
                }
            }
            if (result !is BlazeInternalRemoteResponseSuccess) return result
            val response = result.value as VideosResponse
            val ads = response.defaultAdsInfo?.toAdInfoModel()
            return BlazeInternalRemoteResponseSuccess(response.result.orEmpty().mapNotNull { it.toVideoModel(ads) })
        }
    }
}
