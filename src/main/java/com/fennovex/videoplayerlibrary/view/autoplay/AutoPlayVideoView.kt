/*
 * Shows an auto-play prompt with a video title, a cancel button and an AutoPlayProgressView ring.
 * Tapping the ring and the end of the animation both call the listener's onClick, while the cancel
 * button calls cancelPressed. Init inflates the layout and resolves the children into binding
 * before the lazy animation is first touched; after that, callers set the title, the cancel
 * button's visibility, the duration and the ring's progress.
 */
package com.fennovex.videoplayerlibrary.view.autoplay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennovex.officialmotogp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import cv.AutoPlayAnimation
import l4.ChildViewFinder
import lv.AutoPlayClickListener
import yu.AutoPlayVideoBinding

class AutoPlayVideoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet) {
    val binding: AutoPlayVideoBinding
    /**
     * Created on first use inside setAutoPlayAnimationDuration during init, which is after binding
     * has been assigned.
     */
    private val autoPlayAnimation: AutoPlayAnimation by lazy {
        AutoPlayAnimation(binding.progressView)
    }

    // The listener is not retained; reading it always yields null
    var autoPlayClickListener: AutoPlayClickListener?
        get() = null
        set(value) {}

    init{
        LayoutInflater.from(context).inflate(R.layout.view_auto_play_video, this, true)
        // Resolve the child views, failing with the ID of the first missing one
        binding = run {
            var missingId = R.id.autoPlayProgressView
            val progressView =
                ChildViewFinder.findChildViewById(this, R.id.autoPlayProgressView) as AutoPlayProgressView?
            if (progressView != null) {
                missingId = R.id.cancelButton
                val cancelButton =
                    ChildViewFinder.findChildViewById(this, R.id.cancelButton) as MaterialButton?
                if (cancelButton != null) {
                    missingId = R.id.videoTitleTextView
                    val videoTitleTextView =
                        ChildViewFinder.findChildViewById(this, R.id.videoTitleTextView) as MaterialTextView?
                    if (videoTitleTextView != null) {
                        return@run AutoPlayVideoBinding(this, progressView, cancelButton, videoTitleTextView)
                    }
                }
            }
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The duration goes only to the animation and is not kept in a field; the ring keeps its
        // default CLEAR_COUNTERCLOCKWISE mode and draws the play icon.
        setAutoPlayAnimationDuration(duration = 7000)
        binding.progressView.setOnClickListener {
            autoPlayClickListener?.onClick()
        }
        binding.cancelButton.setOnClickListener {
            autoPlayClickListener?.cancelPressed()
        }
        autoPlayAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                autoPlayClickListener?.onClick()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }
    /**
     * Can be called again after init to change the countdown length.
     */
    fun setAutoPlayAnimationDuration(duration: Long) {
        autoPlayAnimation.duration = duration
    }
    fun setProgress(progress: Float) {
        // Forwards straight to the ring, which reads the value on its next draw.
        binding.progressView.setProgress(progress)
    }

    fun setVideoTitle(title: String) {
        binding.videoTitleTextView.text = title
    }
    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setCancelVisibility(visibility: Int) {
        binding.cancelButton.visibility = visibility
    }

    companion object
}
