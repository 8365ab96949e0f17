/*
 * Reloads ads videos from the cached list for the current playlist, first setting currentIndex to
 * where lastVideoId appears in that list.
 */
package app.dispatch4

import com.ixsafen.fenrinex.ads.models.ui.BlazeVideosAdsConfigType

/**
 * Selects the current video index from the last video id.
 */
internal suspend fun selectCurrentVideoCoroutine(viewModel: VideosPlayerViewModel, adsConfigType: BlazeVideosAdsConfigType) {
    val list = viewModel.prefetchCache.cachedVideos(viewModel.currentPlaylistId()).toMutableList()
    if (viewModel.lastVideoId != null) {
        var i = 0
        val iterator = list.iterator()
        while (true) {
            if (iterator.hasNext()) {
                if (iterator.next().id != viewModel.lastVideoId) {
                    i++
                    continue
                }
            } else {
                // With ids [a, b, c], a lastVideoId of c gives 2 and d gives -1. A null
                // lastVideoId leaves currentIndex as it was.
                i = -1
            }
            viewModel.currentIndex = i
            break
        }
    }
    viewModel.reloadAdsVideos(adsConfigType, list)
}
