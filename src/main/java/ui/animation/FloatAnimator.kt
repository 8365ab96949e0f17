/*
 * Runs an animation through the animation source and returns the velocity it reports. Afterwards,
 * if the controller's offset is nonzero but within 0.001 of zero, it snaps the offset to zero at
 * the current index.
 */
package ui.animation

import app.animation.AnimationSource
import app.coroutine2.AnimationTarget
import app.coroutine2.Animator
import app.coroutine3.ActionDispatcher
import app.state.FloatStateHolder
import app.state.IntStateHolder
import kotlin.math.abs
import kotlinx.coroutines.launch

class FloatAnimator(
    val animationSource: AnimationSource,
    val controller: AnimationController
) : Animator {

    override suspend fun animate(target: AnimationTarget, velocity: Float): Float {
        val newVelocity = animationSource.animate(
            target,
            velocity,
            ActionDispatcher(this, target)
        )
        val position = controller.position
        // Example: an offset of 0.0004 takes the snap branch, while 0.5 or exactly 0 leave the
        // position untouched.
        if ((position.offset as FloatStateHolder).floatValue() == 0f ||
            !(abs((position.offset as FloatStateHolder).floatValue()) < 0.001)
        ) {
            // Offset is already settled or too large to snap back.
            (position.offset as FloatStateHolder).floatValue()
        } else {
            // Nearly settled: snap the offset back to the current index.
            val index = (position.index as IntStateHolder).intValue()
            // settle() is launched in the controller's scope and not awaited, so the position
            // update below does not wait for it.
            if (controller.flag.isSet()) {
                controller.scopeHolder.value.scope.launch {
                    controller.settle()
                }
            }
            controller.updatePosition(0f, index, false)
        }
        return newVelocity
    }
}
