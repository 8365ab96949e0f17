/*
 * Extends Media3's PlayerControlView with a custom control layout. At construction it looks up
 * each required child view once and keeps the ones it needs in a ControlBindings holder. The init
 * block then sets up the cast button and routes button clicks to lambda properties that callers
 * can replace. Callers assign those lambdas after construction. Each listener reads its property
 * when the click happens, so later assignments take effect without rewiring. The auto-hide timeout
 * is set to three seconds and show/hide animation is switched off.
 */
package com.fennovex.videoplayerlibrary.view.controller

import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.mediarouter.app.MediaRouteButton
import androidx.core.content.ContextCompat
import androidx.media3.ui.PlayerControlView
import androidx.viewbinding.ViewBindings
import animations.ControllerAnimations
import com.fennovex.officialmotogp.R
import com.fennovex.videoplayerlibrary.view.tagview.VideoTagView
import com.fennovex.videoplayerlibrary.view.timeline.VideoTimeBar
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.material.textview.MaterialTextView
import databinding.ControlBindings

/**
 * Player control view for the video player
 */
class FennovexPlayerControlView(context: Context, attrs: AttributeSet?) :
    PlayerControlView(context, attrs, 0, attrs) {

    // initialise binding, failing on the first missing child view
    val binding: ControlBindings = run {
        // Searches this view's descendants for the id and throws NullPointerException naming the
        // resource when it is absent, so a layout missing any listed id fails during construction
        // instead of at first use.
        fun <T : View> requireView(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById<View>(this, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(id)
                )
        }

        val bottomBoxView = requireView<ConstraintLayout>(R.id.bottomBoxView)
        val cameraButton = requireView<AppCompatImageView>(R.id.cameraButton)
        val castButton = requireView<MediaRouteButton>(R.id.castButton)
        val castLayout = requireView<FrameLayout>(R.id.castLayout)
        val castTextView = requireView<MaterialTextView>(R.id.castTextView)
        val configurationButton = requireView<AppCompatImageView>(R.id.configurationButton)
        val exoDuration = requireView<MaterialTextView>(R.id.exo_duration)
        val exoFfwd = requireView<AppCompatImageView>(R.id.exo_ffwd)
        // The results of these lookups are discarded; they only make construction fail when the id
        // is missing from the layout.
        requireView<AppCompatImageView>(R.id.exo_play_pause)
        requireView<MaterialTextView>(R.id.exo_position)
        val exoProgress = requireView<VideoTimeBar>(R.id.exo_progress)
        val exoRew = requireView<AppCompatImageView>(R.id.exo_rew)
        val goToLiveButton = requireView<MaterialTextView>(R.id.goToLiveButton)
        val highlightsButton = requireView<AppCompatImageView>(R.id.highlightsButton)
        val imageLayout = requireView<FrameLayout>(R.id.imageLayout)
        val languageButton = requireView<ImageView>(R.id.languageButton)
        val nextVideoButton = requireView<AppCompatImageView>(R.id.nextVideoButton)
        val nextVideoView = requireView<ConstraintLayout>(R.id.nextVideoView)
        val playbackBoxView = requireView<LinearLayout>(R.id.playbackBoxView)
        val separatorTextView = requireView<MaterialTextView>(R.id.separatorTextView)
        val titleLayout = requireView<ConstraintLayout>(R.id.titleLayout)
        val titleTextView = requireView<MaterialTextView>(R.id.titleTextView)
        requireView<Guideline>(R.id.verticalEndGuideline)
        requireView<Guideline>(R.id.verticalStartGuideline)
        val videoCollectionButton = requireView<AppCompatImageView>(R.id.videoCollectionButton)
        requireView<AppCompatImageView>(R.id.videoImageView)
        val videoTagView = requireView<VideoTagView>(R.id.videoTagView)
        requireView<MaterialTextView>(R.id.videoTitleTextView)

        // The first argument is this control view as the root; the rest are positional, so their
        // order must follow the ControlBindings constructor parameters.
        ControlBindings(
            this, bottomBoxView, cameraButton, castButton, castLayout, castTextView,
            configurationButton, exoDuration, exoFfwd, exoProgress, exoRew, goToLiveButton,
            highlightsButton, imageLayout, languageButton, nextVideoButton, nextVideoView,
            playbackBoxView, separatorTextView, titleLayout, titleTextView,
            videoCollectionButton, videoTagView
        )
    }

    // video tag timeout for each tag in milliseconds
    var showTagTimeoutMs = 600L

    // configuration button click listener
    var configurationClick: () -> Unit = {}

    // whether the controller opens with an animation
    var withOpenAnimation = false

    // controller animations are not supported, assigned values are ignored
    var openControllerAnimations: ControllerAnimations?
        get() = null
        set(value) {}

    // controller animations are not supported, assigned values are ignored
    var closeControllerAnimations: ControllerAnimations?
        get() = null
        set(value) {}

    // camera/angle selection button click listener
    var selectCameraClick: () -> Unit = {}

    // highlights button click listener
    var highlightsClick: () -> Unit = {}

    // CDN configuration button click listener
    var cdnClick: () -> Unit = {}

    // video collection button click listener
    var videoCollectionClick: () -> Unit = {}

    // go to live button click listener
    var goToLiveClick: () -> Unit = {}

    // previous video button click listener
    var previousVideoClick: () -> Unit = {}

    // next video button click listener
    var nextVideoClick: () -> Unit = {}

    /**
     * Runs after the binding initializer because Kotlin executes property initializers and init
     * blocks in declaration order; moving this block above binding would read it before it is
     * assigned.
     */
    init {
        // Makes the base class show and hide the controls without animating them.
        setAnimationEnabled(false)
        val mediaRouterButton = binding.castButton

        // set up the cast button: visibility, route selector and dialog factory
        CastButtonFactory.setUpMediaRouteButton(context, mediaRouterButton)

        // set view timeout
        setShowTimeoutMs(3000)

        // style the cast button and wire up the controls
        binding.apply {
            // Replaces the default cast icon with the app's selector drawable, after
            // CastButtonFactory has already set up the button.
            castButton.setRemoteIndicatorDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_custom_cast_selector)
            )
            // Only devices reporting a touchscreen show the cast button; INVISIBLE still reserves
            // its space in the layout, unlike GONE.
            castButton.visibility =
                if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)) VISIBLE else INVISIBLE
            // Hidden from the start, although its click listener below still forwards to
            // highlightsClick if it is made visible later.
            highlightsButton.visibility = GONE
            // The language button invokes configurationClick, while configurationButton further
            // down invokes cdnClick; each lambda calls the property at click time, so it always
            // runs the current assignment.
            languageButton.setOnClickListener { this@FennovexPlayerControlView.configurationClick() }
            cameraButton.setOnClickListener { selectCameraClick() }
            highlightsButton.setOnClickListener { highlightsClick() }
            configurationButton.setOnClickListener { this@FennovexPlayerControlView.cdnClick() }
            titleLayout.setOnClickListener { videoCollectionClick() }
            goToLiveButton.setOnClickListener { goToLiveClick() }
            nextVideoButton.setOnClickListener { nextVideoClick() }
            // The next-video button and its surrounding view both invoke the same nextVideoClick
            // lambda.
            nextVideoView.setOnClickListener { nextVideoClick() }
            // show the tag view when the time bar position changes
            exoProgress.updatePosition = { _, _ ->
                videoTagView.visibility = VISIBLE
            }
            // Hides the cast layout after the cast button inside the binding has been configured
            // and given its visibility above.
            castLayout.visibility = GONE
        }
    }

    /**
     * @param title video title
     */
    fun setTitle(title: String) {
        // Writes straight to the bound title view; this is possible from any point after
        // construction because binding is created in its initializer.
        binding.titleTextView.text = title
    }

    companion object
}
