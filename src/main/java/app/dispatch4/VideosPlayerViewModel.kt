/*
 * Drives a video player screen. It keeps the ordered list of moments with ad slots placed into it,
 * the index of the playing item, and the overlay and CTA visibility. It turns user actions such as
 * play or pause, like taps, seeks, share, mute and viewing-mode changes into analytics events,
 * built with createVideosPlayerProps and sent through postVideoEvent. reloadAdsVideos fills
 * videoList and playableItems; changeVideo then moves currentIndex, closes the previous session,
 * saves its progress, prepares media and decides whether the start event fires now or later.
 * Watched progress goes to PrefetchCache and, once a video finishes, into the cache's read flags
 * and the viewed-videos table. Overlay changes, ad placement and CTA dismissal do nothing while
 * playerConfig is null.
 */
package app.dispatch4

import adchecks.isReady
import ads.AdsManagerImpl
import player.BasePlayableViewModel
import base.OtherPlayerEvent
import player.PlayerEvent
import player.PlayerUiAction
import com.ixsafen.fenrinex.ads.models.ui.BlazeContentExtraInfo
import com.ixsafen.fenrinex.ads.models.ui.BlazeVideosAdsConfigType
import com.ixsafen.fenrinex.analytics.enums.BlazeAnalyticsOrientation
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.analytics.enums.VideoSeekDirection
import com.ixsafen.fenrinex.analytics.enums.VideoSeekType
import com.ixsafen.fenrinex.analytics.models.AnalyticsPlayerViewingTransitionState.PlayerViewingMode
import com.ixsafen.fenrinex.app_configurations.models.ads.IntervalLocation
import com.ixsafen.fenrinex.database.BlazeDatabase
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.videos.models.local.VideoViewed
import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel
import com.ixsafen.fenrinex.prefetch.models.BlazeCachingLevel
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerCtaStyle
import config.OverlayMode
import config.OverlayState
import config.PlayerSourceConfig
import config.PlayerStyleUtils
import config.asOverlayList
import configstore.AppConfigurationHolder
import core.PlayerEventDispatcher
import core.PrefetchCacheController
import com.ixsafen.fenrinex.extentions.dispatchOnMain
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import lists.indexOfOrNull
import models.AppForegroundStart
import playlist.EntryPointModel
import playlist.ExitTrigger
import models.ForcedPause
import models.ForcedPlay
import playlist.MomentsItem
import models.NewEntryStart
import models.PermissionKind
import playlist.PlayableItem
import models.PlayerInteraction
import models.SkipStart
import playback.PlayerState
import videos.PrefetchCache
import app.player5.ShareUrlBuilder
import slices.takeSlice
import viewmodel.safeViewModelScopeIO
import kotlin.math.max
import kotlin.math.min
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class VideosPlayerViewModel : BasePlayableViewModel() {
    /**
     * Holds the pending single-tap job started by handleLikeTap or handleUnlikeTap. A second tap,
     * onSeekStarted and onCleared cancel it, so a double tap does not also trigger the delayed
     * single-tap action.
     */
    internal var progressJob: Job? = null
    /**
     * Cancelled on each play/pause click, on each like or unlike tap and in onCleared.
     */
    internal var scheduledJob: Job? = null
    /**
     * False until the first changeVideo call that gets past the same-item check. That first call
     * alone may start at position 0 and may defer the start event.
     */
    private var hasPrepared: Boolean = false
    var isSeeking = false
    var lastVideoId: String? = null
    var progression: EntryPointModel? = null
    /**
     * Set right before reportSeek: to DOUBLE_TAP in doubleTapSeek and to SEEK_BAR in
     * onSeekBarReleased.
     */
    internal var seekType: VideoSeekType? = null
    internal var seekDirection: VideoSeekDirection? = null
    /**
     * Time of the unlike tap that opened a double-tap window. 0 means no window is open, since the
     * current time minus 0 is far above 300 ms.
     */
    private var lastUnlikeTapMillis: Long = 0
    /**
     * Same role for the like button. Each button clears the other's timestamp, so a like tap
     * followed by an unlike tap is not a double tap.
     */
    private var lastLikeTapMillis: Long = 0
    var currentOrientation: BlazeAnalyticsOrientation? = null
    var previousOrientation: BlazeAnalyticsOrientation? = null
    /**
     * Position of the previous sample seen by updateWatchedProgress, used to skip saves within 5
     * seconds of it.
     */
    private var lastPositionMillis: Long = 0L
    /**
     * Last mode passed to onViewingModeChanged. It starts null, so the first user-triggered change
     * always counts as a transition.
     */
    private var viewingMode: PlayerViewingMode? = null
    /**
     * While null, requestOverlay and reloadAdsVideos return at once, dismissCtaAfterDelay stops
     * before touching the overlay, and onCleared skips the player-closed notice.
     */
    var playerConfig: PlayerSourceConfig? = null


    var ctaState: CtaState? = null
        // Set only through setCtaState, which keeps it while the ad is not ready.
        private set

    /**
     * The same object is returned from getPrefetchCacheController.
     */
    private val prefetchCache = PrefetchCache

    /**
     * Requests handled by requestOverlay. Any request that is neither of these two subclasses
     * hides the seek bar there.
     */
    sealed class OverlayRequest {
        data class ShowOverlay(val shouldLogAction: Boolean) : OverlayRequest()
        data class ForceHideOverlay(
            val shouldShowCta: Boolean,
            val shouldShowSeekbar: Boolean
        ) : OverlayRequest()
    }

    fun setCtaState(state: CtaState) {
        if (isPlayerReady()) ctaState = state
    }
    val ctaDelayMillis = 10_000L
    val seekDelayMillis = 10_000L

    /**
     * Position in playableItems of the playing item, -1 until changeVideo finds one.
     * reloadAdsVideos also starts ad placement from it.
     */
    private var currentIndex = -1
    /**
     * Full list including placeholders, with each item's index set to its position. playableItems
     * is this list minus hidden ad placeholders.
     */
    private var videoList = emptyList<MomentsItem>()
    private val _seekPairFlow = MutableStateFlow<Pair<Long, Long>?>(null)
    val seekPairState: StateFlow<Pair<Long, Long>?> = _seekPairFlow

    /**
     * Starts with overlay, CTA and seek bar all shown. Changes go through copy, so fields a
     * request does not name keep their values.
     */
    private val _overlayStateFlow = MutableStateFlow(
        OverlayState(
            isVisible = true,
            shouldShowCta = true,
            shouldShowSeekbar = true,
            isLastVideoFinished = false
        )
    )
    val overlayState: StateFlow<OverlayState> = _overlayStateFlow

    /**
     * A second tap on the same button within 300 ms acts at once; otherwise scheduleLike acts
     * after this same delay.
     */
    private val doubleTapWindowMillis = 300L
    val likeTimeoutMillis = 2000L
    /**
     * Hides the CTA after the style's delay. If the ad is not ready it only calls setCtaState and
     * returns. With no style, no CTA style, AlwaysVisible or null visibility it returns with
     * nothing changed. For VisibleAfterOverlayHidden it marks the CTA scheduled and suspends for
     * the configured seconds, so 5 gives a 5 s wait. It then posts CTA_DISMISSED if the same item
     * is still current, and hides the CTA in the overlay state whether or not the item changed.
     */
    suspend fun dismissCtaAfterDelay(activeVideo: MomentsItem) {

        if (!isPlayerReady()) {
            setCtaState(CtaState.CTA_DISMISSED)
            return
        }

        val style = playerConfig?.let { PlayerStyleUtils.style(it) } ?: return
        val cta = style.cta ?: return
        when (val visibility = cta.visibility) {
            BlazeVideosPlayerCtaStyle.BlazeCTAVisibility.AlwaysVisible,
            null-> return

            is BlazeVideosPlayerCtaStyle.BlazeCTAVisibility.VisibleAfterOverlayHidden-> {
                setCtaState(CtaState.CTA_SCHEDULED_TO_DISMISS)
                val delayMillis = visibility.seconds.toDuration(DurationUnit.SECONDS)
                delay(delayMillis)
            }
        }

        // Only report the dismissal if the same video is still showing after the delay
        if (activeVideo == currentVideoItem()) {
            val currentItem = currentVideoItem()?.playable as? PlayableItem.Video
            if (currentItem != null) {

                val props = createVideosPlayerProps(currentItem)
                postVideoEvent(EventActionName.CTA_DISMISSED, props)
            }
        }

        // update may run this lambda more than once if the state changes concurrently, so
        // setCtaState can repeat; it writes the same value each time.
        _overlayStateFlow.update { current ->
            setCtaState(CtaState.CTA_DISMISSED)
            current.copy(
                shouldShowCta = false,
                isLastVideoFinished = isLastVideoFinished()
            )
        }

    }
    private var pendingIndex = -1
    init {
        // Starts observing playback progress on the IO scope as soon as the view model is built.
        safeViewModelScopeIO { observePlaybackProgress() }
    }

    /**
     * Read once at construction; later changes to FenriNex.cachingLevel do not update it.
     */
    var cachingLevel: BlazeCachingLevel = FenriNex.cachingLevel
    /**
     * Saves playback progress for a video item and ignores non-video items and samples taken while
     * the user seeks. Unfinished progress is stored in PrefetchCache in milliseconds, skipped when
     * within 5 seconds of the previous sample unless isForce. A finished video is marked read in
     * every cached list that holds it, inserted once into the viewed table, and its stored
     * progress reset to 0.
     */
    suspend fun updateWatchedProgress(activeVideo: MomentsItem?, progress: Pair<Long, Long>, isForce: Boolean) {
        val playableItem = activeVideo?.playable as? PlayableItem.Video ?: return
        val video = playableItem.video

        if (isUserSeeking) return
        val (current, total) = progress

        val previousPosition = lastPositionMillis

        // Progress within 5 seconds of the last stored position is not saved again unless forced
        val isNearPrevious = previousPosition < current + 5000 && previousPosition > current - 5000
        // total must be positive and no more than current: 30000 of 30000 is finished, while a
        // total of 0 never counts as finished.
        val isFinished = total in 1..current
        // The reference moves with every sample, saved or not. With a previous value of 12000, an
        // unforced sample at 15000 is skipped and one at 17000 is saved, because both bounds are
        // strict.
        lastPositionMillis = current

        if (!isFinished) {
            if (!isForce && isNearPrevious) return
            // Stored as a Float count of milliseconds under the video id.
            prefetchCache.updateProgress(video.id, current.toFloat())
            return
        }


        val videoId = video.id
        try {
            // Update isRead cache if present
            for ((key, list) in prefetchCache.cachedVideos.entries) {
                val match = list.firstOrNull { it.id == videoId }
                if (match != null) {
                    match.isRead = true
                    prefetchCache.updatedKeys.add(key)
                }
            }
            // Mark as watched in DB
            val count = BlazeDatabase.instance()?.videosViewedDao?.count(videoId)
            if (count == 0) {
                BlazeDatabase.instance()?.videosViewedDao?.insert(VideoViewed(videoId, false, 0f, true))
            }

        } catch (t: Throwable) {
            // A failure in the cache or database step is reported, and the progress reset below
            // still runs.
            FenriNex.globalThrowableCatcher(t, null)
        }

        prefetchCache.updateProgress(video.id, 0f)
    }

    /**
     * Builds analytics extra info for the item at videoList position index and uses the same value
     * for the content field and the page field. adsManager.value must be an AdsManagerImpl,
     * because the cast throws otherwise. With no current ad config both fields are null. Under an
     * interval config, a position out of range or a non-video item also gives null in both.
     */
    fun getContentExtraInfo(index: Int?): BlazeContentExtraInfo {
        val extraInfo = when ((adsManager.value as AdsManagerImpl).currentConfig) {
            is IntervalLocation -> {
                // Under an interval config, a null index yields an empty info object. The same
                // extraInfo value fills both the content's and the page's extra info.
                if (index == null) return BlazeContentExtraInfo()
                val currentVideo = videoList.getOrNull(index)?.playable as? PlayableItem.Video
                currentVideo?.video?.extraInfo
            }
            null -> null
        }
        return BlazeContentExtraInfo(extraInfoForAnalytics = extraInfo, storyPageExtraInfoForAnalytics = extraInfo)
    }

    /**
     * Starts loading placeholders from the current item onward. It returns when currentIndex is
     * not in playableItems or the item's id is not in videoList. takeSlice gets startIdx and
     * nextCount + 1, one more than prefetchCount, because the current item sits at startIdx. Items
     * in the slice that are not placeholders are skipped.
     */
    fun prefetchNextVideos(currentIndex: Int) {
        val nextCount = (adsManager.value as AdsManagerImpl).prefetchCount
        val currentItem = playableItems.getOrNull(currentIndex) ?: return

        // Matched by id, because currentIndex indexes playableItems, which can be shorter
        // than videoList.
        val startIdx = videoList.indexOfFirst { it.id == currentItem.id }
        if (startIdx < 0) return

        takeSlice(startIdx, nextCount + 1, videoList).forEach { item ->
            (item.playable as? PlayableItem.Placeholder)?.placeholder?.let { placeholder ->
                val extraInfo = getContentExtraInfo(index = item.index?.plus(1))
                // The loader's argument is ignored; the placeholder item itself is reported as
                // loaded.
                val onPrefetched = { _: MomentsItem? -> onPlaceholderLoaded(item) }
                FenriNex.dispatchOnMain {
                    placeholder.load(extraInfo, onPrefetched)
                }
            }
        }
    }

    /**
     * Updates the CTA and seek bar flags only for config types that allow it. With no
     * playerConfig, or a Standard config in OverlayMode, the request is dropped. isVisible and
     * isLastVideoFinished are never changed here.
     */
    fun requestOverlay(request: OverlayRequest) {
        val cfg = playerConfig ?: return
        // Apply change to CTA/seek bar visibility based on the request
        val applyRequest = {
            _overlayStateFlow.value = when (request) {
                is OverlayRequest.ShowOverlay -> _overlayStateFlow.value.copy(shouldShowCta = !isPlayerReady())

                is OverlayRequest.ForceHideOverlay -> _overlayStateFlow.value.copy(
                    shouldShowCta = request.shouldShowCta,
                    shouldShowSeekbar = request.shouldShowSeekbar
                )

                else -> _overlayStateFlow.value.copy(
                    shouldShowCta = !isPlayerReady(),
                    shouldShowSeekbar = false
                )
            }
        }
        when (cfg) {
            is PlayerSourceConfig.Standard -> when (cfg.mode) {
                is PlayerSourceConfig.Mode.Forced -> applyRequest()
                is OverlayMode -> Unit
            }

            is PlayerSourceConfig.Forced -> applyRequest()
            is PlayerSourceConfig.Other -> applyRequest()
        }
    }

    /**
     * Rebuilds videoList and playableItems from originalList and sets ad info on items at a fixed
     * interval. The interval comes from the app-level config chosen for adsConfigType. The
     * FIXED_PERCENTAGES interval of the first item's own config replaces it when that exists.
     * Placement starts at currentIndex and steps by the interval: with currentIndex -1 and
     * interval 3, a ten-item list gets positions 2, 5 and 8, since getOrNull(-1) finds nothing at
     * the first step.
     */
    internal fun reloadAdsVideos(
        adsConfigType: BlazeVideosAdsConfigType,
        originalList: List<MomentsItem>
    ) {
        val cfg = playerConfig ?: return

        val defaultList = { originalList }
        // A Standard config in OverlayMode keeps only the first item, converted by asOverlayList;
        // every other config keeps the whole list.
        var finalList: List<MomentsItem> = when (cfg) {
            is PlayerSourceConfig.Standard -> when (cfg.mode) {
                is PlayerSourceConfig.Mode.Forced -> defaultList()
                is OverlayMode -> asOverlayList(originalList.take(1))
            }

            is PlayerSourceConfig.Forced -> defaultList()
            is PlayerSourceConfig.Other -> defaultList()
        }

        val manager = adsManager.value
        var idx = currentIndex

        val adsEnabled = manager as AdsManagerImpl

        // With no matching config, no ads are placed and the ads manager's currentConfig is left
        // as it was.
        val adConfigObj = AdsManagerImpl.selectVideosAdConfig(
            adsConfigType,
            AppConfigurationHolder.appConfiguration?.adsConfig?.configs
        )
        if (adConfigObj != null) {
            val location = adConfigObj.intervalLocation
            // getContentExtraInfo reads this to decide whether extra info is returned.
            adsEnabled.currentConfig = location
            var interval: Int = when (location) {
                is IntervalLocation -> location.interval
            }
            val mutable = finalList.toMutableList()

            val fixedAdsConfig = finalList.firstOrNull()?.defaultAdsInfo?.adsConfig
            if (fixedAdsConfig != null) {
                val configObjFixed = AdsManagerImpl.selectVideosAdConfig(
                    BlazeVideosAdsConfigType.FIXED_PERCENTAGES,
                    fixedAdsConfig.configs
                )
                val fixedLocation = configObjFixed?.intervalLocation
                if (fixedLocation is IntervalLocation) {
                    interval = fixedLocation.interval
                }
            }
            // A zero or negative interval skips placement; a zero step would never advance idx.
            if (interval > 0) {
                while (idx < mutable.size) {
                    val mi = mutable.getOrNull(idx)
                    // adInfo is preferred; defaultAdsInfo is used only when adInfo is null.
                    val originalAdInfo = mi?.adInfo ?: mi?.defaultAdsInfo
                    val newAdInfo = AdsManagerImpl.toAdInfo(originalAdInfo)

                    if (newAdInfo != null && mi != null) {
                        // adModel is set on the item object itself. toMutableList copies only the
                        // list, so the item is shared with the list it came from.
                        mi.adModel = newAdInfo.copy()
                    }
                    if (mi != null) {
                        mutable[idx] = mi
                    }

                    idx += interval
                }
            }

            finalList = mutable
        }

        videoList = finalList
        // Each item's index becomes its position, so the third item gets 2. adModel is assigned
        // again on each copy so the placement above survives.
        videoList = videoList.mapIndexed { position, videoModel ->
            videoModel.copy(index = position).also { it.adModel = videoModel.adModel }
        }

        val listWithoutEmptyPlaceholders: List<MomentsItem> = videoList.filterNot { moment ->
            val playable = moment.playable
            val isPlaceholderHidden = playable is PlayableItem.Placeholder &&
                    playable.placeholder.isBlazeAd

            isPlaceholderHidden
        }
        playableItems = listWithoutEmptyPlaceholders
        // An empty result updates playableItems but leaves itemsFlow holding its previous list.
        if (listWithoutEmptyPlaceholders.isNotEmpty()) {
            itemsFlow.value = listWithoutEmptyPlaceholders
        }

    }

    /**
     * Seeks by skipMillis from the current position and reports the seek. Forward stops at the
     * duration when that is above 0: at 20000, with a skip of 10000 and a duration of 25000, the
     * end is 25000. Backward stops at 0, so a seek from 4000 ends at 0. onSeek receives
     * skipMillis, not the target, and reportSeek runs after both seek positions are set.
     */
    internal fun doubleTapSeek(direction: VideoSeekDirection, skipMillis: Long, onSeek: (Long) -> Unit){
        seekType = VideoSeekType.DOUBLE_TAP
        seekDirection = direction
        seekStartPosition = currentPosition()
        val targetMs = when (direction) {
            VideoSeekDirection.FORWARD -> {
                val forward = currentPosition() + skipMillis
                if (duration() > 0) min(forward, duration()) else forward
            }

            VideoSeekDirection.BACKWARD -> max(currentPosition() - skipMillis, 0L)
        }
        seekEndPosition = targetMs
        onSeek(skipMillis)
        reportSeek()
    }


    /**
     * Posts VIEWING_MODE_TRANSITION only for a user-triggered change to a different mode while a
     * video item is current. The mode is stored in every case, so later comparisons use it.
     */
    internal fun onViewingModeChanged(
        mode: PlayerViewingMode,
        triggeredByUser: Boolean
    ) {
        val prev = viewingMode
        if(triggeredByUser && prev != mode) {
            val currentItem = currentVideoItem()?.playable as? PlayableItem.Video

            if(currentItem != null) {
                val props = createVideosPlayerProps(
                    currentItem,
                    viewingMode = mode
                )
                postVideoEvent(EventActionName.VIEWING_MODE_TRANSITION, props)
            }
        }
        viewingMode = mode
    }

    /**
     * Shows the overlay, launches likeVideo on the IO scope, then posts LIKE or UNLIKE from
     * video.isLiked as read right after the launch. Failures are reported, not thrown.
     */
    internal fun setLiked(video: VideoModel) {
        try {
            requestOverlay(OverlayRequest.ShowOverlay(true))
            safeViewModelScopeIO { likeVideo(video = video) }
            val currentItem = currentVideoItem()?.playable as? PlayableItem.Video

            if(currentItem == null) return
            val props = createVideosPlayerProps(currentItem)
            postVideoEvent(if (video.isLiked) EventActionName.LIKE else EventActionName.UNLIKE, props)
        } catch (t: Throwable) {
            FenriNex.globalThrowableCatcher(t, null)
        }

    }

    /**
     * Ends the analytics session. In full screen the exit reason becomes VIEWING_MODE_TRANSITION,
     * and the end event is skipped when the current id matches the compared id. For a Standard
     * config the compared id is the first playable item's: leaving from item 0 reports nothing,
     * while leaving from item 3 reports. For other configs both ids are the same, so no end event
     * is sent. Outside full screen reportVideoEnd always runs.
     */
    fun endSession(reason: ExitTrigger) {
        playerConfig?.let { config ->
            progression?.endProgressionTrigger =
                if (PlayerStyleUtils.isFullScreen(config)) ExitTrigger.VIEWING_MODE_TRANSITION
                else reason
        }
        if (playerConfig?.let { PlayerStyleUtils.isFullScreen(it) } == true) {
            val currentId = currentVideoItem()?.id
            val compareId = if (playerConfig is PlayerSourceConfig.Standard) {
                playableItems.getOrNull(0)?.id
            } else {
                currentId
            }
            if (currentId == null || compareId == null || currentId == compareId) return

        }
        reportVideoEnd()
    }

    /**
     * Shows the overlay and cancels scheduledJob before posting PLAYBACK_PLAY or PLAYBACK_PAUSE.
     * It then resets the controls timer and applies play; failures go to the global catcher.
     */
    fun onPlayPauseClicked(play: Boolean) {
        requestOverlay(OverlayRequest.ShowOverlay(true))
        scheduledJob?.cancel()
        try {
            val currentItem = currentVideoItem()?.playable as? PlayableItem.Video
            if (currentItem != null) {
                val props = createVideosPlayerProps(currentItem)
                postVideoEvent(
                    if (play) EventActionName.PLAYBACK_PLAY else EventActionName.PLAYBACK_PAUSE,
                    props
                )
            }
            resetControlsTimer()
            setPlayWhenReady(play)
        } catch (t: Throwable) {
            FenriNex.globalThrowableCatcher(t, null)
        }
    }

    internal fun onAudioChanged(isMuted: Boolean) {
        try {
            val wasMuted = mutedState.value
            setMuted(isMuted)
            // Compared with mutedState.value as read before setMuted. The audio event fires only
            // when these differ.
            if (isMuted != wasMuted) {
                val currentItem = currentVideoItem()?.playable as? PlayableItem.Video
                if (currentItem != null) {
                    val props = createVideosPlayerProps(currentItem)
                    postVideoEvent(EventActionName.AUDIO, props)
                }
            }
        } catch (t: Throwable) {
            FenriNex.globalThrowableCatcher(t, null)
        }
    }

    /**
     * Switches playback to data. It moves currentIndex, ends the previous session and saves its
     * progress, clears the CTA state and prepares media. It then starts or defers the start event
     * and syncs state; any failure goes to the global catcher.
     */
    fun changeVideo(data: MomentsItem) {
        try {
            // Selecting the current item again only re-prepares its media: no index change,
            // analytics, progress save or hasPrepared update.
            if (data == currentVideoItem()) {
                basePrepareMediaFor(data)

                return
            }
            val newIndex = playableItems.indexOfOrNull(data)
            // An item not in playableItems leaves currentIndex as it was.
            if (newIndex != null) {
                currentIndex = newIndex
            }

            // Close the analytics session of the previous video
            if (currentVideoItem() != null) {
                reportVideoEnd()

                val tracker = progression
                val endTrigger = tracker?.endProgressionTrigger
                // A session that ended by skipping to the previous or next item starts the next
                // one with SkipStart.
                if ((endTrigger == ExitTrigger.USER_SKIP_PREVIOUS || endTrigger == ExitTrigger.USER_SKIP_NEXT) && tracker != null) {
                    tracker.startProgressionTrigger = SkipStart
                }
            }

            // The second part of playbackProgress is saved as the progress pair without forcing,
            // so it is subject to the 5-second skip.
            currentVideoItem()?.let { current ->
                val progress = playbackProgress.second
                safeViewModelScopeIO { updateWatchedProgress(current, progress, false) }
            }

            setCtaState(CtaState.CTA_DISMISSED)
            val wasPrepared = hasPrepared
            // Only the first prepare sees wasPrepared as false.
            hasPrepared = true

            val lastPositionMs = (data.playable as? PlayableItem.Video)?.video?.lastViewedMs

            // On the first prepare with a Standard config playback starts at 0. Otherwise it
            // resumes at the video's lastViewedMs, which is null for non-video items.
            basePrepareMediaFor(
                data,
                resumePosition = if (!wasPrepared && playerConfig is PlayerSourceConfig.Standard) 0f else lastPositionMs
            )

            // The first video opened from the entry point defers its start event
            val entry = entryPoint
            val isNewVideoStart: Boolean
            // On the first prepare, an item other than the entry's own starts at once with
            // NewEntryStart. Every later change reports its start immediately.
            if (!wasPrepared && entry != null) {
                val isEntryVideo = data.id == entry.itemId()
                isNewVideoStart = !isEntryVideo
                if (!isEntryVideo) {
                    progression?.startProgressionTrigger = NewEntryStart
                }
            } else {
                isNewVideoStart = true
            }
            if (isNewVideoStart) {
                reportVideoStart(isPlaybackStarting = true)
            } else {
                pendingStartEvent = true
            }

            // syncState runs on the IO scope after the switch.
            safeViewModelScopeIO { syncState() }
        } catch (t: Throwable) {
            FenriNex.globalThrowableCatcher(t, null)
        }

    }


    /**
     * True only when a current item exists, it is the last playable item, the duration is above 0
     * and the position has reached it, such as 30000 of 30000 on the final item.
     */
    fun isLastVideoFinished(): Boolean {
        return currentVideoItem() != null && playableItems.lastOrNull() == currentVideoItem() && duration() > 0 && (currentPosition() >= duration())

    }
    /**
     * False when there is no current item or it has no adStatus.
     */
    fun isPlayerReady(): Boolean {
        val adStatus = currentVideoItem()?.adStatus
        return adStatus != null && adStatus.isReady()
    }

    /**
     * Shows the overlay and posts SHARE_CLICK for a video item. It then emits the built share URL
     * for any current item unless the URL is blank.
     */
    fun onShareClicked() {
        requestOverlay(OverlayRequest.ShowOverlay(true))
        try {
            val currentItem = currentVideoItem()?.playable as? PlayableItem.Video
            if (currentItem != null) {
                val props = createVideosPlayerProps(currentItem)
                postVideoEvent(EventActionName.SHARE_CLICK, props)
            }
            currentVideoItem()?.let {
                val shareUrl = ShareUrlBuilder.build(it)
                if (shareUrl.isNotBlank()) {
                    shareEvents.tryEmit(shareUrl)
                }
            }
        } catch (t: Throwable) {
            FenriNex.globalThrowableCatcher(t, null)
        }
    }

    /**
     * A second like tap within 300 ms calls setLiked at once and closes the window. Otherwise the
     * tap opens a window, clears the unlike window and schedules scheduleLike. Cancelling
     * progressJob first means taps at 1000 and 1200 ms give one immediate call and none at 1300.
     */
    fun handleLikeTap() {
        val now = System.currentTimeMillis()
        val prevTap = lastLikeTapMillis
        val action = { (currentVideoItem()?.playable as? PlayableItem.Video)?.video?.let { setLiked(it) } }
        scheduledJob?.cancel()
        progressJob?.cancel()
        if (now - prevTap <= doubleTapWindowMillis) {
            action.invoke()
            lastLikeTapMillis = 0
        } else {
            lastLikeTapMillis = now
            lastUnlikeTapMillis = 0
            progressJob = safeViewModelScopeIO {
                scheduleLike()
            }
        }
    }

    /**
     * Mirrors handleLikeTap with the two timestamps swapped. Both buttons end in setLiked, which
     * picks LIKE or UNLIKE from the video's isLiked.
     */
    fun handleUnlikeTap() {
        val now = System.currentTimeMillis()
        val prevTap = lastUnlikeTapMillis
        val action = { (currentVideoItem()?.playable as? PlayableItem.Video)?.video?.let { setLiked(it) } }
        scheduledJob?.cancel()
        progressJob?.cancel()

        if (now - prevTap <= doubleTapWindowMillis) {
            action.invoke()
            lastUnlikeTapMillis = 0
        } else {
            lastUnlikeTapMillis = now
            lastLikeTapMillis = 0
            progressJob = safeViewModelScopeIO {
                scheduleLike()
            }
        }
    }

    /** A single tap on the like or unlike button acts once the double-tap window has passed. */
    private suspend fun scheduleLike() {
        // If progressJob is cancelled during this wait, the lines below never run and the tap
        // timestamps stay.
        delay(doubleTapWindowMillis)
        lastLikeTapMillis = 0
        lastUnlikeTapMillis = 0
        (currentVideoItem()?.playable as? PlayableItem.Video)?.video?.let { setLiked(it) }
    }

    /**
     * Stops both jobs and flushes the cache for the current item if it is playing with media
     * ready. It dispatches an event for a player that was not released. Finally it sends the
     * player-closed notice for Standard or Forced configs in Mode.Forced; OverlayMode, Other and a
     * null playerConfig skip that notice.
     */
    override fun onCleared() {
        super.onCleared()
        progressJob?.cancel()
        progressJob = null
        scheduledJob?.cancel()
        scheduledJob = null

        if (isPlaying() && isMediaReady) prefetchCache.flush(currentItemId())
        if (mediaPlayer != null && !isReleased) {
            PlayerEventDispatcher.dispatch(BlazePlayerType.VIDEOS, currentSessionId(), playerId)
        }

        val type = BlazePlayerType.VIDEOS
        val cfg = playerConfig ?: return
        val onPlayerClosed = { notifyPlayerClosed(type) }
        when (cfg) {
            is PlayerSourceConfig.Standard, is PlayerSourceConfig.Forced -> {
                when (cfg.mode) {
                    is PlayerSourceConfig.Mode.Forced -> onPlayerClosed()
                    is OverlayMode -> Unit
                }
            }
            is PlayerSourceConfig.Other -> Unit
        }
    }

    /**
     * Cancels any pending single-tap action, hides the CTA and shows the seek bar before the base
     * class handles the seek.
     */
    override fun onSeekStarted(getPosition: Long) {
        progressJob?.cancel()
        requestOverlay(OverlayRequest.ForceHideOverlay(false, true))
        super.onSeekStarted(getPosition)
    }


    /**
     * Runs the base handling first, then shows the overlay and reports a seek-bar seek. The
     * direction comes from end minus start: 10000 to 15000 is FORWARD, an equal or smaller end is
     * BACKWARD, and a missing position leaves it null.
     */
    override fun onSeekBarReleased(newPosition: Long, isManualAutoSeek: Boolean) {
        super.onSeekBarReleased(newPosition, isManualAutoSeek)
        requestOverlay(OverlayRequest.ShowOverlay(false))

        seekType = VideoSeekType.SEEK_BAR

        val diff = seekStartPosition?.let { startPos ->
            seekEndPosition?.minus(startPos)
        }

        seekDirection = if (diff != null) {
            if (diff > 0) VideoSeekDirection.FORWARD else VideoSeekDirection.BACKWARD
        } else null

        reportSeek()
    }

    /**
     * Only the latest interaction is kept in _interactionFlow.
     */
    override fun onInteraction(interaction: PlayerInteraction) {
        _interactionFlow.value = interaction
    }

    /**
     * Posts a forced play or pause event only for a user change that differs from the current
     * permissionState. The base class is called afterwards, so the comparison sees the old value.
     */
    override fun onPermissionChanged(p: PermissionKind, fromUser: Boolean) {
        if (fromUser && p != permissionState.value) {
            when (p) {
                ForcedPlay -> {
                    val currentItem = currentVideoItem()?.playable as? PlayableItem.Video
                    if (currentItem != null) {
                        val props = createVideosPlayerProps(currentItem)
                        postVideoEvent(EventActionName.FORCED_PLAYBACK_PLAY, props)
                    }
                }
                ForcedPause -> {
                    val currentItem = currentVideoItem()?.playable as? PlayableItem.Video
                    if (currentItem != null) {
                        val props = createVideosPlayerProps(currentItem)
                        postVideoEvent(EventActionName.FORCED_PLAYBACK_PAUSE, props)
                    }
                }
            }
        }
        super.onPermissionChanged(p, fromUser)
    }

    /**
     * A state change to STATE_ENDED is swallowed here and never reaches the base class; every
     * other event is forwarded.
     */
    override fun onPlaybackReasonChanged(reason: PlayerEvent) {
        when(reason){
            is PlayerEvent.PlayerStateChanged ->{
                if(reason.state == PlayerState.STATE_ENDED){
                    return
                }
            }
            is PlayerUiAction, is OtherPlayerEvent -> Unit
        }
        super.onPlaybackReasonChanged(reason)
    }

    /**
     * Only becoming visible resets the overlay; hiding the screen changes nothing.
     */
    override fun onScreenVisibilityChanged(isScreenVisible: Boolean) {

        if (!isScreenVisible) return
        requestOverlay(ResetOverlay)
    }


    /**
     * Posts PLAYBACK_INITIAL_START for a video item and nothing otherwise.
     */
    override fun onPlaybackStart() {
        val currentVideoModel = currentVideoItem()?.playable as? PlayableItem.Video

        if (currentVideoModel == null) return

        val props = createVideosPlayerProps(currentVideoModel)
        postVideoEvent(EventActionName.PLAYBACK_INITIAL_START, props)
    }

    /**
     * Sets the exit trigger to APP_BACKGROUND before ending the session, so the end event carries
     * it.
     */
    override fun onAppBackground() {
        progression?.endProgressionTrigger = ExitTrigger.APP_BACKGROUND
        reportVideoEnd()
    }

    /**
     * Sets the start trigger to AppForegroundStart and reports a start with isPlaybackStarting
     * false.
     */
    override fun onAppForeground() {
        progression?.startProgressionTrigger = AppForegroundStart
        reportVideoStart(isPlaybackStarting = false)
    }


    override fun getPrefetchCacheController(): PrefetchCacheController = prefetchCache
}
