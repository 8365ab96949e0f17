/*
 * Animator listener that calls ViewUtils.prepareForAnimation on the given view when an animation
 * starts.
 */
package app.sdk.internal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ViewStartListener(val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        ViewUtils.prepareForAnimation(view)
    }
}
