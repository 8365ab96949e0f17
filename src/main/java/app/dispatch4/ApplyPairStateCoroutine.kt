/*
 * Reads the current moments item when run and records the given pair against it as unforced
 * watched progress.
 */
package app.dispatch4

internal class ApplyPairStateCoroutine(
    private val player: VideosPlayerViewModel,
    private val pair: Pair<Long, Long>,
) {
    suspend fun run() {
        val state = player.currentMomentsItem()
        VideosPlayerViewModel.updateWatchedProgress(player, state, pair, isForced = false)
    }
}
