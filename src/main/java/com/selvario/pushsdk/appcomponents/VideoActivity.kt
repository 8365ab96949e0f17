/*
 * Plays a push notification's video with ExoPlayer, overlays clickable buttons during set parts of
 * playback, and shows timed webpage modals over the video. onCreate reads the notification id from
 * the launching intent and asks VideoViewModel for the content, then collects its stateFlow; each
 * new successful VideoItem goes to setupVideo, which prepares the player and adds a listener. When
 * the player becomes ready, a ticker polls the playback position to add or remove buttons, and the
 * modal sequence starts once. Button clicks open the link in another app or in the in-activity
 * WebView and pause playback. The playback position lives in the view model so onStop, onStart and
 * the WebView close button resume from it, and the "last_activity" preference links openBrowser to
 * the close-event observer.
 */
package com.selvario.pushsdk.appcomponents

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout

import coil.ImageLoader
import coil.request.ImageRequest

import com.selvario.pushsdk.R
import com.selvario.pushsdk.business.data.VideoItem
import com.selvario.pushsdk.common.DataState
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.databinding.PushsdkVideoActivityBinding
import com.selvario.pushsdk.datasource.network.entity.NotificationButton
import com.selvario.pushsdk.datasource.network.entity.NotificationWebpageModal

import kotlin.math.roundToInt

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent.inject

/**
 * Activity used by the PushSDK to play in-app videos.
 */
class VideoActivity : BaseActivity(), LifecycleOwner {

    /**
     * Null until onCreate inflates the layout; the binding getter throws if it is read before
     * then.
     */
    private var _binding: PushsdkVideoActivityBinding? = null
    private val binding get() = _binding!!

    private lateinit var notificationId: String

    /**
     * Holds the running position ticker so that a new start, STATE_ENDED or onDestroy can cancel
     * it; null when no ticker runs.
     */
    private var tickerChannel: ReceiveChannel<Unit>? = null
    /**
     * Set the first time the player reaches READY, so the webpage modal sequence is launched at
     * most once per activity instance.
     */
    private var webpageModalsStarted = false

    private val videoViewModel: VideoViewModel by inject(VideoViewModel::class.java)
    private val pushSDKViewModel: PushSDKViewModel by inject(PushSDKViewModel::class.java)

    /**
     * Every successful VideoItem that is set up is appended here, and the last element is treated
     * as the current video by the ticker and the button helpers.
     */
    private val videoItemsMutableList = mutableListOf<VideoItem>()

    /**
     * Lazy because it needs the activity as a Context; buildMediaSource reads it only after
     * onCreate.
     */
    private val dataSourceFactory: DataSource.Factory by lazy { DefaultDataSource.Factory(this) }

