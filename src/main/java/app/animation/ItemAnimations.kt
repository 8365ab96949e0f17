/*
 * Scrolls a list state toward a target item index in bounded animated steps, then settles on that
 * item. animateItemPlacement runs AnimationState steps and feeds each frame's delta into scrollBy.
 * It uses isIndexVisible to detect arrival and isPastIndex to detect overshoot. Arrival is
 * signalled by throwing ItemReachedException, which carries the remaining distance and the live
 * animation. The catch block then animates that remaining distance with the carried velocity and
 * snaps to the item.
 */
package app.animation

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max

internal object ItemAnimations {
    val stepDistance = 2500.dp
    val boundDistance = 1500.dp
    val minimumStep = 50.dp

    // Scrolls in bounded animated steps until the item at index is visible, then settles on it.
    suspend fun ScrollState.animateItemPlacement(
        index: Int,
        teleportItemCount: Int,
        density: Density
    ) {
        require(index >= 0) { "Index should be non-negative" }
        try {
            val stepPx = with(density) { stepDistance.toPx() }
            val boundPx = with(density) { boundDistance.toPx() }
            val minimumStepPx = with(density) { minimumStep.toPx() }
            var loop = true
            var animation = AnimationState(0f)
            // If the item is already visible, stepping is skipped and the code goes straight to
            // the settling animation.
            if (isIndexVisible(index)) {
                throw ItemReachedException(distanceTo(index), animation)
            }
            // The direction is fixed once, from the starting first index, and every later step
            // uses it.
            val forward = index > this.index
            var loops = 1
            while (loop && itemCount > 0) {
                val distance = distanceTo(index)
                // For example, at density 1, stepPx is 2500 and minimumStepPx is 50. A distance of
                // 800 gives a step of 800, a distance of 30 is raised to 50, and a distance of
                // 6000 is capped at 2500. The sign comes from forward, not from the distance.
                val target = if (abs(distance) < stepPx) {
                    val step = max(abs(distance.toFloat()), minimumStepPx)
                    if (forward) step else -step
                } else {
                    if (forward) stepPx else -stepPx
                }
                // Each step restarts its value at 0 but keeps the velocity, so consecutive steps
                // join smoothly as a sequential animation.
                animation = animation.copy(value = 0f)
                var previousValue = 0f
                animation.animateTo(
                    target,
                    sequentialAnimation = animation.velocity != 0f
                ) {
                    if (isIndexVisible(index)) {
                        throw ItemReachedException(distanceTo(index), animation)
                    }
                    val delta = value - previousValue
                    // Only the amount scrollBy consumed is added; when it consumes less than the
                    // delta, the list end is reached and the loop ends.
                    val consumed = scrollBy(delta)
                    previousValue += consumed
                    if (isPastIndex(forward, index)) {
                        snapToItem(index)
                        loop = false
                        cancelAnimation()
                    } else if (consumed != delta) {
                        loop = false
                        cancelAnimation()
                    } else if (loops >= teleportItemCount && abs(value) >= boundPx) {
                        cancelAnimation()
                    }
                }
                loops++
            }
        } catch (found: ItemReachedException) {
            // The animation continues from the velocity it had when the item became visible.
            val animation = found.animation.copy(value = 0f)
            val target = found.offset.toFloat()
            var previousValue = 0f
            animation.animateTo(
                target,
                sequentialAnimation = animation.velocity != 0f
            ) {
                // Clamping keeps an overshooting animation from scrolling past the target offset.
                val bounded = if (target > 0) value.coerceAtMost(target) else value.coerceAtLeast(target)
                previousValue += scrollBy(bounded - previousValue)
            }
            // A final snap places the item exactly, after any shortfall left by scrollBy.
            snapToItem(index)
        }
    }

    fun ScrollState.isPastIndex(
        forward: Boolean,
        index: Int
    ): Boolean =
        if (forward) {
            // Moving forward, the target is passed once the first visible index is beyond it, or
            // equals it with a positive offset.
            this.index > index ||
                (this.index == index && offset > 0)
        } else {
            this.index < index ||
                (this.index == index && offset < 0)
        }

    /**
     * An item is visible when its index lies between the first index and lastIndex, both
     * inclusive.
     */
    fun ScrollState.isIndexVisible(index: Int): Boolean =
        this.index <= index && index <= lastIndex
}
