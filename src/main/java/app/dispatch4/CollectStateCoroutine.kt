/*
 * Collects the player's position flow and records each emitted value as unforced watched progress
 * against whichever moments item is current then.
 */
package app.dispatch4

import kotlinx.coroutines.flow.collectLatest

internal class CollectStateCoroutine(
    private val player: VideosPlayerViewModel,
) {
    suspend fun run() {
        // With collectLatest, a new emission cancels the previous block if it is still suspended.
        player.positionFlow.collectLatest { state ->
            val moments = player.currentMomentsItem()
            VideosPlayerViewModel.updateWatchedProgress(player, moments, state, isForced = false)
        }
    }
}
