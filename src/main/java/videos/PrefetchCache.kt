package videos

import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel
import java.util.concurrent.ConcurrentHashMap

/**
 * The videos that each entry point (a widget or a container) loaded, by its entry id: the videos
 * player plays the list of the entry point that opened it.
 */
internal object PrefetchCache {
    val cachedVideos: MutableMap<String, List<VideoModel>> = ConcurrentHashMap()
}
