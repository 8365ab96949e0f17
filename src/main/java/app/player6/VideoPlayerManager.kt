package app.player6

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import app.player.PlayerStateHolder
import app.playerdata.CameraItem
import app.playerdata.ConfigurationOptions
import app.playerdata.LanguageMenu
import app.playerdata.TrackItem
import app.playerdata.TrackKey
import app.playerdata.VideoToPlay
import app.playerdata.YouboraSetup
import app.session.PlayerListener
import app.sorting2.s_2
import com.bumptech.glide.c_2
import com.fennovex.officialmotogp.R
import com.fennovex.videoplayerlibrary.view.controller.FennovexPlayerControlView
import com.fennovex.videoplayerlibrary.view.localview.LocalPlayerView
import com.npaw.NpawPlugin
import com.npaw.analytics.video.VideoAdapter
import com.npaw.analytics.video.VideoOptions
import com.npaw.media3.exoplayer.Media3ExoPlayerAdapter
import d7.a0_2
import d7.c0_2
import d7.d0_2
import d7.d1_2
import d7.e0_2
import d7.f0_2
import d7.g0_2
import d7.i0_2
import d7.j0_2
import d7.n0_2
import d7.p0_2
import d7.q0_2
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.Collections
import java.util.Locale
import jz.n
import app.adapter.b_2
import callbacks.o

