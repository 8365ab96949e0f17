/*
 * Moves an animated value toward a target held in shared refs and sends each change to the
 * animator as a delta. A small or immediate gap is applied at once. A larger gap gets one
 * threshold-sized step, and the rest is animated frame by frame. After each pass the loop polls
 * for, or waits for, a new target and runs again when one arrives.
 */
package app.coroutine2

import app.animation.AnimatedValue
import app.animation.AnimationEasing
import app.animation.AnimationOps
import app.tasks.Animator2
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

internal class ValueAnimationLoop(
    private val targetValue: Ref.FloatRef,
    private val animatedRef: Ref.ObjectRef<AnimatedValue>,
    private val configRef: Ref.ObjectRef<AnimationConfig>,
    private val threshold: Float,
    private val animator: Animator2,
    private val range: Float,
    private val callbackScope: CallbackScope
) {
    suspend fun run(scope: ScopeContext) {
        val stopRef = Ref.BooleanRef()
        // stopRef is a repeat flag: true runs another pass, and each pass clears it first.
        stopRef.element = true
        while (stopRef.element) {
            stopRef.element = false
            val delta = targetValue.element - animatedRef.element.value.toFloat()
            if (configRef.element.immediate || abs(delta) < threshold) {
                animator.applyDelta(scope, delta)
                stopRef.element = Animator2.awaitUpdate(animator, configRef, targetValue, callbackScope, animatedRef, 50L)
            } else {
                // For example, a delta of -7 with threshold 2 gives a first step of -2, and the
                // animation below covers the remaining -5.
                val step = sign(delta) * threshold
                animator.applyDelta(scope, step)
                val newValue = animatedRef.element.value.toFloat() + step
                animatedRef.element = AnimationOps.copy(animatedRef.element, newValue, 0f, 30)
                // Duration of the remaining animation, capped at 100
                var progress = (abs(targetValue.element - animatedRef.element.value.toFloat()) / range).roundToInt()
                // For example, a remaining gap of 450 with range 10 gives 45, while a gap of 1500
                // gives 150, which is clamped to 100.
                if (progress > 100) progress = 100
                // Start and target are captured here, so later writes to the refs do not alter the
                // running animation.
                val animated = animatedRef.element
                val target = targetValue.element
                val checkForUpdate = {
                    if (animator.pollUpdate(configRef, targetValue, callbackScope)) {
                        stopRef.element = true
                    }
                }
                val previousValue = Ref.FloatRef()
                previousValue.element = animated.value.toFloat()
                val updatedProgress = AnimationOps.createSpec(progress, 0, AnimationEasing.DEFAULT, 2)
                AnimationOps.animateTo(animated, target, updatedProgress, true) { frame ->
                    val current = frame.value.toFloat()
                    // Only the change since the previous frame is sent, so the deltas over all
                    // frames add up to the distance animated.
                    animator.applyDelta(scope, current - previousValue.element)
                    previousValue.element = current
                    checkForUpdate()
                }
                // A target seen during the animation already set the flag, so waiting is skipped.
                // Otherwise the wait shrinks as progress grows: 50 - 45 = 5.
                if (!stopRef.element) {
                    stopRef.element = Animator2.awaitUpdate(
                        animator, configRef, targetValue, callbackScope, animatedRef, 50L - progress
                    )
                }
            }
        }
    }
}
