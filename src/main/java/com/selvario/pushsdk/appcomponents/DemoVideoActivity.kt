/*
 * Plays a notification's video and overlays clickable buttons and web page modals at set times.
 * onCreate reads the push id from the intent extras, asks the view model for the content and
 * collects its state flow while the activity is started. The first successful item goes into
 * videoItemsMutableList and then to setupVideo, which prepares the injected ExoPlayer. On ready, a
 * fast ticker compares the playback position with each button's time window to add or remove
 * views, and on the first ready a coroutine shows and hides the modals in turn. The view model's
 * playbackPosition carries the resume point across onStop/onStart and across opening and closing
 * links.
 */
package com.selvario.pushsdk.appcomponents

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.core.view.contains
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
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
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import kotlin.math.roundToInt

internal class DemoVideoActivity : BaseActivity() {

    /**
     * Filled in onCreate; binding throws if read before inflation.
     */
    private var _binding: PushsdkVideoActivityBinding? = null
    internal val binding get() = _binding!!
    internal val videoViewModel by inject<VideoViewModel>(VideoViewModel::class.java)
    private lateinit var notificationId: String
    /**
     * Drives button polling; null when no ticker runs, so stopVideoTicker can clear it before a
     * new one starts.
     */
    private var tickerChannel: ReceiveChannel<Unit>? = null
    /**
     * STATE_READY can repeat, but the modal sequence must be launched once per activity instance.
     */
    private var webpageModalsStarted = false
    /**
     * Holds the set-up item. tickerChanged and the button helpers call first(), so they rely on
     * setupVideo having added it. collectVideoContent uses its emptiness to skip later Success
     * values.
     */
    private val videoItemsMutableList: MutableList<VideoItem> = mutableListOf()

