/*
 * Wraps the context's playback use case in a LoadAndCheckContinuation with null and a 0-or-1
 * selector, then hands it to f0_2.n.
 */
package app.continuations

import app.premium.LoadAndCheckContinuation
import zf0.f0_2

class PlayerRefreshLambda(
    private val bookmarkLabel: Int,
    private val context: PlayerContext,
) {
    // Any label other than 0 selects repository block 1.
    suspend operator fun invoke() =
        when (bookmarkLabel) {
            0 -> f0_2.n(LoadAndCheckContinuation(context.playerRepository, null, 0))
            else -> f0_2.n(LoadAndCheckContinuation(context.playerRepository, null, 1))
        }
}
