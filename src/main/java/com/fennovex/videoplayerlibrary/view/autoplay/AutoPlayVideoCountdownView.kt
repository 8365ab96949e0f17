/*
 * Wraps an AutoPlayProgressView in an inflated layout as a countdown whose end, like a tap on the
 * ring, calls the listener's onClick. The constructor inflates the layout, resolves the children
 * into binding, then sets up the animation, click handling and ring appearance; callers can then
 * change the duration or push progress straight to the ring.
 */
package com.fennovex.videoplayerlibrary.view.autoplay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennovex.officialmotogp.R
import cv.AutoPlayAnimation
import cv.ProgressMode
import l4.ChildViewFinder
import lv.AutoPlayClickListener
import yu.AutoPlayCountdownBinding

class AutoPlayVideoCountdownView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet) {
    val binding: AutoPlayCountdownBinding
    private var autoPlayDuration: Long
    /**
     * Lazy, so it is first created inside setAutoPlayAnimationDuration during init, after binding
     * is assigned; touching it before that would read an unassigned binding.
     */
    private val autoPlayAnimation: AutoPlayAnimation by lazy {
        AutoPlayAnimation(binding.progressView)
    }

    // The listener is not retained; reading it always yields null
    var autoPlayClickListener: AutoPlayClickListener?
        get() = null
        set(value) {}

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_auto_play_video_countdown, this, true)
        // Resolve the child views, failing with the ID of the first missing one
        binding = run {
            var missingId = R.id.autoPlayProgressView
            val progressView =
                ChildViewFinder.findChildViewById(this, R.id.autoPlayProgressView) as AutoPlayProgressView?
            if (progressView != null) {
                missingId = R.id.remainingTextView
                val remainingTextView =
                    ChildViewFinder.findChildViewById(this, R.id.remainingTextView) as TextView?
                if (remainingTextView != null) {
                    missingId = R.id.secondsTextView
                    if (ChildViewFinder.findChildViewById(this, R.id.secondsTextView) as TextView? != null) {
                        return@run AutoPlayCountdownBinding(this, progressView, remainingTextView)
                    }
                }
            }
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The field and the animation both start from this default of 7000, and
        // setAutoPlayAnimationDuration keeps them in step afterwards.
        autoPlayDuration = 7000
        setAutoPlayAnimationDuration(duration = autoPlayDuration)
        binding.progressView.setOnClickListener {
            autoPlayClickListener?.onClick()
        }
        autoPlayAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                autoPlayClickListener?.onClick()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        // With FILL_COUNTERCLOCKWISE, progress 100 draws no arc and progress 0 a full circle;
        // showBackground false hides the play icon.
        binding.progressView.progressMode = ProgressMode.FILL_COUNTERCLOCKWISE
        binding.progressView.showBackground = false
    }

    fun setAutoPlayAnimationDuration(duration: Long) {
        autoPlayDuration = duration
        autoPlayAnimation.duration = duration
    }

    fun setProgress(progress: Float) {
        binding.progressView.setProgress(progress)
    }

    companion object
}
