package com.ixsafen.fenrinex.features.videos.players.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.SurfaceView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.player.PlayerAction
import app.livedata.BooleanEvents
import app.player.ui.BasePlayerActivity
import app.videos.ErrorHandler
import com.fennovex.officialmotogp.R
import com.ixsafen.fenrinex.ads.ima.exo_player.ImaPresenterActivity
import com.ixsafen.fenrinex.ads.ima.exo_player.LaunchData
import com.ixsafen.fenrinex.analytics.enums.ContentType
import com.ixsafen.fenrinex.delegates.models.BlazePlayerEvent
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.delegates.models.OnVideoStartParams
import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel
import com.ixsafen.fenrinex.features.videos.models.ui.videoUrl
import com.ixsafen.fenrinex.features.videos.players.models.VideosPlayerConfig
import com.ixsafen.fenrinex.shared.results.FailedPlayingVideoError
import videos.PrefetchCache

/**
 * The videos player: plays the videos of its entry point one after another, from the video that
 * was picked, with its title, a close button and buttons to the previous and the next video. It
 * tells the entry point's delegate when it appears, when each video starts and when it is
 * dismissed; a video that can't be played is reported as [FailedPlayingVideoError]. When the list's
 * ad is an IMA ad, the ad presenter shows it over the player as it opens. It pauses while its
 * [lifecycleOwner] is paused and is released when that is destroyed.
 */
internal class VideosPlayerView(
    context: Context,
    private val config: VideosPlayerConfig,
    @Suppress("UNUSED_PARAMETER") savedInstanceState: Bundle?,
    private val lifecycleOwner: LifecycleOwner,
    private val host: BasePlayerActivity<*>,
) : FrameLayout(context), Player.Listener, DefaultLifecycleObserver {

    /** The videos that the player plays, in order. */
    val videos: List<VideoModel> = PrefetchCache.cachedVideos[config.entryId].orEmpty()

    /** The player of the videos; null once the view is stopped or when there is nothing to play. */
    var player: ExoPlayer? = null
        private set

    /** The index of the video shown. */
    var currentIndex: Int = -1
        private set

    val surfaceView = SurfaceView(context).apply { id = R.id.blaze_videos_player_surface }
    val titleView = TextView(context).apply {
        id = R.id.blaze_videos_player_title
        setTextColor(Color.WHITE)
    }
    private val closeButton = button(R.id.blaze_videos_player_close, R.string.stories_close) {
        host.bindState(PlayerAction.DISMISS_VIDEOS_PLAYER)
    }
    private val previousButton = button(R.id.blaze_videos_player_previous, R.string.stories_previous) {
        player?.seekToPreviousMediaItem()
    }
    private val nextButton = button(R.id.blaze_videos_player_next, R.string.stories_next) {
        player?.seekToNextMediaItem()
    }

    private val delegate get() = PrefetchCache.delegates[config.entryId]

    init {
        setBackgroundColor(Color.BLACK)
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        addView(closeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        val controls = LinearLayout(context).apply {
            addView(previousButton)
            addView(nextButton)
        }
        addView(controls, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))

        if (videos.isEmpty()) {
            ErrorHandler.reportInternalError(FailedPlayingVideoError().apply { extraInfo = mapOf("entryId" to config.entryId) })
            host.bindState(PlayerAction.DISMISS_VIDEOS_PLAYER)
        } else {
            val start = videos.indexOfFirst { it.id == config.storyId }.coerceAtLeast(0)
            player = ExoPlayer.Builder(context).build().also { player ->
                player.addListener(this)
                player.setVideoSurfaceView(surfaceView)
                player.setMediaItems(videos.map { it.toMediaItem() }, start, 0L)
                player.volume = if (config.mutedByDefault) 0f else 1f
                player.playWhenReady = true
                player.prepare()
            }
            lifecycleOwner.lifecycle.addObserver(this)
            delegate?.onPlayerDidAppear(BlazePlayerType.VIDEOS, config.entryId)
            show(start)
            presentAd(videos[start])
        }
    }

    private fun button(id: Int, text: Int, onClick: () -> Unit) = Button(context).apply {
        this.id = id
        setText(text)
        setOnClickListener { onClick() }
    }

    private fun VideoModel.toMediaItem(): MediaItem =
        MediaItem.Builder().setMediaId(id).setUri(videoUrl).build()

    /** Shows the title of the video at [index], which counts as watched from now on. */
    private fun show(index: Int) {
        if (index == currentIndex) return
        currentIndex = index
        val video = videos[index]
        titleView.text = video.title
        video.isRead = true
        previousButton.isEnabled = index > 0
        nextButton.isEnabled = index < videos.lastIndex
        delegate?.onPlayerEventTriggered(
            BlazePlayerType.VIDEOS,
            config.entryId,
            BlazePlayerEvent.OnVideoStart(OnVideoStartParams(video.id)),
        )
    }

    /** Presents the IMA ad of the list over the player, when the list has one. */
    private fun presentAd(video: VideoModel) {
        val ad = video.defaultAdsInfo?.takeIf { it.isIma } ?: return
        ImaPresenterActivity.start(
            host,
            LaunchData(
                adInfo = ad,
                widgetId = config.entryId,
                widgetName = null,
                playerType = BlazePlayerType.VIDEOS,
                widgetType = config.widgetType,
                contentId = video.id,
                contentTitle = video.title,
                adId = null,
                adTitle = null,
                campaignId = null,
                advertiserName = null,
                contentType = ContentType.VIDEO,
                contentExtraInfo = null,
                contentSessionId = null,
            ),
        )
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        player?.let { show(it.currentMediaItemIndex) }
    }

    override fun onPlayerError(error: PlaybackException) {
        val video = videos.getOrNull(currentIndex)
        ErrorHandler.reportInternalError(FailedPlayingVideoError().apply {
            extraInfo = mapOf("videoId" to video?.id, "error" to error.errorCodeName)
            cause = error
        })
    }

    /** Mutes or unmutes the video; the ads that the players present follow. */
    fun setMuted(muted: Boolean) {
        player?.volume = if (muted) 0f else 1f
        BooleanEvents.trueEvents.set(muted)
    }

    override fun onPause(owner: LifecycleOwner) {
        player?.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        player?.play()
    }

    override fun onDestroy(owner: LifecycleOwner) = stop()

    /** Releases the player; the entry point's delegate hears that the player is dismissed. */
    fun stop() {
        val released = player ?: return
        player = null
        released.release()
        lifecycleOwner.lifecycle.removeObserver(this)
        delegate?.onPlayerDidDismiss(BlazePlayerType.VIDEOS, config.entryId)
    }
}