    /**
     * Injected through Koin rather than built here; releasePlayer releases it in onDestroy.
     */
    private val exoPlayer: ExoPlayer by inject(ExoPlayer::class.java)
    private val imageLoader: ImageLoader by inject(ImageLoader::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflation must come before any binding access, including the cookie setting on the next
        // line and setOnClickListeners.
        _binding = PushsdkVideoActivityBinding.inflate(layoutInflater)
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
        setContentView(binding.root)
        setOnClickListeners()

        // All setup runs only when the extra is present. Without it, notificationId is never
        // initialised and close() only finishes the activity.
        intent?.extras?.getString("NotificationPendingIntent.EventPushId")?.also { notificationId ->
            this.notificationId = notificationId
            // Exceptions thrown while requesting content or launching the collector are logged,
            // and the rest of the setup still runs.
            try {
                videoViewModel.getVideoContent(notificationId)
                collectVideoContent()
            } catch (exc: Exception) {
                PushLog.e(exc)
            }



            // The message is marked viewed and an "opened" event is sent as soon as the activity
            // is created with an id, before any video has loaded.
            videoViewModel.updateInAppMessageViewedStatus(listOfNotNull(notificationId), true)
            videoViewModel.onNotificationEvent(notificationId, "opened")

            val sharedPreference =  PreferenceManager.getDefaultSharedPreferences(this)
            val editor: SharedPreferences.Editor = sharedPreference.edit()


            // The activity is the lifecycle owner, so events are delivered only while it is at
            // least started.
            videoViewModel.getvideoButtonCloseEventBus().observe(this) {
                Log.d("VideoActivity-------- ", "observe: $it")
                if(it == "video") {
                  val lastActivity =  sharedPreference.getString("last_activity","")
                    Log.d("VideoActivity--------", "last_activity: $lastActivity")
                    // Both checks must pass: the event must be "video" and openBrowser must have
                    // stored "video" under last_activity. The stored value is cleared before
                    // finishing, so a later event does not finish a new instance unless another
                    // link was opened.
                    if(lastActivity == "video") {
                        videoViewModel.onNotificationEvent(notificationId, "viewed")
                        videoViewModel.postVideoClosedEvent(notificationId)
                        editor.putString("last_activity", "").apply()
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The ticker is cancelled before the shared player is released, because each tick reads
     * exoPlayer.currentPosition.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopVideoTicker()
        releasePlayer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.d("TAG", "onDetachedFromWindow: ------ ")
        // Drops the close-event observer tied to this activity.
        videoViewModel.getvideoButtonCloseEventBus().removeObservers(this)
    }


    override fun onStart() {
        super.onStart()
        // Resumes from the position that onStop or openBrowser saved in the view model, which
        // outlives this activity instance.
        exoPlayer.seekTo(videoViewModel.playbackPosition)
        exoPlayer.play()
    }

    override fun onStop() {
        super.onStop()
        // Saving the position before pausing lets onStart continue from the same point after the
        // activity is stopped.
        videoViewModel.playbackPosition = exoPlayer.currentPosition
        exoPlayer.pause()
    }

    private val buttonClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.close_button -> {
                close()
            }
            R.id.webview_close_button -> {
                // Loading about:blank clears the linked page. Playback then resumes from the
                // position that openBrowser saved before pausing, and the video close button comes
                // back.
                binding.webView.loadUrl("about:blank")
                exoPlayer.seekTo(videoViewModel.playbackPosition)
                exoPlayer.play()
                binding.closeButton.visibility = View.VISIBLE
                binding.webLayout.visibility = View.GONE
            }
            R.id.modalCloseBtn -> {
                hideWebpageModal()
            }
            else -> {}
        }
    }

    private fun close() {
        // Without a notification id there is nothing to report, so the task is removed without
        // sending events. Otherwise the "viewed" event is sent before finishing and the closed
        // event after.
        if (!::notificationId.isInitialized) {
            finishAndRemoveTask()
            return
        }
        /* Record viewed; The video might be closed semi-manually. */
        videoViewModel.onNotificationEvent(notificationId, "viewed")
        /* Make sure the Activity is completely finished. Remove it from recent-tasks to avoid re-use. */
        finishAndRemoveTask()

        /* Report that the video has been closed. */
        videoViewModel.postVideoClosedEvent(notificationId)
    }

    private fun releasePlayer() {
        exoPlayer.release()
    }

    private fun collectVideoContent() {
        // repeatOnLifecycle restarts collection each time the activity returns to STARTED and
        // cancels it when it stops, so the same state value can arrive more than once.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                videoViewModel.stateFlow.collect {
                    when (it) {
                        is DataState.Loading -> {}
                        is DataState.Error -> {
                            PushLog.e(it.exception)
                        }
                        is DataState.Success -> {
                            // The identity check against the last item set up keeps a value that
                            // arrives again after a restart from rebuilding the player and adding
                            // another listener.
                            it.data?.let { videoItem ->
                                if (videoItemsMutableList.lastOrNull() !== videoItem) {
                                    setupVideo(videoItem)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives each button an id, records the item as current, then prepares the player only if the
     * item has a file.
     */
    private fun setupVideo(videoItem: VideoItem) {
        // create an id for video buttons
        videoItem.videoButtons?.run {
            if (isNotEmpty()) {
                // Ids are given in list order from 10 upward; three buttons get 10, 11 and 12. The
                // ids become the view ids and the tags used to find and remove button views.
                var index = 10
                forEach {
                    it.id = index
                    index++
                }
            }
        }
        // Added before the player is prepared, so the item is already the last element when the
        // listener and the ticker read it.
        videoItemsMutableList.add(videoItem)

        // The media source prefers filePath and falls back to file, which is known to be non-null
        // inside this block.
        videoItem.file?.let {
            val mediaSource = buildMediaSource(videoItem)
            exoPlayer.setMediaSource(mediaSource)
            exoPlayer.prepare()
            binding.exoplayerView.player = exoPlayer
            binding.exoplayerView.useController = videoItem.showControls
            exoPlayer.playWhenReady = true
            // Seeks to the saved position, which is zero on a first open unless the view model
            // already holds one.
            exoPlayer.seekTo(videoViewModel.playbackPosition)
            binding.exoplayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            exoPlayer.addListener(object : Player.Listener {

                override fun onSurfaceSizeChanged(width: Int, height: Int) {
                    super.onSurfaceSizeChanged(width, height)
                    // Keeps the first reported non-zero surface size; a reported zero leaves the
                    // stored value at zero. addDynamicButtons uses these values when the item has
                    // no width or height.
                    if (videoViewModel.originalVideoWidth == 0) videoViewModel.originalVideoWidth = width
                    if (videoViewModel.originalVideoHeight == 0) videoViewModel.originalVideoHeight = height
                }

                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    super.onVideoSizeChanged(videoSize)
                    // Stores the latest decoded video size and pixel ratio in the view model each
                    // time it changes.
                    videoViewModel.currentVideoWidth = videoSize.width
                    videoViewModel.currentVideoHeight = videoSize.height
                    videoViewModel.widthHeightRatio = videoSize.pixelWidthHeightRatio
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)

                    when (playbackState) {

                        // The player reaches READY again after each rebuffer or seek. Each time,
                        // this restarts the ticker; the modal sequence starts only the first time.
                        Player.STATE_READY -> {
                            startVideoTimer(videoItem)
                            if (!webpageModalsStarted) {
                                webpageModalsStarted = true
                                setUpWebpageModals(videoItem.webPageModalPages)
                            }
                        }

                        // Stopping the ticker here leaves the buttons in their current state,
                        // because no further ticks add or remove them.
                        Player.STATE_ENDED -> {
                            stopVideoTicker()
                        }

                        else -> Unit
                    }
                }
            })
        }
    }

    /**
     * The condition holds when the button list is null or non-empty, so only an empty list skips
     * the ticker. Any earlier ticker is cancelled first so that repeated READY states never leave
     * two running.
     */
    private fun startVideoTimer(videoItem: VideoItem) {
        // IF VIDEO HAS NO BUTTONS THERE IS NO NEED TO CREATE A TIMER
        if (videoItem.videoButtons?.isEmpty() != true) {
            stopVideoTicker()
            // The ticker sends a tick every 2 ms from the start. The loop runs in the view model's
            // scope, so onDestroy and STATE_ENDED stop it by cancelling the channel.
            tickerChannel = ticker(delayMillis = 2L, initialDelayMillis = 0L)
            videoViewModel.viewModelScope.launch {
                tickerChannel?.let { ticker ->
                    for (event in ticker) {
                        tickerChanged(exoPlayer.currentPosition)
                    }
                }
            }
        }
    }

    /**
     * On each tick, every button of the current video is checked against the playback position in
     * milliseconds. A button is added when the position enters its window and removed when it
     * leaves, and isButtonDisplayed keeps each of these from repeating on every tick.
     */
    private fun tickerChanged(currentTimer: Long) {
        videoItemsMutableList.last().also { videoItem ->
            videoItem.videoButtons?.forEach { videoButton ->
                val buttonTimerLeft = videoButton.buttonAppear ?: 0
                // A missing appear time counts as 0 and a missing disappear time as 50000, so a
                // button with neither shows from the start until 50000 ms. Both ends of the window
                // are inclusive.
                val buttonTimerRight = videoButton.buttonDisappear ?: 50000
                if (buttonTimerLeft <= currentTimer && currentTimer <= buttonTimerRight) {
                    if(!videoButton.isButtonDisplayed) {
                        addDynamicButtons(videoItem.width, videoItem.height, videoButton)
                    }
                } else {
                    if(videoButton.isButtonDisplayed) {
                        removeDynamicButtons(videoButton)
                    }
                }
            }
        }
    }

    /**
     * Cancelling ends the for-loop over the channel in startVideoTimer, and nulling the field lets
     * the next start begin cleanly.
     */
    private fun stopVideoTicker() {
        tickerChannel?.cancel()
        tickerChannel = null
    }

    private fun buildMediaSource(videoItem: VideoItem): MediaSource {
        val filePath = videoItem.filePath ?: videoItem.file?.let { Uri.fromFile(it) }
        val mediaItem = MediaItem.fromUri(filePath.toString())
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
    }

    private fun removeDynamicButtons(videoButton: NotificationButton) {
        try {
            // Buttons are found by the tag set when they were added, which is the button id as a
            // string.
            val button = binding.videoCompletionButtonsContainer.findViewWithTag<View>(videoButton.id.toString())
            button?.visibility = View.GONE
            binding.videoCompletionButtonsContainer.removeView(button)
            // The flag is cleared by equality with the button from the current video's list, so
            // the next tick inside the window can add it again.
            videoItemsMutableList.last().videoButtons?.forEach {
                if (it == videoButton) it.isButtonDisplayed = false
            }

        } catch (e: Exception) {
            PushLog.e(e.message.toString())
        }
    }

    /**
     * Maps the button's position, given in the video's pixel space, onto the display. It then
     * builds layout params and adds either an image button or a text button.
     */
    private fun addDynamicButtons(w: Int?, h: Int?, videoButton: NotificationButton) {
        try {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay?.getMetrics(displayMetrics)
            val width = w ?: videoViewModel.originalVideoWidth
            val height = h ?: videoViewModel.originalVideoHeight
            // Ratio of video pixels to display pixels on each axis. For example, a 1920x1080 video
            // on a 1080x2160 display gives xratio about 1.778 and yratio 0.5.
            val xratio = width.toFloat() / displayMetrics.widthPixels
            val yratio = height.toFloat() / displayMetrics.heightPixels
            val right = videoButton.position?.right ?: 0
            val left = videoButton.position?.left ?: 0
            val top = videoButton.position?.top ?: 0
            val bottom = videoButton.position?.bottom ?: 0

            // With the ratios above, left 192 and top 100 become a left margin of 108 and a top
            // margin of 200 on screen.
            val posX = left / xratio
            val posY = top / yratio
            val leftMargin = (bottom - top) / yratio
            val topMargin = (right - left) / xratio
            // The value named topMargin is the horizontal extent (right - left) / xratio and is
            // passed as the width; leftMargin is the vertical extent (bottom - top) / yratio and
            // is passed as the height.
            val params = RelativeLayout.LayoutParams(topMargin.roundToInt(), leftMargin.roundToInt())
            params.topMargin = posY.roundToInt()
            params.leftMargin = posX.roundToInt()
            // A button with an image URL becomes an ImageButton loaded by Coil; otherwise a styled
            // text button is built.
            if (videoButton.buttonImageUrl == null) {
                addNativeButton(videoButton, params)
            } else {
                addImageButton(videoButton, params)
            }
        } catch (e: Exception) {
            PushLog.e(e.message.toString())
        }
    }

    private fun addImageButton(videoButton: NotificationButton, params: RelativeLayout.LayoutParams) {
        try {
            // Clicking opens the button's link and subscribes its tag, the same as for text
            // buttons.
            val button = ImageButton(this)
            button.setOnClickListener {
                openBrowser(videoButton.url, videoButton.linkHandling)
                handleButtonTag(videoButton)
            }
            button.id = videoButton.id
            button.scaleType = ImageView.ScaleType.FIT_XY
            button.setPadding(0, 0, 0, 0)
            button.setBackgroundColor(Color.TRANSPARENT)
            button.layoutParams = params
            button.tag = videoButton.id.toString()

            if (binding.videoCompletionButtonsContainer.indexOfChild(button) == -1) {
                binding.videoCompletionButtonsContainer.addView(button)
            }
            // Setting the flag stops tickerChanged from adding the button again while the position
            // stays in its window.
            videoItemsMutableList.last().videoButtons?.forEach {
                if (it.id == videoButton.id) videoButton.isButtonDisplayed = true
            }

            // The image is loaded asynchronously by the injected Coil loader straight into the
            // button, which is already in the container.
            val request = ImageRequest.Builder(button.context)
                .data(videoButton.buttonImageUrl)
                .target(button)
                .build()
            imageLoader.enqueue(request)
        } catch (e: Exception) {
            PushLog.e(e.message.toString())
        }
    }

    private fun addNativeButton(videoButton: NotificationButton, params: RelativeLayout.LayoutParams) {
        try {
            // The view model turns the alignment strings into gravity flags; OR-ing them combines
            // the vertical and horizontal parts.
            val verticalGravityType: Int = videoViewModel.getTextAlignmentVertical(videoButton.textAlignmentVertical)
            val horizontalGravityType: Int = videoViewModel.getTextAlignmentHorizontal(videoButton.textAlignmentHorizontal)
            val button = Button(this)
            button.gravity = verticalGravityType or horizontalGravityType
            button.setOnClickListener {
                openBrowser(videoButton.url, videoButton.linkHandling)
                handleButtonTag(videoButton)
            }
            button.id = videoButton.id
            button.text = videoButton.text

            // Without a transformation method the text is shown as given, with no case change from
            // the button style.
            button.transformationMethod = null
            // The configured font size is halved and applied in sp; with no size, 25 gives 12.5sp.
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, (videoButton.fontSize
                ?: 25F) / 2)


            // Colours beginning with "#" go through Color.parseColor; any other string goes
            // through the view model's getRGBAColor. With no colour, the text is white.
            if (videoButton.textColor == null) {
                button.setTextColor(ContextCompat.getColor(button.context, R.color.white))
            } else {
                if (videoButton.textColor.startsWith("#")) {
                    button.setTextColor(Color.parseColor(videoButton.textColor))
                } else {
                    button.setTextColor(videoViewModel.getRGBAColor(videoButton.textColor))
                }
            }

            // Without a background colour, the default drawable is used.
            if (videoButton.backgroundColor == null) {
                button.setBackground(ContextCompat.getDrawable(button.context, R.drawable.pps_button_background))

            } else {
                if (videoButton.backgroundColor.startsWith("#")) {
                    button.setBackgroundColor(Color.parseColor(videoButton.backgroundColor))
                } else {
                    button.setBackgroundColor(videoViewModel.getRGBAColor(videoButton.backgroundColor))
                }
            }

            // With a border colour, this drawable replaces the background set above. It has a 5 px
            // corner radius and a 2 px stroke, and it is filled with the background colour only
            // when one is given.
            if (videoButton.borderColor != null) {
                val gd = GradientDrawable()
                var color: Int

                if (videoButton.backgroundColor != null) {
                    if (videoButton.backgroundColor.startsWith("#")) {
                        color = Color.parseColor(videoButton.backgroundColor)

                    } else {
                        color = videoViewModel.getRGBAColor(videoButton.backgroundColor)
                    }
                    val states = arrayOf(intArrayOf(android.R.attr.state_enabled))
                    val colors = intArrayOf(color)
                    gd.color = ColorStateList(states, colors)
                }
                gd.cornerRadius = 5F
                if (videoButton.borderColor.startsWith("#")) {
                    gd.setStroke(2, Color.parseColor(videoButton.borderColor))
                } else {
                    gd.setStroke(2, videoViewModel.getRGBAColor(videoButton.borderColor))
                }
                button.setBackground(gd)
            }
            button.setPadding(0, 0, 0, 0)
            button.layoutParams = params
            button.tag = videoButton.id.toString()
            PushLog.d("isButtonDisplayed-----> " + videoButton.isButtonDisplayed)
            // The view is attached only while the flag is false, so a button already shown is not
            // added twice.
            if (!videoButton.isButtonDisplayed) {
                binding.videoCompletionButtonsContainer.addView(button)
                PushLog.w("Button added-----> " + button.tag)
            }
            // Marks the button as shown so later ticks inside its window skip it.
            videoItemsMutableList.last().videoButtons?.forEach {
                if (it.id == videoButton.id) videoButton.isButtonDisplayed = true
            }
            PushLog.d("List after adding button -----> " + videoItemsMutableList.last().videoButtons)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each button object subscribes to its tag at most once; tagCreated records that the
     * subscription was requested.
     */
    private fun handleButtonTag(videoButton: NotificationButton) {
        videoButton.tagName?.also { tagName ->
            if (!videoButton.tagCreated) {
                videoViewModel.subscribeTag(tagName)
                videoButton.tagCreated = true
            }
        }
    }

    private fun openBrowser(url: String?, linkHandling: String?) {
        // A null or blank URL does nothing. notificationId is set at this point because buttons
        // exist only after onCreate stored it and loaded content.
        if (!url.isNullOrBlank()) {
            val sharedPreference =  PreferenceManager.getDefaultSharedPreferences(this)
            val editor: SharedPreferences.Editor = sharedPreference.edit()
            // The close-event observer in onCreate reads this value to decide whether to finish
            // the activity.
            editor.putString("last_activity", "video")
            editor.apply()

            linkHandling?.also {
                // Any value containing "default" opens the link in another app through
                // ACTION_VIEW. Anything else loads it in the in-activity WebView. If no app can
                // open the link, the exception is logged, no link event is sent and playback is
                // not paused.
                if (it.contains("default")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        PushLog.e(e)
                        return
                    }
                } else {
                    binding.webLayout.visibility = View.VISIBLE
                    binding.closeButton.visibility = View.INVISIBLE
                    binding.webView.settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                    }
                    CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
                    binding.webView.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            return false
                        }
                    }
                    binding.webView.loadUrl(url)
                }
                // url is the linked clicked by the user
                videoViewModel.onNotificationEvent(notificationId, "link_opened", url)
                // The event carries the clicked URL. The position is saved before pausing so
                // onStart or the WebView close button can resume from it; with a null
                // linkHandling, only the preference is written.
                videoViewModel.playbackPosition = exoPlayer.currentPosition
                exoPlayer.pause()
            }
        }
    }

    /**
     * The three fixed buttons share one listener that switches on the view id.
     */
    private fun setOnClickListeners() {
        binding.closeButton.setOnClickListener(buttonClickListener)
        binding.webviewCloseButton.setOnClickListener(buttonClickListener)
        binding.modalCloseBtn.setOnClickListener(buttonClickListener)
    }


    /**
     * Modals are shown one after another, and each delay is measured from the previous modal's
     * disappear time. For appear/disappear pairs 3000/8000 and 10000/15000, the coroutine waits
     * 3000, shows, waits 5000, hides, waits 2000, shows and waits 5000. A null modal, time or URL
     * ends the whole sequence.
     */
    private fun setUpWebpageModals(modalList: List<NotificationWebpageModal?>?) {
        lifecycleScope.launch {
            var elapsed = 0L
            modalList?.forEach { modal ->
                delay((modal?.modalAppear?.toLong() ?: return@launch) - elapsed)
                val url = modal.url ?: return@launch
                // An invalid URL is not loaded and its modal is not shown.
                if (isUrlValid(url)) {
                    loadUrlOnWebView(url)
                    showWebpageModal(modal.fullScreen)
                }
                // Waits for the visible span (disappear minus appear). If the URL was invalid,
                // nothing was shown, but the wait and the hide still happen.
                delay((modal.modalDisappear ?: return@launch).toLong() - modal.modalAppear!!)
                hideWebpageModal()
                elapsed = (modal.modalDisappear ?: return@launch).toLong()

            }
        }
    }

    /**
     * Each call sets up the modal WebView again with JavaScript, DOM storage and third-party
     * cookies, and then loads the URL.
     */
    private fun loadUrlOnWebView(url: String?) {
        binding.modalWebView.settings.javaScriptEnabled = true
        binding.modalWebView.settings.domStorageEnabled = true
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.modalWebView, true)
        binding.modalWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // http and https links open inside the modal WebView itself by reloading there and
                // returning true. For any other scheme, false lets the WebView continue the load
                // on its own.
                if (request?.url?.scheme in setOf("http", "https")) {
                    view?.loadUrl(request?.url.toString())
                    return true
                }
                return false
            }
        }
        binding.modalWebView.loadUrl(url!!)
    }

    /**
     * Requires the whole string to match Patterns.WEB_URL; a null URL is treated as invalid.
     */
    private fun isUrlValid(url: String?) = url?.let { Patterns.WEB_URL.matcher(it) }?.matches() ?: false

    private fun hideWebpageModal() {
        // Loading about:blank clears the page before the modal is hidden, so a later modal does
        // not show old content.
        binding.modalWebView.loadUrl("about:blank")
        binding.frameLayoutModal.visibility = View.GONE
        binding.modalWebView.visibility = View.GONE
    }

    private fun showWebpageModal(isFullScreen: Boolean) {
        var padding = 0
        if (!isFullScreen) {
            val scale = this.resources.displayMetrics.density
            // Converts dp to pixels with rounding. At density 2.75, 16dp gives 44 px on the sides
            // and bottom and 32dp gives 88 px on top; a full-screen modal has no padding.
            padding = (16 * scale + 0.5f).toInt()
            val paddingTop = (32 * scale + 0.5f).toInt()
            binding.frameLayoutModal.setPadding(padding, paddingTop, padding, padding)
        } else {
            binding.frameLayoutModal.setPadding(padding, padding, padding, padding)
        }
        binding.frameLayoutModal.visibility = View.VISIBLE
        binding.modalWebView.visibility = View.VISIBLE
    }


}
