/*
 * Reloads the view model's ads videos for one playlist. It prefers videos already in the prefetch
 * cache and otherwise fetches them. A null playlist id does nothing.
 */
package app.dispatch4

import app.remote.RemoteResultSuccess
import com.ixsafen.fenrinex.ads.models.ui.BlazeVideosAdsConfigType
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel

/**
 * Loads the ads videos for the given playlist id.
 */
internal suspend fun loadAdsVideosCoroutine(
    playlistId: String?,
    viewModel: VideosPlayerViewModel,
    sourceLabel: String?,
    adsConfigType: BlazeVideosAdsConfigType
) {
    if (playlistId == null) {
        return
    }
    val ids = BlazeDataSourceType.Ids(listOf(playlistId))
    val list = viewModel.prefetchCache.cachedVideos(playlistId)
    // A non-empty cached list skips the fetch, while an empty one is treated as a miss.
    if (list.isNotEmpty()) {
        viewModel.reloadAdsVideos(adsConfigType, list)
        return
    }
    val cache = viewModel.prefetchCache
    val label = viewModel.sessionLabel()
    val result = cache.getVideos(ids, sourceLabel, label, true, true)
    // A result that is not a success leaves the ads videos unchanged.
    if (result is RemoteResultSuccess) {
        viewModel.reloadAdsVideos(adsConfigType, result.value as List<VideoModel>)
    }
}
