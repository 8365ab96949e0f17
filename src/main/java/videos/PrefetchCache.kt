package videos

import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel
import core.PrefetchCacheController
import java.util.concurrent.ConcurrentHashMap

/**
 * The videos that each entry point (a widget or a container) loaded, by its entry id: the videos
 * player plays the list of the entry point that opened it.
 */
internal object PrefetchCache : PrefetchCacheController {
    override val cachedVideos: MutableMap<String, List<VideoModel>> = ConcurrentHashMap()
    override val updatedKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The player opens the video [videoId] from this position next time. */
    override fun updateProgress(videoId: String, positionMs: Float) {
        cachedVideos.forEach { (key, videos) ->
            videos.filter { it.id == videoId }.forEach { video ->
                video.lastViewedMs = positionMs
                updatedKeys.add(key)
            }
        }
    }

    /** The changes of the player end: the lists that changed are kept as they are now. */
    override fun flush(itemId: String?) {
        updatedKeys.clear()
    }
}
