package com.ixsafen.fenrinex.features.videos.players.ui

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import audio.getSystemVolume
import app.livedata.BooleanEvents
import app.player.PlayerAction
import app.player.PlaylistPlayerView
import app.player.ui.BasePlayerActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.media3.exoplayer.ExoPlayer
import android.view.GestureDetector
import android.view.MotionEvent
import app.dispatch4.DoubleTapBackwardHandler
import app.dispatch4.DoubleTapForwardHandler
import app.dispatch4.VideosPlayerViewModel
import com.ixsafen.fenrinex.ads.models.ui.BlazeVideosAdsConfigType
import config.PlayerSourceConfig as SessionConfig
import playlist.EntryPointModel
import playlist.ExitTrigger
import playlist.MomentsItem
import playlist.PlayableItem
import com.ixsafen.fenrinex.ads.ima.exo_player.ImaPresenterActivity
import com.ixsafen.fenrinex.ads.ima.exo_player.LaunchData
import com.ixsafen.fenrinex.analytics.enums.ContentType
import com.ixsafen.fenrinex.analytics.enums.EventExitTrigger
import com.ixsafen.fenrinex.delegates.models.BlazePlayerEvent
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.delegates.models.OnVideoStartParams
import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel
import com.ixsafen.fenrinex.features.videos.models.ui.videoUrl
import com.ixsafen.fenrinex.features.videos.players.models.PlayerSourceConfig
import com.ixsafen.fenrinex.features.videos.players.models.VideosPlayerConfig
import com.ixsafen.fenrinex.prefetch.VideoCache
import com.ixsafen.fenrinex.shared.results.FailedPlayingVideoError
import com.ixsafen.fenrinex.shared.results.SdkError
import videos.PrefetchCache

/**
 * The videos player: plays the videos of its entry point from the one picked (see
 * [PlaylistPlayerView]); a video counts as watched once it is shown. When the list's ad is an IMA
 * ad, the ad presenter shows it over the player as it opens. In the app's container (no [host]
 * activity) it plays from the SDK's media cache, where the container's videos were prefetched.
 * Its lifecycle is its [lifecycleOwner]'s: the screen's pieces collect while it is started.
 */
class VideosPlayerView(
    context: Context,
    private val config: VideosPlayerConfig,
    @Suppress("UNUSED_PARAMETER") savedInstanceState: Bundle?,
    lifecycleOwner: LifecycleOwner,
    host: BasePlayerActivity<*>?,
) : PlaylistPlayerView(context, lifecycleOwner, host, BlazePlayerType.VIDEOS, PlayerAction.DISMISS_VIDEOS_PLAYER, config.entryId),
    LifecycleOwner by lifecycleOwner {

    private val viewModels = ViewModelStore()

    /** The player's session: its items, playback, mute and analytics. */
    internal val viewModel = ViewModelProvider(viewModels, ViewModelProvider.NewInstanceFactory())[VideosPlayerViewModel::class.java]

    /** The videos that the player plays, in order. */
    val videos: List<VideoModel>

    init {
        viewModel.playerConfig = if (config.playerSourceConfig == PlayerSourceConfig.IN_CONTAINER) {
            SessionConfig.Other()
        } else {
            SessionConfig.Standard(SessionConfig.Mode.Forced)
        }
        viewModel.entryPoint = EntryPointModel(config.entryId, config.storyId)
        viewModel.progression = viewModel.entryPoint
        val adsConfigType = BlazeVideosAdsConfigType.entries.firstOrNull { it.name == config.adsConfigType }
        viewModel.reloadAdsVideos(
            adsConfigType ?: BlazeVideosAdsConfigType.NONE,
            PrefetchCache.cachedVideos[config.entryId].orEmpty().map { it.toItem() },
        )
        videos = viewModel.playableItems.mapNotNull { (it.playable as? PlayableItem.Video)?.video }
        play(videos.map { Item(it.id, it.title, it.videoUrl) }, config.storyId, config.mutedByDefault)
        videos.getOrNull(currentIndex)?.let { presentAd(it) }
        // A double tap on the video's left half jumps back, on its right half forward.
        val doubleTaps = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent) = true

            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (e.x < surfaceView.width / 2f) DoubleTapBackwardHandler(viewModel)() else DoubleTapForwardHandler(viewModel)()
                return true
            }
        })
        surfaceView.setOnTouchListener { _, event -> doubleTaps.onTouchEvent(event) }
    }

    private fun VideoModel.toItem() = MomentsItem(
        id = id,
        playable = PlayableItem.Video(this),
        source = MomentsItem.Source.Video.Remote(videoUrl.orEmpty(), imageUrl, null, null),
        title = title,
    )

    override fun onPlayerCreated(player: ExoPlayer) = viewModel.attachPlayer(player)

    override fun onPlayerReleased() {
        viewModel.endSession(ExitTrigger.CLOSE_BUTTON)
        viewModel.onPlayerReleased()
        viewModels.clear()
    }

    override fun playFailedError(): SdkError = FailedPlayingVideoError()

    override fun mediaSourceFactory(): MediaSource.Factory? = if (config.playerSourceConfig == PlayerSourceConfig.IN_CONTAINER) {
        DefaultMediaSourceFactory(VideoCache.dataSourceFactory(context))
    } else {
        null
    }

    override fun startEvent(index: Int): BlazePlayerEvent = BlazePlayerEvent.OnVideoStart(OnVideoStartParams(videos[index].id))

    override fun onItemShown(index: Int) {
        videos[index].isRead = true
        viewModel.changeVideo(viewModel.playableItems.first { (it.playable as? PlayableItem.Video)?.video === videos[index] })
    }

    /** Presents the IMA ad of the list over the player, when the list has one. */
    private fun presentAd(video: VideoModel) {
        val ad = video.defaultAdsInfo?.takeIf { it.isIma } ?: return
        ImaPresenterActivity.start(
            context,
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

    /** Stops the player and takes it off the screen; [exitTrigger] is why (the player posts no exit event of its own). */
    fun closePlayer(@Suppress("UNUSED_PARAMETER") exitTrigger: EventExitTrigger) {
        stop()
        (parent as? ViewGroup)?.removeView(this)
    }

    fun pausePlayer() = viewModel.setPlayWhenReady(false)

    fun resumePlayer() = viewModel.setPlayWhenReady(true)

    /** Follows the device's volume: muted when it is at zero. */
    fun onVolumeChanged() = setMuted(context.getSystemVolume() == 0)

    /** Mutes or unmutes the video; the ads that the players present follow. */
    fun setMuted(muted: Boolean) {
        viewModel.onAudioChanged(muted)
        BooleanEvents.trueEvents.set(muted)
    }
}
