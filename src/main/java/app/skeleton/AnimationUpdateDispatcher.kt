/*
 * Bridges one ValueAnimator to one of four drawing targets: on each animation frame, mode picks
 * which cast is applied to target and how the current animated value is used before redrawing. The
 * caller must pair mode with a matching target type and animate a Float, or the casts throw
 * ClassCastException.
 */
package app.skeleton

import com.ixsafen.fenrinex.custom_views.BlazeDefaultTimeBar
import fading.FadingOverlay
import progress.ProgressIndicatorView

/**
 * Routes ValueAnimator update callbacks to [target], chosen by [mode].
 */
internal class AnimationUpdateDispatcher(
    private val target: Any,
    private val mode: Int,
) : android.animation.ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: android.animation.ValueAnimator) {
        when (mode) {
            // Mode 0 ignores the animated value and only requests a redraw.
            0 -> {
                (target as ContextState).invalidateSelf()
            }
            1 -> {
                val tracker = target as ProgressIndicatorView
                val animatedFloat = valueAnimator.animatedValue as Float
                tracker.isRunning = animatedFloat
                // Redraws only the indicator's dirty region, not the whole view.
                tracker.invalidate(tracker.dirtyRegion)
            }
            2 -> {
                val overlay = target as FadingOverlay
                val metrics = valueAnimator.animatedValue as Float
                overlay.overlayView.alpha = metrics
            }
            else -> {
                // Any mode other than 0, 1 or 2 falls through to the time bar.
                val track = target as BlazeDefaultTimeBar
                val sessionManager = valueAnimator.animatedValue as Float
                val playbackEnabled = sessionManager
                track.animatedValue = playbackEnabled
                track.invalidate()
            }
        }
    }
}