    /**
     * Built with the activity context on the first buildMediaSource call.
     */
    private val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSource.Factory(this)
    }
    private val exoPlayer by inject<ExoPlayer>(ExoPlayer::class.java)

    private val imageLoader by inject<ImageLoader>(ImageLoader::class.java)

    @OptIn(UnstableApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PushsdkVideoActivityBinding.inflate(layoutInflater)

        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)

        setContentView(binding.root)

        // Listeners are set before the id check, so the close button works even if onCreate
        // returns early below.
        setOnClickListeners()

        // Without the extra, onCreate stops here with the empty layout shown and notificationId
        // uninitialized, which close() checks.
        intent?.extras?.getString("NotificationPendingIntent.EventPushId")?.let {
            notificationId = it
        } ?: return

        // Failures while starting the request or the collector are logged instead of crashing the
        // activity.
        try {
            videoViewModel.getVideoContent(notificationId = notificationId)
            collectVideoContent()
        } catch (e: Exception) {
            PushLog.e(e)
        }
    }



    @OptIn(UnstableApi::class)
    internal fun setupVideo(videoItem: VideoItem) {
        // Numbers the buttons 10, 11, 12… in list order. Each id becomes both the view id and the
        // tag string used to find and remove the view later.
        videoItem.videoButtons?.apply {
            if (isNotEmpty()) {
                var startId = 10
                forEach {
                    it.id = startId++
                }
            }
        }

        // The item is stored before the file check, so a later Success is ignored even when this
        // item had no file.
        videoItemsMutableList.add(videoItem)
        videoItem.file?.let {
            val mediaSource = buildMediaSource(videoItem)
            exoPlayer.setMediaSource(mediaSource)
            exoPlayer.prepare()
            // Attaches the player, applies the item's controls flag, then starts from the position
            // saved in the view model, stretched to fill the view.
            binding.exoplayerView.player = exoPlayer
            binding.exoplayerView.useController = videoItem.showControls
            exoPlayer.playWhenReady = true
            exoPlayer.seekTo(videoViewModel.playbackPosition)
            binding.exoplayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL

            exoPlayer.addListener(object : Player.Listener {

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    when (playbackState) {
                        // READY can come again after buffering or a seek. Each time it restarts
                        // the ticker; the modals are set up only the first time.
                        Player.STATE_READY -> {
                            startVideoTimer(videoItem)
                            if (!webpageModalsStarted) {
                                webpageModalsStarted = true
                                setUpWebpageModals(videoItem.webPageModalPages)
                            }
                        }
                        Player.STATE_ENDED -> stopVideoTicker()
                    }
                }

                // Records the first non-zero surface size. addDynamicButtons uses it when the item
                // gives no width or height.
                override fun onSurfaceSizeChanged(width: Int, height: Int) {
                    super.onSurfaceSizeChanged(width, height)
                    if (videoViewModel.originalVideoWidth == 0) {
                        videoViewModel.originalVideoWidth = width
                    }
                    if (videoViewModel.originalVideoHeight == 0) {
                        videoViewModel.originalVideoHeight = height
                    }
                }

                // Overwritten on every size change, unlike the original size above.
                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    super.onVideoSizeChanged(videoSize)
                    videoViewModel.currentVideoWidth = videoSize.width
                    videoViewModel.currentVideoHeight = videoSize.height
                    videoViewModel.widthHeightRatio = videoSize.pixelWidthHeightRatio
                }
            })
        }
    }

    /**
     * repeatOnLifecycle cancels collection on stop and restarts it on start. The flow's latest
     * value can then arrive again, which the isEmpty check turns into a no-op.
     */
    private fun collectVideoContent() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                videoViewModel.stateFlow.collect {
                    when (it) {
                        is DataState.Loading -> {}
                        is DataState.Error -> PushLog.e(it.exception)
                        is DataState.Success -> if (videoItemsMutableList.isEmpty()) it.data?.let { videoItem -> setupVideo(videoItem) }
                    }
                }
            }
        }
    }

    private fun startVideoTimer(videoItem: VideoItem) {
        // Only a non-null empty list returns here; a null list still starts a ticker whose ticks
        // find no buttons.
        if (videoItem.videoButtons?.isEmpty() == true) {
            return
        }

        // Cancels any earlier ticker first, so repeated READY events never leave two loops
        // polling.
        stopVideoTicker()
        // Emits about every 2 ms, starting at once; each element triggers one position check.
        tickerChannel = ticker(delayMillis = 2, initialDelayMillis = 0)

        lifecycleScope.launch {
            // The loop ends when stopVideoTicker cancels the channel, or when lifecycleScope is
            // cancelled on destroy.
            for (event in tickerChannel ?: return@launch) {
                tickerChanged(exoPlayer.currentPosition)
            }
        }
    }

    /**
     * Shows each button while the position is inside its inclusive window and hides it outside.
     * Missing bounds default to 0 and 50000 ms. Example: appear 3000, no disappear: shown from
     * 3000 to 50000 ms, and removed again if the user seeks back to 1000. isButtonDisplayed keeps
     * each tick from adding or removing the same view twice.
     */
    private fun tickerChanged(currentTime: Long) {
        val videoItem: VideoItem = videoItemsMutableList.first()
        videoItem.videoButtons?.forEach { videoButton ->
            val buttonAppearTimeInMillis = videoButton.buttonAppear ?: 0
            val buttonDisappearTimeInMillis = videoButton.buttonDisappear ?: 50000

            if (currentTime in buttonAppearTimeInMillis..buttonDisappearTimeInMillis) {
                if (!videoButton.isButtonDisplayed) {
                    addDynamicButtons(videoItem.width, videoItem.height, videoButton)
                }
            } else {
                if (videoButton.isButtonDisplayed) {
                    removeDynamicButtons(videoButton)
                }
            }
        }
    }

    /**
     * Cancelling ends the collecting loop; when no ticker exists this just leaves the field null.
     */
    private fun stopVideoTicker() {
        tickerChannel?.cancel()
        tickerChannel = null
    }

    @OptIn(UnstableApi::class)
    private fun buildMediaSource(videoItem: VideoItem): MediaSource {
        val filePath = (videoItem.filePath ?: videoItem.file?.let {
            Uri.fromFile(it)
        })

        val mediaItem = MediaItem.fromUri(filePath.toString())
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
    }

    private fun releasePlayer() {
        exoPlayer.release()
    }

    /**
     * Paired with onStop: the position saved there is sought back to here before playing.
     */
    override fun onStart() {
        super.onStart()
        exoPlayer.seekTo(videoViewModel.playbackPosition)
        exoPlayer.play()
    }

    override fun onStop() {
        super.onStop()
        videoViewModel.playbackPosition = exoPlayer.currentPosition
        exoPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ticker stops before the player is released, because each tick reads currentPosition.
        stopVideoTicker()
        releasePlayer()
    }

    private fun setOnClickListeners() {
        binding.closeButton.setOnClickListener(buttonClickListener)
        binding.webviewCloseButton.setOnClickListener(buttonClickListener)
        binding.modalCloseBtn.setOnClickListener(buttonClickListener)
    }


    /**
     * Maps button coordinates given in video pixels to screen pixels. Example: video width 1080 on
     * a 540 px wide screen gives dpR 2; left 200, right 600 become leftMargin 100 and width 200.
     * Vertical values scale by the height ratio the same way. Sizes come from the item first, then
     * from the surface size recorded by the listener. Any exception is logged, and the button
     * stays undisplayed, so the next tick tries again.
     */
    private fun addDynamicButtons(videoWidth: Int?, videoHeight: Int?, videoButton: NotificationButton) {
        try {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay?.getMetrics(metrics)

            val width = videoWidth ?: videoViewModel.originalVideoWidth
            val height = videoHeight ?: videoViewModel.originalVideoHeight

            // Ratio between the video dimensions and the screen dimensions
            val dpR = width.toFloat() / metrics.widthPixels
            val dpH = height.toFloat() / metrics.heightPixels

            val right = videoButton.position?.right ?: 0
            val left = videoButton.position?.left ?: 0
            val top = videoButton.position?.top ?: 0
            val bottom = videoButton.position?.bottom ?: 0


            val scaledLeft = left / dpR

            val scaledTop = top / dpH
            val scaledHeight = (bottom - top) / dpH
            val scaledWidth: Float = ((right - left) / dpR)

            val buttonWidth = scaledWidth.roundToInt()
            val buttonHeight = scaledHeight.roundToInt()
            val params = RelativeLayout.LayoutParams(
                buttonWidth,
                buttonHeight
            )

            params.topMargin = scaledTop.roundToInt()
            params.leftMargin = scaledLeft.roundToInt()
            // No image URL means a styled text Button; otherwise an ImageButton filled by Coil.
            if (videoButton.buttonImageUrl == null) {
                addNativeButton(videoButton, params)
            } else {
                addImageButton(videoButton, params)
            }
        } catch (ex: Exception) {
            PushLog.e(ex.message.toString())
        }
    }

    private fun addNativeButton(videoButton: NotificationButton, params: RelativeLayout.LayoutParams) {
        try {
            val validVertical = videoViewModel.getTextAlignmentVertical(videoButton.textAlignmentVertical)
            val validHorizontal = videoViewModel.getTextAlignmentHorizontal(videoButton.textAlignmentHorizontal)

            val button = Button(this)
            // The two alignment values from the view model are OR-ed into a single gravity.
            button.gravity = validVertical or validHorizontal
            button.setOnClickListener {
                openBrowser(videoButton.url, videoButton.linkHandling)
                handleButtonTag(videoButton)
            }
            button.id = videoButton.id

            button.text = videoButton.text
            // Clearing the transformation keeps the text's own letter case instead of the button
            // default.
            button.transformationMethod = null

            // fontSize is taken as pixels. Dividing by scaledDensity and setting it as SP gives
            // the same pixel size back. Example: 25 at scaledDensity 2.0 gives 12.5 sp, which
            // draws at 25 px.
            val fontSize = videoButton.fontSize ?: 25F

            // Convert the pixel value to SP
            val sp = fontSize / button.resources.displayMetrics.scaledDensity
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)

            val textColor = videoButton.textColor
            // Colors starting with "#" go to Color.parseColor; any other string goes to the view
            // model's RGBA parser. A null text color gives white.
            when {
                textColor == null -> button.setTextColor(ContextCompat.getColor(button.context, R.color.white))
                textColor.startsWith("#") -> {
                    // HexColor values
                    button.setTextColor(Color.parseColor(textColor))
                }

                else -> {
                    button.setTextColor(videoViewModel.getRGBAColor(textColor))
                }
            }
            val backgroundColor = videoButton.backgroundColor
            when {
                backgroundColor == null -> button.background = ContextCompat.getDrawable(button.context, R.drawable.pps_button_background)
                backgroundColor.startsWith("#") -> {
                    // HexColor values
                    button.setBackgroundColor(Color.parseColor(backgroundColor))
                }

                else -> {
                    button.setBackgroundColor(videoViewModel.getRGBAColor(backgroundColor))
                }
            }

            // With a border, this shape replaces whatever background was set above. It is filled
            // with the background color when one is given, and otherwise has no fill. It uses a 5
            // px corner radius and a 2 px stroke.
            val borderColor = videoButton.borderColor
            if (borderColor != null) {
                val borderShape = GradientDrawable()
                if (backgroundColor != null) {
                    val colors = if (backgroundColor.startsWith("#")) {
                        Color.parseColor(backgroundColor)
                    } else {
                        videoViewModel.getRGBAColor(backgroundColor)
                    }

                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_enabled)
                    )

                    val colorArray = intArrayOf(
                        colors
                    )

                    val colorStateList = ColorStateList(states, colorArray)
                    borderShape.setColor(colorStateList)
                }
                borderShape.cornerRadius = 5F

                if (borderColor.startsWith("#")) {
                    borderShape.setStroke(2, Color.parseColor(borderColor))
                } else {
                    borderShape.setStroke(2, videoViewModel.getRGBAColor(borderColor))
                }
                button.background = borderShape
            }
            button.setPadding(0, 0, 0, 0)
            button.layoutParams = params
            // removeDynamicButtons finds the view by this tag.
            button.tag = videoButton.id.toString()
            PushLog.d("isButtonDisplayed-----> ${videoButton.isButtonDisplayed}")

            if (!videoButton.isButtonDisplayed) {
                binding.videoCompletionButtonsContainer.addView(button)
                PushLog.w("Button added-----> ${button.tag}")
            }

            // Marks the passed button displayed when the first item has a button with its id. That
            // holds for buttons passed from tickerChanged, which come from that list.
            videoItemsMutableList.first().videoButtons?.forEach {
                if (it.id == videoButton.id) {
                    videoButton.isButtonDisplayed = true
                }
            }
            PushLog.d("List after adding button -----> ${videoItemsMutableList.first().videoButtons}")
        } catch (e: Exception) {
            // An exception here leaves isButtonDisplayed unchanged, so the ticker retries on a
            // later tick.
            e.printStackTrace()
        }
    }

    /**
     * The image button has a transparent background and FIT_XY scaling, so the loaded image
     * stretches to the size computed in addDynamicButtons.
     */
    private fun addImageButton(videoButton: NotificationButton, params: RelativeLayout.LayoutParams) {
        try {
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

            if (!binding.videoCompletionButtonsContainer.contains(button)) {
                binding.videoCompletionButtonsContainer.addView(button)
            }

            videoItemsMutableList.first().videoButtons?.forEach {
                if (it.id == videoButton.id) {
                    videoButton.isButtonDisplayed = true
                }
            }

            // Coil loads the image into the button asynchronously; until then the button shows no
            // image.
            val request = ImageRequest.Builder(button.context)
                .data(videoButton.buttonImageUrl)
                .target(button)
                .build()

            imageLoader.enqueue(request)
        } catch (e: Exception) {
            PushLog.e(e.message.toString())
        }
    }

    /**
     * Detaches the view found by its tag and clears the flag on the matching list entry. The
     * ticker can then add it again if playback returns into its window.
     */
    private fun removeDynamicButtons(videoButton: NotificationButton) {
        try {
            val myView: View? = binding.videoCompletionButtonsContainer.findViewWithTag(videoButton.id.toString())
            myView?.visibility = View.GONE
            binding.videoCompletionButtonsContainer.removeView(myView)
            videoItemsMutableList.first().videoButtons?.forEach {
                if (it == videoButton) {
                    it.isButtonDisplayed = false
                }
            }
        } catch (ex: Exception) {
            PushLog.e(ex.message.toString())
        }
    }

    /**
     * One listener serves all three close controls, dispatching on the view id.
     */
    private val buttonClickListener: View.OnClickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.close_button -> {
                close()
            }
            R.id.webview_close_button -> {
                // Blanking the page stops its content. Playback then resumes from the position
                // openBrowser saved.
                binding.webView.loadUrl("about:blank")
                exoPlayer.seekTo(videoViewModel.playbackPosition)
                exoPlayer.play()
                binding.closeButton.visibility = View.VISIBLE
                binding.webLayout.visibility = View.GONE
            }
            R.id.modalCloseBtn -> {
                // Remove the Webpage modal
                hideWebpageModal()
            }
        }
    }

    /**
     * Used by the close button; the closed event needs an id, which is missing when onCreate
     * returned early.
     */
    private fun close() {
        if (::notificationId.isInitialized) {
            videoViewModel.postVideoClosedEvent(notificationId = notificationId)
        }
        // Posts the closed event when an id is known, then ends the activity and removes its task.
        finishAndRemoveTask()
    }

    @OptIn(UnstableApi::class)
    private fun openBrowser(url: String?, linkHandling: String?) {
        if (url.isNullOrBlank() || linkHandling == null) {
            return
        }
        if (linkHandling.endsWith("default")) {
            try {
                val defaultBrowser = Intent("android.intent.action.VIEW", Uri.parse(url))
                defaultBrowser.addFlags(FLAG_ACTIVITY_NEW_TASK)
                startActivity(defaultBrowser)
            } catch (_: ActivityNotFoundException) {
                // Nothing opened, so playback is not paused.
                return
            }
        } else {
            binding.webLayout.visibility = View.VISIBLE
            binding.closeButton.visibility = View.INVISIBLE
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.domStorageEnabled = true
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
            binding.webView.webViewClient = BrowserWebViewClient()
            binding.webView.loadUrl(url)
        }
        // Both branches that open the link save the position and pause, so closing the web layout
        // can resume from the same point.
        videoViewModel.playbackPosition = exoPlayer.currentPosition
        exoPlayer.pause()
    }

    /**
     * Loading each navigated url into the same view and returning true keeps link clicks inside
     * the WebView.
     */
    private class BrowserWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    /**
     * tagCreated lets a button subscribe its tag once, however many times it is clicked.
     */
    private fun handleButtonTag(videoButton: NotificationButton) {
        videoButton.apply {
            tagName?.let { name ->
                if (!tagCreated) {
                    videoViewModel.subscribeTag(name)
                    tagCreated = true
                }
            }
        }
    }


    /**
     * Shows the modals one after another. Times count from this coroutine's start on the first
     * READY, not from the playback position. elapsed holds the previous modal's disappear time.
     * Example: A at 2000–5000 and B at 8000–10000: wait 2000, show A, wait 3000, hide, wait 3000,
     * show B, wait 2000, hide. A missing appear time, url or disappear time ends the whole
     * sequence. An invalid url skips only the show step.
     */
    private fun setUpWebpageModals(modalList: List<NotificationWebpageModal>?) {
        lifecycleScope.launch {
            var elapsed = 0L
            modalList?.forEach { modal ->
                delay((modal.modalAppear?.toLong() ?: return@launch) - elapsed)
                val url = modal.url ?: return@launch
                if (isUrlValid(url)) {
                    loadUrlOnWebView(url)
                    showWebpageModal(modal.fullScreen)
                }
                // modalAppear was already checked for null in the first delay of this iteration.
                delay((modal.modalDisappear ?: return@launch).toLong() - modal.modalAppear!!)
                hideWebpageModal()
                elapsed = (modal.modalDisappear ?: return@launch).toLong()
            }
        }
    }

    /**
     * A non-fullscreen modal gets 16 dp padding on the sides and bottom and 32 dp on top. Each is
     * rounded with +0.5: at density 2.625, 16 dp is 42.5, stored as 42 px, and 32 dp is 84.5,
     * stored as 84 px.
     */
    internal fun showWebpageModal(isFullScreen: Boolean) {
        val sidePadding: Int
        val topPadding: Int
        val rightPadding: Int
        if (!isFullScreen) {
            sidePadding =
                (16 * resources.displayMetrics.density + 0.5f).toInt()
            topPadding =
                (32 * resources.displayMetrics.density + 0.5f).toInt()
            rightPadding = sidePadding
        } else {
            // If fullscreen, no padding
            sidePadding = 0
            topPadding = 0
            rightPadding = 0
        }
        binding.frameLayoutModal.setPadding(sidePadding, topPadding, rightPadding, sidePadding)
        binding.frameLayoutModal.visibility = View.VISIBLE
        binding.modalWebView.visibility = View.VISIBLE
    }

    internal fun hideWebpageModal() {
        // Loading a blank page stops the previous modal's content before both views are hidden.
        binding.modalWebView.loadUrl("about:blank")
        binding.frameLayoutModal.visibility = View.GONE
        binding.modalWebView.visibility = View.GONE
    }

    @SuppressLint("SetJavaScriptEnabled")
    internal fun loadUrlOnWebView(url: String?) {
        binding.modalWebView.settings.javaScriptEnabled = true
        binding.modalWebView.settings.domStorageEnabled = true
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.modalWebView, true)
        binding.modalWebView.loadUrl(url!!)
        binding.modalWebView.webViewClient = LoadUrlWebViewClient()
    }

    private class LoadUrlWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    internal fun isUrlValid(url: String?): Boolean {
        // The whole string must match the WEB_URL pattern; null is treated as invalid.
        return if (url == null) false else android.util.Patterns.WEB_URL.matcher(url).matches()
    }
}
