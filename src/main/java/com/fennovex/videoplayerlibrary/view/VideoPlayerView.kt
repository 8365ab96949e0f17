/*
 * Hosts a video player screen: it inflates its layout, mounts five lazily built overlay panels
 * into fixed containers, and wires the buttons of both the player view and the control view to
 * pause playback and open a panel, or to move to the previous or next video. Closing or choosing
 * in a panel hides it and resumes playback. Playback, control state, saving and releasing are all
 * delegated to one lazily created VideoPlayerManager, which this view feeds with listeners and
 * with callbacks that re-enter immersive full-screen mode. Back key presses close the first
 * visible panel, and D-pad presses on the local player also produce media keys. saveState records
 * position and play flag and stops the local player; restoreSavedState applies that record later.
 */
package com.fennovex.videoplayerlibrary.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import app.welrolix.PlayerConfig
import av.ControllerAnimations
import av.VideoCollectionAnimations
import app.player.SavedPlaybackState
import com.fennovex.officialmotogp.R
import camera.CameraView
import video.options.TrackSelectionView
import app.language.LanguageView
import lv.CastAnalyticsListener
import lv.NextVideoListener
import lv.PlayerListener
import lv.TrackErrorListener
import highlights.BaseHighlightsView
import p9.LocalPlayerHolder
import video.collection.VideoCollectionView
import app.player6.VideoPlayerManager
import yu.VideoPlayerViewBinding
import zu.EventType
import zu.OptionChangeType
import zu.VideoToPlay