class VideoPlayerManager(
    private val context: Context,
    private val controlView: FennovexPlayerControlView,
    private val playerView: LocalPlayerView,
    private val mediaInfoProvider: b_2?,
    private val isRemote: Boolean,
    goLiveOffsetParam: Long
) {

    companion object

    private var videoAdapter: VideoAdapter? = null
    private lateinit var youboraSetup: YouboraSetup

    var isLive: Boolean = false
    lateinit var videoToPlay: VideoToPlay
    private lateinit var mediaItem: n0_2
    private var languageMenu: ConfigurationOptions? = null
    private var selectedCamera: CameraItem? = null
    var analyticsEvents: PlayerStateHolder? = null

    var isInitialized: Boolean = false
    private var sessionManager: PlayerListener? = null

    var onPlaybackStarted: (() -> Unit) = {}
    var onLiveClick: (() -> Unit) = {}
    var onSeekEnd: (() -> Unit) = {}

    private var cdn = ""
    private lateinit var currentPlayer: d1_2
    private var cameras = ArrayList<CameraItem>()
    /**
     * Forwards to localPlayerHolder, declared further down; the lookup happens at first use, after
     * construction, so the order of declarations is not a problem.
     */
    private val localPlayerLazy = lazy { localPlayerHolder.value }
    /**
     * 0 means "use the default": 0 gives 15000 ms, 8000 gives 8000 ms.
     */
    private val goLiveOffsetMs = if (goLiveOffsetParam == 0L) {
        15000L
    } else {
        goLiveOffsetParam
    }
    private val controlState = lazy {
        PlayerTrackController(context, controlView, playerView)
    }
    private val trackSelectorLazy = lazy { s_2(context) }

    /**
     * Stays null when no mediaInfoProvider is given; callers handle the null.
     */
    private val controlPlayerLazy = lazy<c7.j_2?> {
        mediaInfoProvider?.let { c7.j_2(it) }
    }
    private val tracks: LinkedHashMap<TrackKey, List<TrackItem>> = LinkedHashMap()
    private var isAutoTrack: Boolean = true
    private val mainHandlerLazy = lazy { Handler(Looper.getMainLooper()) }
    private val analyticsLazy = lazy {
        PlayerAnalytics(getLocalPlayer())
    }
    private val playerEventListener = PlayerStateListener(this)
    private val npawPluginLazy = lazy<NpawPlugin?> {
        NpawPlugin(
            "YOUR_NPAW_ACCOUNT_CODE",
            context, networkEnabled = true,
            logTag = "Youbora"
        )
    }
    private val localPlayerHolder = lazy {
        o(
            context,
            playerView,
            goLiveOffsetMs,
            trackSelectorLazy.value,
            playerEventListener
        )
    }

    init {
        // Installed as the process-wide default, so it applies to every CookieHandler user in the
        // process, and each new manager replaces the previous one.
        val cookManager = CookieManager()
        cookManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        CookieHandler.setDefault(cookManager)
    }

    /**
     * Evaluated on each call, so it reads whatever cdn and languageMenu hold at that moment. It
     * throws if tracksByCdn has no entry for cdn and uses position 0 before a menu exists.
     */
    private val languageCodeProvider: () -> String = {
        val languages = videoToPlay.tracksByCdn[cdn]!!
        languages[languageMenu?.languageMenu?.selectedPosition ?: 0].languageCode
    }

    /**
     * Order matters: the menu must exist before the camera list, because languageCodeProvider
     * reads its selected position, and cameras must exist before configureYoubora asks for the
     * selected camera id. currentPlayer must already be set, or reading it in applyPlayback
     * throws.
     */
    fun initPlayer() {
        languageMenu = buildLanguageMenu()
        cameras = buildCameraList()
        configureYoubora(false)
        getControlState().updateVideoTrackVisibility(tracks)
        getControlState().updateSubtitleVisibility()
        getControlState().updateAudioTrackVisibility(languageCodeProvider)
        applyPlayback(-1, true)
    }

    private fun selectTrack(trackKey: TrackKey, index: Int) {
        var index = index
        // Clamps to the last entry, e.g. index 5 on a list of 3 becomes 2. An empty list gives -1
        // and get throws, and a missing key throws on !!.
        index = index.coerceAtMost(tracks[trackKey]!!.size - 1)
        val selectedTrack = tracks[trackKey]?.get(index)

        isAutoTrack = selectedTrack?.isAuto ?: false

        selectedTrack?.apply {
            val trackSelector = trackSelectorLazy.value
            val paramsBuilder = c8.j_2(trackSelector.d())
            val overrides = paramsBuilder.J

            // A manual pick sets an override for this renderer's group; choosing auto removes
            // every override for the renderer so the selector chooses again.
            if (!isAuto) {
                val trackGroups = trackSelector.c?.let { it.c[rendererIndex] }

                if (trackGroups != null) {
                    val selectionOverride = c8.l_2(groupIndex, trackIndex)

                    var selectionOverrides = overrides.get(rendererIndex)
                    if (selectionOverrides == null) {
                        selectionOverrides = HashMap()
                        overrides.put(rendererIndex, selectionOverrides)
                    }
                    if (!selectionOverrides.containsKey(trackGroups) || selectionOverrides[trackGroups] != selectionOverride) {
                        selectionOverrides[trackGroups] = selectionOverride
                    }
                }
            } else {
                val selectionOverrides = overrides.get(rendererIndex)
                if (selectionOverrides != null && !selectionOverrides.isEmpty()) {
                    overrides.remove(rendererIndex)
                } // else selection was not active.
            }

            trackSelector.j(c8.k_2(paramsBuilder))
            Log.i("FennovexPlayer", "Track Changed!")
        }
    }

    private fun buildLanguageMenu(): ConfigurationOptions {
        val subTitlesList = videoToPlay.tracksByCdn[cdn]!!
        val languageNames = arrayListOf<String>().apply {
            subTitlesList.forEach {
                add(it.label)
            }
        }
        // First device language offered by the video, else the video's first language
        val currentLanguage = context.resources.configuration.locales.let {
            val applicationLanguages = ArrayList<String>()
            for (position in 0 until it.size()) {
                applicationLanguages.add(it[position].language)
            }

            // First device locale that the video offers, in device order, e.g. device [fr, en]
            // with video [es, en] gives "en". An empty track list throws on index 0.
            applicationLanguages.firstNotNullOfOrNull { language ->
                subTitlesList.find { it.languageCode == language }?.languageCode
            } ?: subTitlesList[0].languageCode
        }

        // Always finds a match, because currentLanguage is taken from this same list.
        var selectedPosition = 0
        for (i in subTitlesList.indices) {
            if (currentLanguage == subTitlesList[i].languageCode) {
                selectedPosition = i
                break
            }
        }

        val languageMenu = LanguageMenu(
            selectedPosition,
            context.resources.getString(R.string.language),
            languageNames
        )

        return ConfigurationOptions().apply {
            this.languageMenu = languageMenu
        }
    }

    private fun buildCameraList(): ArrayList<CameraItem> {
        val currentLanguage = languageCodeProvider()
        val module = ArrayList<CameraItem>()
        // Only entries whose language matches ignoring case contribute; several matching entries
        // all add their tracks.
        videoToPlay.tracksByCdn[cdn]!!.forEach { item ->
            if (currentLanguage.equals(item.languageCode, ignoreCase = true)) {
                item.tracks.forEach { track ->
                    val cameraId = track.id
                    val cameraName = track.name
                    // Names are compared case-insensitively; any unlisted name gets the default
                    // icon.
                    when (cameraName.uppercase(Locale.getDefault())) {
                        "Commentary".uppercase(Locale.getDefault())   -> R.drawable.ic_cam_commentary
                        "Ambient".uppercase(Locale.getDefault())      -> R.drawable.ic_cam_ambient
                        "HELI".uppercase(Locale.getDefault())         -> R.drawable.ic_cam_heli
                        "OB1".uppercase(Locale.getDefault()),
                        "OB2".uppercase(Locale.getDefault()),
                        "OB3".uppercase(Locale.getDefault()),
                        "OB4".uppercase(Locale.getDefault())          -> R.drawable.ic_cam_ob
                        "WelroLix".uppercase(Locale.getDefault())   -> R.drawable.ic_cam_welrolix
                        "LiveTracking".uppercase(Locale.getDefault()) -> R.drawable.ic_cam_livetracking
                        else -> R.drawable.ic_cam_default
                    }.also {
                        module.add(CameraItem(cameraId, it, cameraName))
                    }
                }
            }
        }
        return module
    }

    private fun configureYoubora(isCameraSwitched: Boolean) {
        val currentLanguage = languageCodeProvider
        // With isCameraSwitched true the existing analytics adapter is kept, but the stream URL
        // and media item below are still rebuilt.
        if (!isCameraSwitched) {
            // The old adapter is destroyed first, so only one adapter stays attached to the local
            // player.
            videoAdapter?.destroy()
            videoAdapter = npawPluginLazy.value?.videoBuilder()?.setPlayerAdapter(
                Media3ExoPlayerAdapter(context, getLocalPlayer())
            )?.setOptions(
                if (isLive) {
                    val languageCode = currentLanguage()
                    val cameraId = getSelectedCameraId()
                    VideoOptions.Builder()
                        .live(true)
                        .title(youboraSetup.title)
                        .contentId("live")
                        .contentLanguage("n/a")
                        .contentCustomDimension1(
                            videoToPlay.tracksByCdn[cdn]!!.firstNotNullOfOrNull { entry ->
                                if (languageCode.equals(entry.languageCode, ignoreCase = true)) {
                                    entry.tracks.find { it.id == cameraId }?.name
                                } else {
                                    null
                                }
                            } ?: "n/a"
                        )
                        .contentCustomDimension3(
                            youboraSetup.customDimension3
                        ).contentCustomDimension4(
                            youboraSetup.customDimension4
                        )
                        .contentResource(videoToPlay.resource)
                        .build()

                } else {
                    val languageCode = currentLanguage()
                    val cameraId = getSelectedCameraId()
                    VideoOptions.Builder()
                        .live(false)
                        .contentTitle(youboraSetup.title)
                        .contentId("${videoToPlay.id}")
                        .contentLanguage(
                            videoToPlay.tracksByCdn[cdn]!!.find {
                                languageCode.equals(it.languageCode, ignoreCase = true)
                            }?.languageCode ?: "other"
                        )
                        .contentCustomDimension1(
                            videoToPlay.tracksByCdn[cdn]!!.firstNotNullOfOrNull { entry ->
                                if (languageCode.equals(entry.languageCode, ignoreCase = true)) {
                                    entry.tracks.find { track -> track.id == cameraId }?.name
                                } else {
                                    null
                                }
                            } ?: "n/a"
                        )
                        .contentCustomDimension3(
                            youboraSetup.customDimension3
                        ).contentCustomDimension4(
                            youboraSetup.customDimension4
                        ).contentCustomDimension7("")
                        .contentCustomDimension8(
                            youboraSetup.customDimension8
                        ).contentCustomDimension9("")
                        .contentResource(
                            c_2.N(videoToPlay, languageCode, cameraId, cdn)
                        )
                        .build()
                }
            )?.build()
        }

        val streamUrl =
            videoToPlay.resource.ifEmpty {
                c_2.N(
                    videoToPlay,
                    currentLanguage(),
                    getSelectedCameraId(),
                    cdn
                )
            }

        // Any URL containing ".m3u8", including in its query, is treated as HLS; everything else
        // is treated as DASH.
        val mimeType = if (streamUrl.contains(".m3u8")) "application/x-mpegURL" else "application/dash+xml"

        // Media item assembled field by field: clipping, DRM, live configuration and metadata
        val clippingBuilder = a0_2()
        val drmBuilder = d0_2()
        var liveConfigurationBuilder = f0_2()
        val requestMetadata = j0_2.d
        val uri = Uri.parse(streamUrl)
        val mediaId: String?
        val mediaMetadata: q0_2?
        if (isLive) {
            liveConfigurationBuilder = g0_2(f0_2()).b()
            mediaId = null
            mediaMetadata = null
        } else {
            mediaId = "${videoToPlay.id}"
            val metadataBuilder = p0_2()
            metadataBuilder.a = videoToPlay.title
            metadataBuilder.g = videoToPlay.subtitle
            mediaMetadata = q0_2(metadataBuilder)
        }
        g7.b_2.l(drmBuilder.e == null || drmBuilder.d != null)
        val localConfiguration = if (uri != null) {
            i0_2(
                uri,
                mimeType,
                if (drmBuilder.d != null) e0_2(drmBuilder) else null,
                null,
                Collections.emptyList(),
                null,
                e20.g1_2.e,
                -9223372036854775807L
            )
        } else {
            null
        }

        mediaItem = n0_2(
            mediaId ?: "",
            c0_2(clippingBuilder),
            localConfiguration,
            g0_2(liveConfigurationBuilder),
            mediaMetadata ?: q0_2.h0,
            requestMetadata
        )
    }

    private fun getControlPlayer(): c7.j_2? = controlPlayerLazy.value

    fun getLocalPlayer(): o = localPlayerLazy.value

    /**
     * Falls back to the first camera and keeps it until loadVideo clears it. An empty camera list
     * throws IndexOutOfBoundsException here.
     */
    private fun getSelectedCameraId(): Int {
        if (selectedCamera == null) {
            selectedCamera = cameras[0]
        }
        return selectedCamera!!.id
    }

    fun captureFrame(callback: (Bitmap) -> Unit) {
        // Frames are captured only from the local player's surface.
        if (currentPlayer == getLocalPlayer()) {
            val localPlayerView = getControlState().playerView
            localPlayerView.videoSurfaceView?.let {
                val surfaceView = it
                // The bitmap matches the surface size; a surface with zero width or height makes
                // createBitmap throw.
                val btm = Bitmap.createBitmap(
                    surfaceView.width,
                    surfaceView.height,
                    Bitmap.Config.ARGB_8888
                )
                // The Handler binds to the calling thread's looper, so this must be called from a
                // looper thread; the callback runs there and only on success.
                PixelCopy.request(
                    localPlayerView.videoSurfaceView as SurfaceView,
                    btm,
                    { copyResult ->
                        if (copyResult == PixelCopy.SUCCESS) {
                            callback(btm)
                        }
                    }, Handler()
                )
            }
        }
    }

    private fun getControlState(): PlayerTrackController {
        return controlState.value
    }

    fun play() {
        currentPlayer.G(true)
    }

    fun switchPlayer(switchPlayer: d1_2) {
        val switchingPlayer = if (::currentPlayer.isInitialized) {
            currentPlayer
        } else {
            null
        }
        // Switching to the player already in use does nothing, so playback is not restarted.
        if (switchingPlayer != null && switchingPlayer == switchPlayer) return

        if (switchPlayer == getLocalPlayer()) {
            getControlState().apply {
                playerView.visibility = View.VISIBLE
                controlView.visibility = View.GONE
                controlView.binding.topBar.visibility = View.GONE
            }
        } else {
            getControlState().apply {
                playerView.visibility = View.GONE
                controlView.visibility = View.VISIBLE
                controlView.binding.topBar.visibility = View.VISIBLE
            }
        }

        // Carry position and play state over unless the previous player had ended
        var position = -9223372036854775807L
        var playWhenReady = false
        // The old player is stopped only after its position and play state are read.
        if (switchingPlayer != null) {
            if (switchingPlayer.h() != 4) {
                position = switchingPlayer.M0()
                playWhenReady = switchingPlayer.a0()
            }

            switchingPlayer.stop()
            switchingPlayer.n()
        }
        currentPlayer = switchPlayer
        applyPlayback(position, playWhenReady)
    }

    private fun applyPlayback(position: Long, playWhenReady: Boolean) {
        var isNewMediaItem = true

        // On the cast player, skip reloading when the remote media already matches video, language, camera and CDN
        if (currentPlayer == getControlPlayer() && ::mediaItem.isInitialized) {
            val remoteMediaClient = mediaInfoProvider?.b()?.c()?.d()
            val videoId: Any = remoteMediaClient?.e()?.d?.b("key_video_id") ?: -1
            val languageCode = remoteMediaClient?.e()?.d?.b("key_video_language_code") ?: ""
            var feedId = -1
            remoteMediaClient?.e()?.d?.let { metadata ->
                n.d(2, "key_video_feed_id")
                feedId = metadata.b.getInt("key_video_feed_id")
            }
            var cdnType = ""
            remoteMediaClient?.e()?.d?.b("key_video_cdn")?.let {
                cdnType = it
            }

            if (videoId == mediaItem.a &&
                languageCodeProvider().equals(languageCode, ignoreCase = true) &&
                feedId == getSelectedCameraId() &&
                cdnType.equals(cdn, ignoreCase = true)
            ) {
                isNewMediaItem = false
            }
        }

        // Nothing is loaded until configureYoubora has built a media item.
        if (::mediaItem.isInitialized && isNewMediaItem) {
            currentPlayer.u(mediaItem, position)
            currentPlayer.b()
            currentPlayer.G(playWhenReady)
        }
    }

    fun loadVideo(
        video: VideoToPlay,
        setup: YouboraSetup,
        position: Long,
        isTrackSelected: Boolean
    ) {
        val oldResource = if (::videoToPlay.isInitialized) {
            videoToPlay.resource
        } else {
            ""
        }
        videoToPlay = video
        youboraSetup = setup

        getLocalPlayer().let {
            playerView.player = it
            playerView.setGoToLiveClick { onLiveClick() }
        }
        getControlPlayer().let {
            controlView.player = it
            controlView.setGoToLiveClick { onLiveClick() }
        }
        getControlPlayer()?.let {
            val attachedPlayer = it
            // switchPlayer runs before the CDN, cameras and media item are rebuilt for the new
            // video, so its applyPlayback uses the previous mediaItem; on the very first load
            // mediaItem is unset and nothing is loaded there.
            switchPlayer(
                if (attachedPlayer.p == null) {
                    getLocalPlayer()
                } else {
                    attachedPlayer
                }
            )
        } ?: switchPlayer(getLocalPlayer())

        // A non-empty resource from the previously loaded video is written onto the new video,
        // replacing whatever resource it arrived with.
        if (oldResource.isNotEmpty()) {
            videoToPlay.resource = oldResource
        }

        // A position of -1 marks a live stream; any other value, including 0, loads on demand.
        isLive = position == -1L
        getControlState().isLiveTrack = isLive
        // A fresh load takes the first CDN key in the map's order and resets the camera; an empty
        // map throws NoSuchElementException. A track change keeps both.
        if (!isTrackSelected) {
            cdn = video.tracksByCdn.keys.first().also { cdn ->
                getControlState().cdn = cdn
                this.cdn = cdn
            }
            selectedCamera = null
        }
        languageMenu = buildLanguageMenu()
        cameras = buildCameraList()
        configureYoubora(isTrackSelected)
        getControlState().apply {
            this.videoToPlay = video
            updateVideoTrackVisibility(this@VideoPlayerManager.tracks)
            updateSubtitleVisibility()
            updateAudioTrackVisibility(this@VideoPlayerManager.languageCodeProvider)
            this.playerView.setTitle(video.title)
            this.controlView.setTitle(video.title)
            updateCastDeviceTitle()
            this.controlView.binding.topBar.visibility = View.VISIBLE
            if (this.isLiveTrack) {
                this.controlView.binding.castButton.visibility =
                    View.INVISIBLE
                this.controlView.binding.liveButton.visibility = View.INVISIBLE
                this.controlView.binding.tracksButton.visibility = View.GONE
                this.controlView.binding.subtitlesButton.visibility =
                    View.GONE
            } else {
                this.controlView.binding.castButton.visibility =
                    View.VISIBLE
                this.controlView.binding.liveButton.visibility = View.VISIBLE
                this.controlView.binding.tracksButton.visibility = View.VISIBLE
                this.controlView.binding.subtitlesButton.visibility =
                    View.VISIBLE
            }

            val controlBinding = this.controlView.binding
            val localControlBinding = this.playerView.binding.controlView.binding
            if (isLiveTrack) {
                localControlBinding.audioButton.visibility = View.VISIBLE
                controlBinding.tracksButton.visibility = View.GONE
                controlBinding.subtitlesButton.visibility = View.GONE
            } else {
                localControlBinding.audioButton.visibility = View.GONE
                controlBinding.tracksButton.visibility = View.VISIBLE
                controlBinding.subtitlesButton.visibility = View.VISIBLE
            }

            localControlBinding.goLiveView.visibility = View.GONE

            localControlBinding.goLiveBadge.visibility = View.GONE
            localControlBinding.liveLabel.visibility = View.GONE

            localControlBinding.tracksButton.visibility = View.VISIBLE

            localControlBinding.subtitlesButton.visibility = View.VISIBLE

            this.controlView.setBackgroundColor(Color.BLACK)
            this.controlView.setShowTimeoutMs(0)

            controlBinding.goLiveView.visibility = View.GONE
            controlBinding.goLiveBadge.visibility =
                View.GONE
            controlBinding.liveLabel.visibility =
                View.GONE
            controlBinding.audioButton.visibility = View.GONE
        }
    }
}
