package com.ixsafen.fenrinex.features.videos.repos

import app.error.BlazeInternalRemoteResponseSuccess
import app.error.RemoteError
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.features.videos.models.ui.ContainerCachedEvent
import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel
import com.ixsafen.fenrinex.features.videos.widgets.base.BlazeBaseVideosWidget
import com.ixsafen.fenrinex.utils.models.internal_response.Error
import com.ixsafen.fenrinex.utils.models.internal_response.InternalResponse
import com.ixsafen.fenrinex.utils.models.internal_response.SuccessWithContent
import videos.PrefetchCache
import java.util.concurrent.ConcurrentHashMap

/** The videos of the containers: fetched from the content service and cached by entry id for the player. */
internal object VideosRepository {
    /** What each container, by its id, last loaded its videos for. */
    val containerCachedEvents: MutableMap<String, ContainerCachedEvent> = ConcurrentHashMap()

    /** The videos cached under [entryId]; empty when none are. */
    fun getCachedVideos(entryId: String): List<VideoModel> = PrefetchCache.cachedVideos[entryId].orEmpty()

    /**
     * Fetches the videos of [dataSource], unread ones first when [shouldOrderVideosByReadStatus],
     * caches them under [entryId] for the player and records what [containerId] loaded.
     */
    suspend fun getVideos(
        dataSource: BlazeDataSourceType,
        entryId: String,
        containerId: String,
        shouldOrderVideosByReadStatus: Boolean,
    ): InternalResponse<List<VideoModel>> {
        val result = BlazeBaseVideosWidget.fetchVideos(dataSource)
        if (result !is BlazeInternalRemoteResponseSuccess) {
            return Error((result as? RemoteError)?.message, (result as? RemoteError)?.cause)
        }
        @Suppress("UNCHECKED_CAST")
        val fetched = result.value as List<VideoModel>
        val videos = if (shouldOrderVideosByReadStatus) fetched.sortedBy { it.isRead } else fetched
        PrefetchCache.cachedVideos[entryId] = videos
        containerCachedEvents[containerId] = ContainerCachedEvent(dataSource, shouldOrderVideosByReadStatus, containerId)
        return SuccessWithContent(videos)
    }
}
