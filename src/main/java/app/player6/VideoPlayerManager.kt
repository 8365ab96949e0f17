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
import androidx.media3.cast.CastPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.listeners.PlayerListener
import com.google.android.gms.cast.framework.CastContext
import com.fennovex.officialmotogp.R
import com.fennovex.videoplayerlibrary.view.controller.FennovexPlayerControlView
import com.fennovex.videoplayerlibrary.view.localview.LocalPlayerView
import com.npaw.NpawPlugin
import com.npaw.analytics.video.VideoAdapter
import com.npaw.analytics.video.VideoOptions
import com.npaw.media3.exoplayer.Media3ExoPlayerAdapter
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.Locale

/**
 * Coordinates a local player and an optional cast player for one video at a time: it derives the
 * language menu, camera list, analytics adapter and MediaItem from videoToPlay and the chosen CDN,
 * and moves playback between the two players while keeping the views in step.
 */
class VideoPlayerManager(
    internal val context: Context,
    private val controlView: FennovexPlayerControlView,
    private val playerView: LocalPlayerView,
    internal val mediaInfoProvider: CastContext?,
    private val isRemote: Boolean,
    goLiveOffsetParam: Long
) {

    companion object

    /**
     * Analytics adapter for the current media; on each non-track-change configuration the previous
     * one is destroyed before its replacement is built.
     */
    private var videoAdapter: VideoAdapter? = null
    /**
     * Set by loadVideo and read whenever configureYoubora builds a new adapter, so a load has to
     * happen before any such build.
     */
    private lateinit var youboraSetup: YouboraSetup

    /**
     * Set in loadVideo from the position argument: a position of -1 marks a live stream, and
     * anything else marks on-demand.
     */
    var isLive: Boolean = false
    lateinit var videoToPlay: VideoToPlay
    private lateinit var mediaItem: MediaItem
    /**
     * Holds the menu whose selectedPosition drives languageCodeProvider; while it is null, the
     * first language entry is used.
     */
    internal var languageMenu: ConfigurationOptions? = null
    /**
     * Null until first asked for; getSelectedCameraId then fills it with the first camera, and a
     * fresh load without track selection clears it again.
     */
    private var selectedCamera: CameraItem? = null
    var analyticsEvents: PlayerStateHolder? = null

    var isInitialized: Boolean = false
    internal var sessionManager: PlayerListener? = null

    var onPlaybackStarted: (() -> Unit) = {}
    /**
     * Callbacks set by the owner; loadVideo forwards the go-live buttons of both views to
     * onLiveClick.
     */
    var onLiveClick: (() -> Unit) = {}
    var onSeekEnd: (() -> Unit) = {}

    /**
     * Key into videoToPlay.tracksByCdn, set to the first key of a newly loaded video; every lookup
     * with !! expects this key to be present.
     */
    private var cdn = ""
    /**
     * Assigned only through switchPlayer; play, captureFrame and applyPlayback read it, so
     * switchPlayer must have run first.
     */
    lateinit var currentPlayer: Player
    private var cameras = ArrayList<CameraItem>()
    /**
     * This and localPlayerHolder are both lazy, so the LocalPlayer is built once, on first access,
     * even though the holder is declared further down.
     */
    private val localPlayerLazy = lazy { localPlayerHolder.value }
    /**
     * Zero means no offset was supplied and falls back to 15 s; for example, 0 gives 15000, while
     * 8000 stays 8000.
     */
    private val goLiveOffsetMs = if (goLiveOffsetParam == 0L) {
        15000L
    } else {
        goLiveOffsetParam
    }
    /**
     * Built on first use; every getControlState call returns this same controller, which keeps its
     * own copies of cdn, videoToPlay and the live flag.
     */
    private val controlState = lazy {
        PlayerTrackController(context, controlView, playerView, mediaInfoProvider, isRemote)
    }
    /**
     * Shared by the LocalPlayer and selectTrack, so overrides set on it change what the local
     * player renders.
     */
    internal val trackSelectorLazy = lazy { DefaultTrackSelector(context) }

    /**
     * Yields null when no CastContext was passed, so every caller has to handle the local-only
     * case.
     */
    private val controlPlayerLazy = lazy<CastPlayer?> {
        mediaInfoProvider?.let { CastPlayer(it) }
    }
    /**
     * Track lists per key, in insertion order; selectTrack indexes into them, and the controller
     * derives button visibility from them.
     */
    internal val tracks: LinkedHashMap<TrackKey, List<TrackItem>> = LinkedHashMap()
    /**
     * True while the chosen track is the adaptive entry; selectTrack updates it.
     */
    internal var isAutoTrack: Boolean = true
    private val mainHandlerLazy = lazy { Handler(Looper.getMainLooper()) }
    internal val analyticsLazy = lazy {
        AudioFocusController(context)
    }
    private val playerEventListener = PlayerStateListener(this)
    private val npawPluginLazy = lazy<NpawPlugin?> {
        NpawPlugin(
            "YOUR_NPAW_ACCOUNT_CODE",
            context, networkEnabled = true,
            logTag = "Youbora"
        )
    }
    /**
     * The local player receives the go-live offset, the shared track selector and the listener
     * that reports back to this manager.
     */
    private val localPlayerHolder = lazy {
        LocalPlayer(
            context,
            playerView,
            goLiveOffsetMs,
            trackSelectorLazy.value,
            playerEventListener
        )
    }

    /**
     * Installs a process-wide java.net cookie store that accepts cookies only from the server that
     * set them; each new manager replaces the previous default.
     */
    init {
        val cookManager = CookieManager()
        cookManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        CookieHandler.setDefault(cookManager)
    }

    /**
     * Evaluated on every call, so it follows the current menu selection, falling back to position
     * 0 when the menu is null. It needs videoToPlay loaded and cdn present in tracksByCdn.
     */
    private val languageCodeProvider: () -> String = {
        val languages = videoToPlay.tracksByCdn[cdn]!!
        languages[languageMenu?.languageMenu?.selectedPosition ?: 0].languageCode
    }

    /**
     * Must follow loadVideo, since it reads videoToPlay, cdn and youboraSetup. The menu is built
     * before the camera list because cameras are filtered by the menu's language, and cameras must
     * exist before configureYoubora asks for the selected camera id.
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

    /**
     * Applies one entry of tracks[trackKey] to the shared selector. An index past the end is
     * clamped to the last entry, so 7 on a 3-item list picks index 2; a missing key throws on !!.
     */
    private fun selectTrack(trackKey: TrackKey, index: Int) {
        var index = index
        index = index.coerceAtMost(tracks[trackKey]!!.size - 1)
        val selectedTrack = tracks[trackKey]?.get(index)

        isAutoTrack = selectedTrack?.isAuto ?: false

        selectedTrack?.apply {
            val trackSelector = trackSelectorLazy.value
            val paramsBuilder = trackSelector.buildUponParameters()

            // A fixed choice pins its group and track on its renderer, but only once mapped track
            // info exists; before that, the parameters are set back unchanged.
            if (!isAuto) {
                val trackGroups = trackSelector.currentMappedTrackInfo?.let { it.getTrackGroups(rendererIndex) }

                if (trackGroups != null) {
                    val selectionOverride = DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)
                    paramsBuilder.setSelectionOverride(rendererIndex, trackGroups, selectionOverride)
                }
            } else {
                // The auto entry removes the overrides on that renderer, so the selector chooses
                // adaptively again.
                paramsBuilder.clearSelectionOverrides(rendererIndex)
            }

            trackSelector.setParameters(paramsBuilder)
            Log.i("FennovexPlayer", "Track Changed!")
        }
    }

    /**
     * Builds a language menu from the current CDN's entries, with labels kept in entry order.
     */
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

            // Device locales are checked in priority order; for example, locales [fr, en] against
            // entries [es, en] give en. With no match, the first entry's code is used, so an empty
            // entry list throws.
            applicationLanguages.firstNotNullOfOrNull { language ->
                subTitlesList.find { it.languageCode == language }?.languageCode
            } ?: subTitlesList[0].languageCode
        }

        // Takes the index of the first entry carrying that code, so duplicate codes resolve to the
        // earliest one; in the example above the position is 1.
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

    /**
     * Collects the tracks of every entry whose language matches the selected one, ignoring case,
     * so several entries with the same language all contribute their tracks.
     */
    private fun buildCameraList(): ArrayList<CameraItem> {
        val currentLanguage = languageCodeProvider()
        val module = ArrayList<CameraItem>()
        videoToPlay.tracksByCdn[cdn]!!.forEach { item ->
            if (currentLanguage.equals(item.languageCode, ignoreCase = true)) {
                item.tracks.forEach { track ->
                    val cameraId = track.id
                    val cameraName = track.name
                    // Both sides are upper-cased with the same locale, so matching ignores case: a
                    // track named ob3 gets the shared OB icon, and unknown names get the default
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

    /**
     * On a track change (isCameraSwitched true), the existing analytics adapter is kept and only
     * the MediaItem is rebuilt. Otherwise the old adapter is destroyed and a new one is attached
     * to the local player with live or on-demand options.
     */
    private fun configureYoubora(isCameraSwitched: Boolean) {
        val currentLanguage = languageCodeProvider
        if (!isCameraSwitched) {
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
                            videoToPlay.streamUrl(languageCode, cameraId, cdn)
                        )
                        .build()
                }
            )?.build()
        }

        // A preset resource wins; only when it is empty is the URL built from language, camera and
        // CDN.
        val streamUrl =
            videoToPlay.resource.ifEmpty {
                videoToPlay.streamUrl(
                    currentLanguage(),
                    getSelectedCameraId(),
                    cdn
                )
            }

        // Uses HLS when the URL contains .m3u8 and DASH for anything else.
        val mimeType = if (streamUrl.contains(".m3u8")) "application/x-mpegURL" else "application/dash+xml"

        // Media item assembled field by field: live configuration and metadata
        val builder = MediaItem.Builder().setUri(Uri.parse(streamUrl)).setMimeType(mimeType)
        if (isLive) {
            // Live items get a default live configuration and no media id; on-demand items carry
            // the video id, which applyPlayback compares against the cast session.
            builder.setLiveConfiguration(MediaItem.LiveConfiguration.Builder().build())
        } else {
            builder.setMediaId("${videoToPlay.id}")
                .setMediaMetadata(MediaMetadata.Builder().setTitle(videoToPlay.title).setSubtitle(videoToPlay.subtitle).build())
        }
        mediaItem = builder.build()
    }

    /**
     * Null when no CastContext was supplied.
     */
    internal fun getControlPlayer(): CastPlayer? = controlPlayerLazy.value

    fun getLocalPlayer(): LocalPlayer = localPlayerLazy.value

    /**
     * Selects the first camera on first call; with an empty camera list this throws.
     */
    private fun getSelectedCameraId(): Int {
        if (selectedCamera == null) {
            selectedCamera = cameras[0]
        }
        return selectedCamera!!.id
    }

    /**
     * Works only while the local player is current and its view has a video surface; otherwise the
     * callback is never invoked.
     */
    fun captureFrame(callback: (Bitmap) -> Unit) {
        if (currentPlayer == getLocalPlayer()) {
            val localPlayerView = getControlState().playerView
            localPlayerView.videoSurfaceView?.let {
                val surfaceView = it
                // The bitmap matches the surface size; a surface not yet laid out, with zero width
                // or height, makes createBitmap throw.
                val btm = Bitmap.createBitmap(
                    surfaceView.width,
                    surfaceView.height,
                    Bitmap.Config.ARGB_8888
                )
                // The copy completes asynchronously on a Handler for the calling thread, which
                // therefore needs a Looper; failed copies are dropped without calling back.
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

    internal fun getControlState(): PlayerTrackController {
        return controlState.value
    }

    /**
     * Needs a prior switchPlayer, because currentPlayer is lateinit.
     */
    fun play() {
        currentPlayer.playWhenReady = true
    }

    /**
     * Hands playback from the current player to the given one; asking for the player already in
     * use does nothing.
     */
    fun switchPlayer(switchPlayer: Player) {
        val switchingPlayer = if (::currentPlayer.isInitialized) {
            currentPlayer
        } else {
            null
        }
        if (switchingPlayer != null && switchingPlayer == switchPlayer) return

        // Local playback shows the local view and hides the cast controls and their top bar; cast
        // playback does the reverse.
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
        // Both stay at their initial values when there is no previous player or that player had
        // ended.
        var playWhenReady = false
        if (switchingPlayer != null) {
            if (switchingPlayer.playbackState != Player.STATE_ENDED) {
                position = switchingPlayer.currentPosition
                playWhenReady = switchingPlayer.playWhenReady
            }

            // The old player is stopped and emptied before the switch, so the two players never
            // hold the media at the same time.
            switchingPlayer.stop()
            switchingPlayer.clearMediaItems()
        }
        // Assigned before applyPlayback, which loads media into whichever player is current.
        currentPlayer = switchPlayer
        applyPlayback(position, playWhenReady)
    }

    /**
     * Loads mediaItem into currentPlayer at the given position, and does nothing while no item has
     * been built yet.
     */
    private fun applyPlayback(position: Long, playWhenReady: Boolean) {
        var isNewMediaItem = true

        // On the cast player, skip reloading when the remote media already matches video, language, camera and CDN
        if (currentPlayer == getControlPlayer() && ::mediaItem.isInitialized) {
            val remoteMediaClient = mediaInfoProvider?.sessionManager?.currentCastSession?.remoteMediaClient
            // Without a session this is -1, an Int, which never equals the String media id, so the
            // media gets reloaded.
            val videoId: Any = remoteMediaClient?.mediaInfo?.metadata?.getString("key_video_id") ?: -1
            val languageCode = remoteMediaClient?.mediaInfo?.metadata?.getString("key_video_language_code") ?: ""
            var feedId = -1
            remoteMediaClient?.mediaInfo?.metadata?.let { metadata ->
                feedId = metadata.getInt("key_video_feed_id")
            }
            var cdnType = ""
            remoteMediaClient?.mediaInfo?.metadata?.getString("key_video_cdn")?.let {
                cdnType = it
            }

            // All four values must match for the remote media to be reused; for example, the same
            // id, language and camera on another CDN still reloads.
            if (videoId == mediaItem.mediaId &&
                languageCodeProvider().equals(languageCode, ignoreCase = true) &&
                feedId == getSelectedCameraId() &&
                cdnType.equals(cdn, ignoreCase = true)
            ) {
                isNewMediaItem = false
            }
        }

        if (::mediaItem.isInitialized && isNewMediaItem) {
            // Setting the item replaces whatever the player held. prepare must follow before
            // playback can start, and playWhenReady decides whether it begins at once.
            currentPlayer.setMediaItem(mediaItem, position)
            currentPlayer.prepare()
            currentPlayer.playWhenReady = playWhenReady
        }
    }

    fun loadVideo(
        video: VideoToPlay,
        setup: YouboraSetup,
        position: Long,
        isTrackSelected: Boolean
    ) {
        // Read before videoToPlay is replaced, so the previous video's resource is still
        // reachable.
        val oldResource = if (::videoToPlay.isInitialized) {
            videoToPlay.resource
        } else {
            ""
        }
        videoToPlay = video
        youboraSetup = setup

        // Each view is bound to its player and its go-live button forwarded to onLiveClick; the
        // cast view may receive a null player.
        getLocalPlayer().let {
            playerView.player = it
            playerView.setGoToLiveClick { onLiveClick() }
        }
        getControlPlayer().let {
            controlView.player = it
            controlView.goToLiveClick = { onLiveClick() }
        }
        // The cast player is used only when a cast session is available; otherwise, and when no
        // cast player exists, playback goes local.
        getControlPlayer()?.let {
            val attachedPlayer = it
            switchPlayer(
                if (!attachedPlayer.isCastSessionAvailable()) {
                    getLocalPlayer()
                } else {
                    attachedPlayer
                }
            )
        } ?: switchPlayer(getLocalPlayer())

        // On a track change, a non-empty resource from the previously loaded video is carried
        // over when the reloaded video arrives without one.
        if (isTrackSelected && oldResource.isNotEmpty() && videoToPlay.resource.isEmpty()) {
            videoToPlay.resource = oldResource
        }

        // -1 is the live marker; for example, loadVideo(v, s, -1, false) sets live, while 30000
        // sets on-demand.
        isLive = position == -1L
        getControlState().isLiveTrack = isLive
        // A fresh video takes the first CDN key, and an empty map throws; it also forgets the
        // selected camera. A track change keeps both.
        if (!isTrackSelected) {
            cdn = video.tracksByCdn.keys.first().also { cdn ->
                getControlState().cdn = cdn
                this.cdn = cdn
            }
            selectedCamera = null
        }
        // Rebuilt in the same order as in initPlayer: the menu first, then the cameras filtered by
        // its language, then the analytics and MediaItem, which need the camera id.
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
            // Live makes the cast and live buttons INVISIBLE, so they keep their space, while the
            // track and subtitle buttons become GONE.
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
            val localControlBinding = this.playerView.binding.controllerView.binding
            // Repeats the track and subtitle rule on the cast controls, and shows the local audio
            // button only for live.
            if (isLiveTrack) {
                localControlBinding.audioButton.visibility = View.VISIBLE
                controlBinding.tracksButton.visibility = View.GONE
                controlBinding.subtitlesButton.visibility = View.GONE
            } else {
                localControlBinding.audioButton.visibility = View.GONE
                controlBinding.tracksButton.visibility = View.VISIBLE
                controlBinding.subtitlesButton.visibility = View.VISIBLE
            }

            // Go-live and live-label views start hidden on both control sets, and the local tracks
            // and subtitles buttons are shown whether or not the stream is live.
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
