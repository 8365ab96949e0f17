/*
 * Acts only when a moments item is current. It requests the overlay and marks the item as
 * interacted. For a video playable, it also emits the current source id on sourceUpdates and
 * stores the item's index as that source's start index.
 */
package app.dispatch4

import com.ixsafen.fenrinex.shared.FenriNex
import playlist.PlayableItem
import utils.indexOfOrNull
import videos.PrefetchCache

internal class UpdateCachedStateCoroutine(
    private val player: VideosPlayerViewModel,
) {
    suspend fun run() {
        val state = player.currentMomentsItem()
        // With no current item, nothing happens, not even the overlay request.
        if (state == null) {
            return
        }

        player.requestOverlay(VideosPlayerViewModel.OverlayRequest.ShowOverlay(true))
        state.isInteracted = true
        val playable = state.playable
        if (playable is PlayableItem.VideoPlayable) {
            val videoId = playable.video.id
            // The index comes from a second currentMomentsItem call rather than from state.
            val index = player.items.indexOfOrNull(player.currentMomentsItem())
            val sourceId = player.sourceId()
            try {
                // Only the entry whose key equals sourceId is acted on, so a source with no cache
                // entry gets neither an emission nor a start index.
                for (entry in PrefetchCache.cacheBySource.entries) {
                    if (entry.key == sourceId) {
                        PrefetchCache.sourceUpdates.tryEmit(entry.key)
                        // Assigning a new one-entry map replaces any start indices held for other
                        // sources.
                        PrefetchCache.startIndexBySource.value = hashMapOf(sourceId to index)
                    }
                }
            } catch (t: Throwable) {
                // An exception while walking the cache goes to the global catcher instead of
                // ending the coroutine with an error.
                FenriNex.globalThrowableCatcher(t, null)
            }
        }
    }
}
