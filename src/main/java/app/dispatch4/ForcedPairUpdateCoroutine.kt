/*
 * Records the given pair as forced watched progress for a moments item that is fixed at
 * construction rather than looked up when run.
 */
package app.dispatch4

import playlist.MomentsItem

internal class ForcedPairUpdateCoroutine(
    private val player: VideosPlayerViewModel,
    private val state: MomentsItem,
    private val pair: Pair<Long, Long>,
) {
    suspend fun run() {
        VideosPlayerViewModel.updateWatchedProgress(player, state, pair, isForced = true)
    }
}
