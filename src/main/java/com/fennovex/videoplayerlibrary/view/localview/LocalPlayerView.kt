/*
 * Extends the media3 PlayerView and, in init, looks up views already present once the superclass
 * constructor returns. It keeps the ad overlay, the FennovexPlayerControlView controller, its
 * placeholder, the overlay and the shutter in a ControlViewHolder. Most setters only forward
 * callbacks, a title, a timeout or animations to that controller; setShowTimeoutMs instead sets
 * PlayerView's own controller timeout. Every touch first runs onTouchListener, then asks the
 * controller to animate its opening, then hands the event to PlayerView. Construction fails if any
 * expected child is missing, so the setters can rely on binding.
 */
package com.fennovex.videoplayerlibrary.view.localview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import androidx.viewbinding.ViewBindings
import animations.ControllerAnimations
import bindings.ControlViewHolder
import com.fennovex.officialmotogp.R
import com.fennovex.videoplayerlibrary.view.controller.FennovexPlayerControlView

class LocalPlayerView constructor(context: Context, attrs: AttributeSet?) : PlayerView(
    context, attrs, 0) {

    val binding: ControlViewHolder

    /**
     * Defaults to a no-op; it is called on every touch event before PlayerView processes it,
     * whether or not the event ends up consumed.
     */
    var onTouchListener: () -> Unit = {}

    init {
        // missingId is advanced before each lookup, so if, say, exo_buffering is absent the error
        // names exo_buffering and no later view is checked. Artwork, buffering, content frame,
        // error message and subtitles are only checked for presence and are not kept.
        var missingId = R.id.exo_ad_overlay
        var boundViews: ControlViewHolder? = null
        val adOverlay = ViewBindings.findChildViewById<FrameLayout>(this, R.id.exo_ad_overlay)
        if (adOverlay != null) {
            missingId = R.id.exo_artwork
            if (ViewBindings.findChildViewById<ImageView>(this, R.id.exo_artwork) != null) {
                missingId = R.id.exo_buffering
                if (ViewBindings.findChildViewById<ProgressBar>(this, R.id.exo_buffering) != null) {
                    missingId = R.id.exo_content_frame
                    if (ViewBindings.findChildViewById<AspectRatioFrameLayout>(this, R.id.exo_content_frame) != null) {
                        missingId = R.id.exo_controller
                        val controllerView =
                            ViewBindings.findChildViewById<FennovexPlayerControlView>(this, R.id.exo_controller)
                        if (controllerView != null) {
                            missingId = R.id.exo_controller_placeholder
                            val controllerPlaceholder =
                                ViewBindings.findChildViewById<View>(this, R.id.exo_controller_placeholder)
                            if (controllerPlaceholder != null) {
                                missingId = R.id.exo_error_message
                                if (ViewBindings.findChildViewById<TextView>(this, R.id.exo_error_message) != null) {
                                    missingId = R.id.exo_overlay
                                    val overlay = ViewBindings.findChildViewById<FrameLayout>(this, R.id.exo_overlay)
                                    if (overlay != null) {
                                        missingId = R.id.exo_shutter
                                        val shutter = ViewBindings.findChildViewById<View>(this, R.id.exo_shutter)
                                        if (shutter != null) {
                                            missingId = R.id.exo_subtitles
                                            if (ViewBindings.findChildViewById<SubtitleView>(this, R.id.exo_subtitles) != null) {
                                                boundViews = ControlViewHolder(
                                                    this,
                                                    adOverlay,
                                                    controllerView,
                                                    controllerPlaceholder,
                                                    overlay,
                                                    shutter
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached with null only when a lookup failed; the message carries the resource name of
        // the view that stopped the chain.
        binding = boundViews ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(missingId)
        )

        // Sets this view's own background to black; child views such as the content frame draw
        // over it.
        setBackgroundColor(Color.BLACK)
    }

    /**
     * Each click setter replaces the controller's previous callback; nothing is kept in this view,
     * so the last call wins.
     */
    fun setGoToLiveClick(onClick: () -> Unit) {
        binding.controllerView.goToLiveClick = onClick
    }

    fun setHighlightsClick(onHighLightsClick: () -> Unit) {
        binding.controllerView.highlightsClick = onHighLightsClick
    }

    fun setCdnClick(onCDNClick: () -> Unit) {
        binding.controllerView.cdnClick = onCDNClick
    }

    fun setConfigurationClick(onConfigurationClick: () -> Unit) {
        binding.controllerView.configurationClick = onConfigurationClick
    }

    fun setPreviousVideoClick(onPreviousVideoClick: () -> Unit) {
        binding.controllerView.previousVideoClick = onPreviousVideoClick
    }

    fun setNextVideoClick(onNextVideoClick: () -> Unit) {
        binding.controllerView.nextVideoClick = onNextVideoClick
    }

    fun setTitle(title: String) {
        binding.controllerView.setTitle(title)
    }

    fun setVideoCollectionClick(onVideoCollectionClick: () -> Unit) {
        binding.controllerView.videoCollectionClick = onVideoCollectionClick
    }

    fun setSelectCameraClick(onSelectCameraClick: () -> Unit) {
        binding.controllerView.selectCameraClick = onSelectCameraClick
    }

    /**
     * Unlike the other setters, this changes PlayerView's own controllerShowTimeoutMs, an Int in
     * milliseconds, not a field on the controller.
     */
    fun setShowTimeoutMs(showTimeoutMs: Int) {
        controllerShowTimeoutMs = showTimeoutMs
    }

    /**
     * Takes a Long, unlike setShowTimeoutMs, and is stored on the controller as showTagTimeoutMs.
     */
    fun setShowTagTimeoutMs(showTimeoutMs: Long) {
        binding.controllerView.showTagTimeoutMs = showTimeoutMs
    }

    /**
     * Null is passed through unchanged.
     */
    fun setOpenControllerAnimations(openControllerAnimations: ControllerAnimations?) {
        binding.controllerView.openControllerAnimations = openControllerAnimations
    }

    fun setCloseControllerAnimations(closeControllerAnimations: ControllerAnimations?) {
        binding.controllerView.closeControllerAnimations = closeControllerAnimations
    }

    /**
     * Order matters: the listener runs first, then the controller is flagged to use its open
     * animation, and only then does PlayerView handle the event. PlayerView's result decides
     * whether the touch is consumed.
     */
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        onTouchListener()
        binding.controllerView.withOpenAnimation = true
        return super.onTouchEvent(motionEvent)
    }
}
