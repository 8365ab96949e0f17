/*
 * Prefetches video for moments and playlists up to the caching level, splitting items into URLs
 * for cache preparation and cacheable videos for prefetching; failures go to the global throwable
 * catcher instead of propagating.
 */
package app.prefetch

import com.ixsafen.fenrinex.prefetch.models.BlazeCachingLevel
import com.ixsafen.fenrinex.shared.FenriNex
import playlist.BlazePlaylist
import playlist.Cacheable
import playlist.MomentsItem
import playlist.toCacheable

object PlayablePrefetcher {
    fun prefetchPlayables(
        playables: List<MomentsItem>,
        cachingLevel: BlazeCachingLevel = FenriNex.getCachingLevel(),
    ) {


        if (playables.isEmpty()) return

        val videos: MutableList<Cacheable?> = mutableListOf()
        val urls: MutableList<String?> = mutableListOf()
        try {

            // Only the first cachingLevel.value items are used; a Url source adds just its URL,
            // while a Cached source adds its cache key and a cacheable video.
            playables
                .take(cachingLevel.value)
                .forEach {
                    when (val c = it.content) {
                        is MomentsItem.Source.Url -> urls.add(c.url)
                        is MomentsItem.Source.Cached -> {
                            urls.add(c.cacheKey())
                            videos.add(it.toCacheable())
                        }
                    }
                }

            // Without an application, cache preparation is skipped but prefetching still runs.
            FenriNex.getApplication()?.let { VideoCacheHolder.prepareCache(urls, it) }
            VideoCacheHolder.prefetchVideos(videos.filterNotNull())
        } catch (t: Throwable) {
            FenriNex.getGlobalThrowableCatcher()(t, null)
        }
    }

    fun prefetchPlaylists(
        playlists: List<BlazePlaylist>,
        cachingLevel: BlazeCachingLevel = FenriNex.getCachingLevel(),
    ) = playlists.take(cachingLevel.value).map {
        // Each of the first cachingLevel.value playlists adds its last playing item if it has one,
        // and the same level then caps those items again.
        it.lastPlayingPlayable
    }.filterNotNull().let { prefetchPlayables(it, cachingLevel) }
}
