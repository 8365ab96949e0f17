/*
 * Simulates playback for timed items with no media player behind them. The loop adds 10 ms to an
 * elapsed counter shared through a Ref each tick and publishes the (elapsed, duration) pair when
 * the progress update policy accepts it. After the loop it publishes full progress and, unless
 * touch exploration is active, posts a NEXT navigation event. Because delay is cancellable,
 * cancelling the coroutine stops ticking and leaves the Ref at the last elapsed value.
 */
package player

import app.ui.helpers.isTouchExplorationActive
import com.ixsafen.fenrinex.shared.FenriNex
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import kotlinx.coroutines.delay
import playlist.MomentsItem

internal class PositionTicker(
    private val playableRef: MomentsItem.Content.Timed,
    private val elapsedRef: Ref.LongRef,
    private val owner: BasePlayableViewModel
) {

    // Advances the elapsed time each tick until the item's duration is reached,
    // then reports full progress and moves on to the next item.
    suspend fun run() {
        // The rounded value is only reported; the loop compares against the unrounded duration.
        val durationMs = playableRef.durationMs.roundToLong()
        // Starting at 0 with a 25 ms duration, ticks reach 10, 20, then 30, and the loop ends on
        // the 30 tick.
        while (elapsedRef.element <= playableRef.durationMs) {
            delay(TICK_MS)
            val newPos = elapsedRef.element + TICK_MS
            elapsedRef.element = newPos
            val progress = owner.progress
            val position = Pair(newPos, durationMs)
            if (progress.updatePolicy.shouldUpdate(position)) {
                progress.value = position
            }
            // Exits right after the tick that passes the duration, so no extra delay runs before
            // completion.
            if (elapsedRef.element > playableRef.durationMs) break
        }
        val progress = owner.progress
        // Uses the owner's duration for both values, so the final report shows the bar full even
        // if the last tick overshot.
        val finalPosition = Pair(owner.durationMs(), owner.durationMs())
        if (progress.updatePolicy.shouldUpdate(finalPosition)) {
            progress.value = finalPosition
        }
        // A null application still advances; only a confirmed active touch exploration keeps the
        // user on the item.
        if (FenriNex.application?.isTouchExplorationActive() != true) {
            owner.navigationEvents.post(NavigationDirection.NEXT)
        }
    }

    companion object {
        private const val TICK_MS = 10L
    }
}