class VideoPlayerView(
    context: Context,
    val attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {
    /**
     * Inflated with this view as parent, so the layout's containers are attached at construction;
     * init depends on them existing before it adds the panels.
     */
    val binding: VideoPlayerViewBinding =
        VideoPlayerViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * First created inside init; every setter, callback and public method below goes through this
     * single instance.
     */
    private val videoPlayerManager by lazy {
        VideoPlayerManager(context, attrs)
    }

    /**
     * Read once here; the touch listener uses it to choose between showing the cast controls and
     * re-hiding the system bars.
     */
    private val touchScreenAvailable: Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)

    /**
     * The panel views are lazy, but init forces all of them when it adds them to their containers.
     */
    private val videoCollectionView: VideoCollectionView by lazy {
        VideoCollectionView(
            context,
            attrs,
        )
    }
    private val highlightsView: BaseHighlightsView by lazy {
        BaseHighlightsView(context, attrs)
    }
    private val selectCameraView: CameraView by lazy {
        CameraView(context, attrs)
    }
    private val languageView: LanguageView by lazy {
        LanguageView(context, attrs)
    }

    private val videoOptionsView: TrackSelectionView by lazy {
        TrackSelectionView(context, attrs)
    }

    /**
     * The manager only ever holds this wrapper, which reads externalVideoEndedListener when the
     * video ends, so the external listener can be set or replaced at any time after construction;
     * a null external listener makes the callback do nothing.
     */
    private val localVideoEndedListener: PlayerListener by lazy {
        PlayerListener { externalVideoEndedListener?.onVideoEnded() }
    }

    /**
     * Read once in init and recycled right after that read; lazy keeps the recycled instance, so
     * it must not be read again.
     */
    private val typedArray: TypedArray by lazy {
        context.obtainStyledAttributes(attrs, R.styleable.VideoPlayerView)
    }

    /**
     * Set in init only when the context is itself an Activity; with any other context it stays
     * null and hideSystemUi has no effect.
     */
    private val window: Window?

    var showTimeoutMs: Int = 0
        set(value) {
            // The timeout goes to both the player view and the control view, so both controllers
            // use the same value; the backing field is stored only after both are updated.
            videoPlayerManager.getControlState().apply {
                playerView.setShowTimeoutMs(value)
                controlView.setShowTimeoutMs(value)
            }
            field = value
        }

    var showTagTimeoutMs: Long = 0
        set(value) {
            // Same pattern as showTimeoutMs: both controllers get the value before the field
            // stores it.
            videoPlayerManager.getControlState().apply {
                playerView.setShowTagTimeoutMs(value)
                controlView.setShowTagTimeoutMs(value)
            }
            field = value
        }

    var externalVideoEndedListener: PlayerListener? = null

    var castAnalyticsListener: CastAnalyticsListener?
        get() = null
        set(value) {}

    /**
     * Assigned only by playVideo and read by playWithSavedSetup; reading a lateinit before
     * assignment throws UninitializedPropertyAccessException, so playVideo must run first.
     */
    private lateinit var youboraSetup: EventType

    var nextVideoListener: NextVideoListener?
        get() = null
        set(value) {}

    var trackErrorListener: TrackErrorListener?
        get() = null
        set(value) {
            // The value is forwarded to the manager, which keeps it; this property's getter does
            // not read it back.
            videoPlayerManager.onTrackSelectionError = value
        }

    init {
        binding.run {
            // Each container is emptied first, so after init it holds exactly one panel and none
            // of the views it had from the layout.
            videoCollectionContainer.removeAllViews()
            highlightsContainer.removeAllViews()
            selectCameraContainer.removeAllViews()
            languageContainer.removeAllViews()
            cdnContainer.removeAllViews()

            videoCollectionContainer.addView(videoCollectionView)
            highlightsContainer.addView(highlightsView)
            selectCameraContainer.addView(selectCameraView)
            languageContainer.addView(languageView)
            cdnContainer.addView(videoOptionsView)
        }

        // Each handler is set on both playerView and controlView so it works whichever controller
        // is shown; configuration and CDN clicks (below) open the same options panel after
        // pausing.
        videoPlayerManager.getControlState().apply {
            playerView.setConfigurationClick {
                videoPlayerManager.pause()
                videoOptionsView.visibility = View.VISIBLE
            }
            controlView.setConfigurationClick {
                videoPlayerManager.pause()
                videoOptionsView.visibility = View.VISIBLE
            }
        }

        videoPlayerManager.getControlState().apply {
            playerView.setSelectCameraClick {
                videoPlayerManager.pause()
                selectCameraView.visibility = View.VISIBLE
            }
            controlView.setSelectCameraClick {
                videoPlayerManager.pause()
                selectCameraView.visibility = View.VISIBLE
            }
        }

        videoPlayerManager.getControlState().apply {
            playerView.setHighlightsClick {
                videoPlayerManager.pause()
                highlightsView.visibility = View.VISIBLE
            }
            controlView.setHighlightsClick {
                videoPlayerManager.pause()
                highlightsView.visibility = View.VISIBLE
            }
        }

        videoPlayerManager.getControlState().apply {
            playerView.setCdnClick {
                videoPlayerManager.pause()
                videoOptionsView.visibility = View.VISIBLE
            }
            controlView.setCdnClick {
                videoPlayerManager.pause()
                videoOptionsView.visibility = View.VISIBLE
            }
        }

        // Unlike the other panels, the collection panel opens without pausing; its close listener
        // further down still calls play.
        videoPlayerManager.getControlState().apply {
            playerView.setVideoCollectionClick {
                videoCollectionView.visibility = View.VISIBLE
            }
            controlView.setVideoCollectionClick {
                videoCollectionView.visibility = View.VISIBLE
            }
        }

        videoPlayerManager.getControlState().apply {
            playerView.setPreviousVideoClick {
                videoPlayerManager.playPrevious()
            }
            controlView.setPreviousVideoClick {
                videoPlayerManager.playPrevious()
            }
        }

        videoPlayerManager.getControlState().apply {
            playerView.setNextVideoClick {
                videoPlayerManager.playNext()
            }
            controlView.setNextVideoClick {
                videoPlayerManager.playNext()
            }
        }

        // Each of these manager events re-applies immersive mode, because the system bars can
        // reappear during playback or seeking.
        videoPlayerManager.onPlaybackStarted = { hideSystemUi() }
        videoPlayerManager.onLiveClick = { hideSystemUi() }
        videoPlayerManager.onSeekEnd = { hideSystemUi() }

        // Index 0 of the VideoPlayerView styleable; a missing attribute becomes an empty title
        // format through orEmpty.
        val titleFormat =
            typedArray.getString(0).orEmpty()
        typedArray.recycle()
        videoPlayerManager.getControlState().titleFormat = titleFormat

        videoCollectionView.setVideoCollectionCloseListener {
            videoCollectionView.visibility = View.GONE
            videoPlayerManager.play()
        }
        videoCollectionView.setVideoCollectionListener { }

        highlightsView.visibility = View.GONE
        highlightsView.setOnScreenClosed { videoPlayerManager.play() }
        highlightsView.setOnHighlightSelected { }

        selectCameraView.visibility = View.GONE
        // Choosing a camera goes through hideSelectCameraView, which both hides the panel and
        // resumes playback.
        selectCameraView.setOnCameraSelected {
            hideSelectCameraView()
        }
        selectCameraView.setOnScreenClosed {
            videoPlayerManager.play()
        }

        languageView.visibility = View.GONE
        languageView.setOnScreenClosed {
            videoPlayerManager.play()
        }
        // Selecting a language only marks it in the panel; the panel stays open until its close
        // callback resumes playback.
        languageView.setOnLanguageSelected {
            languageView.setSelected(it)
        }

        videoOptionsView.visibility = View.GONE
        videoOptionsView.setOnScreenClosed {
            videoPlayerManager.play()
        }
        videoOptionsView.setOnCdnSelected {
            hideVideoOptionsView()
        }
        videoOptionsView.setOnVideoQualitySelected {
            hideVideoOptionsView()
        }

        // The manager gets the wrapper, not the external listener, so later changes to
        // externalVideoEndedListener take effect.
        videoPlayerManager.videoEndedListener = localVideoEndedListener
        window = if (context is Activity) context.window else null
        hideSystemUi()
        // Taking focus lets key events reach dispatchKeyEventPreIme below.
        isFocusableInTouchMode = true
        requestFocus()
        // Without a touch screen, child views cannot take focus, so D-pad keys keep arriving at
        // this view rather than at the controller's buttons.
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)) {
            descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        }
        // Returning false leaves the touch unconsumed, so the player view still handles it; on
        // devices without a touch screen the touch instead shows the cast control view.
        binding.localPlayerView.setOnTouchListener { _, _ ->
            if (!touchScreenAvailable) {
                binding.castPlayerControlView.show()
            } else {
                hideSystemUi()
            }
            false
        }
    }

    /**
     * Back is handled first: panels are checked in the fixed order highlights, camera, language,
     * options, and only the first visible one is hidden and the event consumed; with none visible
     * Back follows normal dispatch.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            when {
                highlightsView.isVisible -> {
                    hideHighlightsView()
                    return true
                }

                selectCameraView.isVisible -> {
                    hideSelectCameraView()
                    return true
                }

                languageView.isVisible -> {
                    hideLanguageView()
                    return true
                }

                videoOptionsView.isVisible -> {
                    hideVideoOptionsView()
                    return true
                }

                else -> return super.dispatchKeyEventPreIme(event)
            }
        }
        // currentPlayer is lateinit and may not be set yet
        val currentPlayer =
            try {
                videoPlayerManager.currentPlayer
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
        // Remapping applies only when the current player is the local player; with no player yet,
        // or any other player, every key passes through unchanged.
        if (currentPlayer != null && currentPlayer == videoPlayerManager.getLocalPlayer()) {
            val playerView = videoPlayerManager.getControlState().playerView
            // Any key that is not one of the nine D-pad keys goes to normal dispatch untouched;
            // the diagonal, up and down keys pass this check but reach the else branch unchanged.
            if (event.keyCode != KeyEvent.KEYCODE_DPAD_UP &&
                event.keyCode != KeyEvent.KEYCODE_DPAD_UP_RIGHT &&
                event.keyCode != KeyEvent.KEYCODE_DPAD_RIGHT &&
                event.keyCode != KeyEvent.KEYCODE_DPAD_DOWN_RIGHT &&
                event.keyCode != KeyEvent.KEYCODE_DPAD_DOWN &&
                event.keyCode != KeyEvent.KEYCODE_DPAD_DOWN_LEFT &&
                event.keyCode != KeyEvent.KEYCODE_DPAD_LEFT &&
                event.keyCode != KeyEvent.KEYCODE_DPAD_UP_LEFT &&
                event.keyCode != KeyEvent.KEYCODE_DPAD_CENTER
            ) {
                return super.dispatchKeyEventPreIme(event)
            }
            // Only key-down events are remapped, so a press followed by its release yields one
            // media key, not two.
            if (event.action != KeyEvent.ACTION_DOWN) {
                return super.dispatchKeyEventPreIme(event)
            }
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // A synthesized rewind key goes to the player view, and the original event
                    // still continues through normal dispatch, so one left press both rewinds and
                    // moves focus as usual.
                    playerView.dispatchKeyEvent(KeyEvent(event.action, KeyEvent.KEYCODE_MEDIA_REWIND))
                    return super.dispatchKeyEventPreIme(event)
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    playerView.dispatchKeyEvent(
                        KeyEvent(
                            event.action,
                            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
                        ),
                    )
                    return super.dispatchKeyEventPreIme(event)
                }

                KeyEvent.KEYCODE_DPAD_CENTER -> {
                    playerView.dispatchKeyEvent(
                        KeyEvent(
                            event.action,
                            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                        ),
                    )
                    return super.dispatchKeyEventPreIme(event)
                }

                else -> return super.dispatchKeyEventPreIme(event)
            }
        }
        return super.dispatchKeyEventPreIme(event)
    }

    val exoPlayer get() = videoPlayerManager.getLocalPlayer()

    /**
     * Each hide method resumes playback unconditionally, regardless of whether the player was
     * playing before the panel opened.
     */
    fun hideHighlightsView() {
        highlightsView.visibility = View.GONE
        videoPlayerManager.play()
    }

    fun hideLanguageView() {
        languageView.visibility = View.GONE
        videoPlayerManager.play()
    }

    fun hideSelectCameraView() {
        selectCameraView.visibility = View.GONE
        videoPlayerManager.play()
    }

    fun hideVideoOptionsView() {
        videoOptionsView.visibility = View.GONE
        videoPlayerManager.play()
    }

    /**
     * The current player is released only when it is the local player; the shared holder entry is
     * then removed under the shared lock before the held player is released. Any exception there
     * is swallowed, so clearing the analytics collector and destroying the adapter and plugin
     * still run.
     */
    fun release() {
        videoPlayerManager.apply {
            if (currentPlayer == getLocalPlayer()) currentPlayer.release()
            val holder = localPlayerHolder.value
            try {
                synchronized(LocalPlayerHolder.lock) {
                    LocalPlayerHolder.instances.remove("")
                }
                holder.player.release()
            } catch (e: Exception) {
                // errors while releasing the held player are ignored
            }
            getControlPlayer()?.setAnalyticsCollector(null)
            videoAdapter?.destroy()
            npawPluginLazy.value?.destroy()
        }
    }

    fun setPlayerConfig(playerConfig: PlayerConfig) {
        videoPlayerManager.playerConfig = playerConfig
    }

    /**
     * The a0() value is saved as savedPlayWhenReady before anything changes, so resume can pass it
     * back to G; the local player gets G(false) only when background playback is off, and any
     * other player is left running.
     */
    fun pause() {
        videoPlayerManager.apply {
            savedPlayWhenReady = currentPlayer.a0()
            if (currentPlayer == getLocalPlayer() && !backgroundPlayback) {
                currentPlayer.G(false)
            }
        }
    }

    /**
     * Mirrors pause: the saved flag goes back through G only for the local player and only when
     * background playback is off.
     */
    fun resume() {
        videoPlayerManager.apply {
            // currentPlayer is lateinit and may not be set yet
            val player =
                try {
                    currentPlayer
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
            if (player != null && player == getLocalPlayer() && !backgroundPlayback) {
                currentPlayer.G(savedPlayWhenReady)
            }
        }
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The view's context may wrap the Activity, so the wrapper chain is followed through
        // baseContext until an Activity is found or the chain ends.
        var currentContext: Context? = context
        var activity: Activity? = null
        while (currentContext is ContextWrapper) {
            if (currentContext is Activity) {
                activity = currentContext
                break
            }
            currentContext = currentContext.baseContext
        }
        // Looks up the media route chooser by its fragment tag; when it exists, cancelling its
        // dialog re-enters immersive mode, since the dialog can bring the system bars back.
        val chooserDialog =
            (activity as? FragmentActivity)
                ?.supportFragmentManager
                ?.findFragmentByTag("android.support.v7.mediarouter:MediaRouteChooserDialogFragment")
                as? MediaRouteChooserDialogFragment
        if (chooserDialog != null) {
            chooserDialog.dialog?.setOnCancelListener { hideSystemUi() }
            chooserDialog.dialog?.isShowing
        }
    }

    /**
     * A null savedState skips playback; stateSaved is cleared in both cases.
     */
    fun restoreSavedState() {
        hideSystemUi()
        videoPlayerManager.apply {
            val state = savedState
            if (state != null) {
                applyPlayback(state.position, play = state.playWhenReady)
            }
            stateSaved = false
        }
    }

    fun saveState() {
        videoPlayerManager.apply {
            // The M0() value is stored as the position next to savedPlayWhenReady, which only
            // pause updates, so calling pause first keeps that flag current.
            val position = currentPlayer.M0()
            val playWhenReady = savedPlayWhenReady
            savedState =
                SavedPlaybackState().apply {
                    this.position = position
                    this.playWhenReady = playWhenReady
                }
            // Only the local player is stopped; stateSaved marks that a record exists for
            // restoreSavedState.
            if (currentPlayer == getLocalPlayer()) currentPlayer.stop()
            stateSaved = true
        }
    }

    fun hideSystemUi() {
        // Sticky immersive mode lets a swipe show the bars briefly before they hide again on their
        // own.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    fun playVideo(
        videoToPlay: VideoToPlay,
        videoPosition: Long,
        youboraSetup: EventType,
    ) {
        // Kept so playWithSavedSetup can later load another video with the same event type.
        this.youboraSetup = youboraSetup
        videoPlayerManager.loadVideo(
            videoToPlay = videoToPlay,
            eventType = youboraSetup,
            startPositionMs = videoPosition,
            forceReload = false,
        )
        // Loading does not force a reload; playback is then applied at the same start position
        // with play set to true.
        videoPlayerManager.applyPlayback(videoPosition, play = true)
    }

    fun setCloseControllerAnimations(closeControllerAnimations: ControllerAnimations) {
        throw NullPointerException()
    }

    fun setOpenControllerAnimations(openControllerAnimations: ControllerAnimations) {
        throw NullPointerException()
    }

    fun setVideoCollectionAnimation(videoCollectionAnimations: VideoCollectionAnimations) {
    }

    fun prepareVideo(
        url: String,
        optionChangeType: OptionChangeType,
    ) {
        // The new URL is written into the manager's current VideoToPlay before either branch runs,
        // so both use it.
        videoPlayerManager.getVideoToPlay().playUrl = url
        when (optionChangeType) {
            // A CDN change rebuilds the player through initPlayer.
            OptionChangeType.CDN -> {
                videoPlayerManager.initPlayer()
            }

            OptionChangeType.VIDEO_QUALITY -> {
                // A quality change reconfigures with eventTypeRefreshed false, then re-applies
                // playback at the current player's M0() value with play true.
                videoPlayerManager.configureYoubora(eventTypeRefreshed = false)
                videoPlayerManager.applyPlayback(videoPlayerManager.currentPlayer.M0(), play = true)
            }
        }
    }

    /**
     * Reuses the event type stored by the last playVideo, passing -1 as the start position and
     * forcing a reload.
     */
    fun playWithSavedSetup(videoToPlay: VideoToPlay) {
        videoPlayerManager.loadVideo(
            videoToPlay = videoToPlay,
            eventType = youboraSetup,
            startPositionMs = -1,
            forceReload = true,
        )
    }

    companion object
}
