package core

import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel

/** The cache of the videos that the entry points loaded, where a player keeps what was watched. */
interface PrefetchCacheController {
    /** The videos of each entry point, by its entry id. */
    val cachedVideos: Map<String, List<VideoModel>>

    /** The entry ids whose videos changed since the last [flush]. */
    val updatedKeys: MutableSet<String>

    /** Stores how far the video [videoId] was watched, in milliseconds. */
    fun updateProgress(videoId: String, positionMs: Float)

    /** Ends the changes that the player of the item [itemId] made. */
    fun flush(itemId: String?)
}
