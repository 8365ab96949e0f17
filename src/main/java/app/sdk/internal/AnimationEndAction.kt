/*
 * Runs the end-of-animation work at most once per shared flag: it sets the view's visibility,
 * cancels the animator, calls the optional end action, then resumes the waiting coroutine.
 */
package app.sdk.internal

import android.view.View
import android.view.ViewPropertyAnimator
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class AnimationEndAction(
    val state: Ref.BooleanRef,
    val view: View,
    val visibility: Int,
    val animator: ViewPropertyAnimator,
    val endAction: (() -> Unit)?,
    val continuation: CancellableContinuation<Unit>,
) : () -> Unit {

    override fun invoke() {
        if (!state.element) {
            state.element = true
            view.visibility = visibility
            animator.cancel()
            endAction?.invoke()
            // Resumes only a continuation that is still active, not one already cancelled or
            // resumed.
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }
    }
}
