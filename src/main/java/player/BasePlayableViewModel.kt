package player

import analytics.tracking.AnalyticsEventStore
import androidx.lifecycle.ViewModel
import androidx.media3.common.Player
import base.OtherPlayerEvent
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.analytics.enums.EventCategoryType
import com.ixsafen.fenrinex.analytics.models.AnalyticsPlayerViewingTransitionState.PlayerViewingMode
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsVideos
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel
import com.ixsafen.fenrinex.shared.FenriNex
import app.player.PlayerAction
import ads.AdsManagerImpl
import core.PlayerEventDispatcher
import core.PrefetchCacheController
import videos.PrefetchCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import models.ForcedPause
import models.ForcedPlay
import models.PermissionKind
import models.PlayerInteraction
import playback.PlayerState
import playlist.EntryPointModel
import playlist.ExitTrigger
import playlist.MomentsItem
import playlist.PlayableItem
import java.util.UUID
import adsconfig.AdsConfigProviderImpl
import app.player.PlayerSources
import com.ixsafen.fenrinex.analytics.enums.EventNavigationDirection
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsAd
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsInteraction
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsStory
import kotlinx.coroutines.Job
import playable.PageContent
import playable.PageModel
import playerbase.FirstTimeSlideState
import playerbase.FirstTimeSlideUndetermined
import playerbase.PlayerOpenMode

/**
 * The base of the players' view models (written from its users, the videos player's view model
 * and its handlers): the player session on the media3 player that the player view attaches, the
 * list of items it plays, seek, mute and play/pause, the playback progress, and the session's
 * video analytics events. The player is read and driven on the main thread only; the position and
 * duration are kept here for the view model's background work.
 */
abstract class BasePlayableViewModel : ViewModel(), Player.Listener {
    /** The player of the session, once the view has attached it. */
    var mediaPlayer: Player? = null
        private set
    var isReleased = false
        private set
    val playerId: String = UUID.randomUUID().toString()
    private var sessionId: String = UUID.randomUUID().toString()

    /** The entry point that opened the player, and the item it opened on. */
    var entryPoint: EntryPointModel? = null

    /** The items the player can show, and their published list. */
    var playableItems: List<MomentsItem> = emptyList()
    val itemsFlow = MutableStateFlow<List<MomentsItem>>(emptyList())

    internal val adsManager = MutableStateFlow(AdsManagerImpl())
    val shareEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    protected val _interactionFlow = MutableStateFlow<PlayerInteraction?>(null)
    private val _permissionState = MutableStateFlow<PermissionKind?>(null)
    val permissionState: StateFlow<PermissionKind?> = _permissionState
    private val _mutedState = MutableStateFlow(false)
    val mutedState: StateFlow<Boolean> = _mutedState

    private var currentItem: MomentsItem? = null
    private var startedItemId: String? = null

    /** The stories player's pages (all of its playlists' pages in order) and the page it shows. */
    var allPages: List<PageModel> = emptyList()
    val allPagesState = MutableStateFlow<List<PageModel>>(emptyList())
    private var currentPageModel: PageModel? = null

    /** The stories player's automatic move to the next page, while one is pending. */
    var progressionJob: Job? = null
    val firstTimeSlideState = MutableStateFlow<FirstTimeSlideState>(FirstTimeSlideUndetermined)
    var openMode: PlayerOpenMode? = null
    val adsConfigProvider = AdsConfigProviderImpl()
    var clearCacheOnClose = false
    private var readySeen = false
    private var initialStartSeen = false

    /** The start event of the current item waits until it plays. */
    var pendingStartEvent = false
    var isUserSeeking = false
    var seekStartPosition: Long? = null
    var seekEndPosition: Long? = null

    @Volatile
    private var positionMs = 0L

    @Volatile
    private var durationMs = 0L

    @Volatile
    var isMediaReady = false
        private set

    @Volatile
    private var playing = false

    /** The current item's id with its (position, duration) in milliseconds. */
    val playbackProgress: Pair<String?, Pair<Long, Long>>
        get() = currentItemId() to (positionMs to durationMs)

    /** Attaches the session's player: its state and progress follow from here on. */
    fun attachPlayer(player: Player) {
        mediaPlayer = player
        isReleased = false
        player.addListener(this)
        PlayerEventDispatcher.register(playerId, player)
        _mutedState.value = player.volume == 0f
    }

    /** Called as the view releases the player. */
    fun onPlayerReleased() {
        mediaPlayer?.removeListener(this)
        PlayerEventDispatcher.unregister(playerId)
        isReleased = true
        playing = false
    }

    fun currentVideoItem(): MomentsItem? = currentItem

    fun currentItemId(): String? = currentItem?.id

    fun currentSessionId(): String = sessionId

    val sessionData: String
        get() = sessionId

    /** The entry point's id, the source of the player's items. */
    fun entryPointId(): String? = entryPoint?.sourceId

    /** The delegate of the entry point that opened the player, if it gave one. */
    val playerDelegate
        get() = entryPointId()?.let { PlayerSources.delegates[it] }

    fun isPlayerClosed(): Boolean = isReleased

    fun currentPage(): PageModel? = currentPageModel

    /** Shows [page] in the player: the player moves to the page's media item. */
    fun basePrepareMediaFor(page: PageModel) {
        currentPageModel = page
        val player = mediaPlayer ?: return
        val index = player.indexOfMedia(page.id) ?: return
        if (index != player.currentMediaItemIndex) player.seekTo(index, 0L)
    }

    /** Fetches [page]'s media ahead: the view's player loads the items of its list itself, so nothing is left to fetch. */
    fun prefetchPage(page: PageModel) = Unit

    /** The index of the player's media item [id], if the player holds it. */
    private fun Player.indexOfMedia(id: String): Int? = (0 until mediaItemCount).firstOrNull { getMediaItemAt(it).mediaId == id }

    fun currentPosition(): Long = positionMs

    /** The current item's duration, 0 while it is unknown. */
    fun duration(): Long = durationMs

    fun isPlaying(): Boolean = playing

    /** Shows [item] in the player, from [resumePosition] milliseconds when one is given. */
    fun basePrepareMediaFor(item: MomentsItem, resumePosition: Float? = null) {
        currentItem = item
        val player = mediaPlayer ?: return
        val index = player.indexOfMedia(item.id) ?: return
        val position = resumePosition?.toLong() ?: 0L
        if (index != player.currentMediaItemIndex || resumePosition != null) player.seekTo(index, position)
        updateProgress(player)
    }

    /** A placeholder of the list has loaded: it joins the items at its place in the list. */
    fun onPlaceholderLoaded(item: MomentsItem) {
        if (item in playableItems) return
        val place = playableItems.indexOfFirst { (it.index ?: 0) > (item.index ?: 0) }.takeIf { it >= 0 } ?: playableItems.size
        playableItems = playableItems.toMutableList().apply { add(place, item) }
        itemsFlow.value = playableItems
    }

    fun setPlayWhenReady(play: Boolean) {
        mediaPlayer?.playWhenReady = play
        onPlaybackReasonChanged(PlayerUiAction(play))
    }

    /** Restarts the hide timer of the player's controls: the view shows them again. */
    fun resetControlsTimer() {
        _interactionFlow.value = PlayerInteraction(currentItemId())
    }

    fun setMuted(muted: Boolean) {
        mediaPlayer?.volume = if (muted) 0f else 1f
    }

    fun seekTo(positionMs: Long) {
        mediaPlayer?.seekTo(positionMs)
    }

    /** Keeps the position and duration while the session lasts; runs on the main thread. */
    suspend fun observePlaybackProgress() = withContext(Dispatchers.Main) {
        while (isActive) {
            mediaPlayer?.takeUnless { isReleased }?.let { updateProgress(it) }
            delay(PROGRESS_INTERVAL_MS)
        }
    }

    private fun updateProgress(player: Player) {
        positionMs = player.currentPosition
        durationMs = player.duration.takeIf { it > 0 } ?: 0L
    }

    /** Stores the current item's position in the list's cache. */
    suspend fun syncState() {
        val id = currentItemId() ?: return
        getPrefetchCacheController().updateProgress(id, positionMs.toFloat())
    }

    suspend fun likeVideo(video: VideoModel) {
        video.isLiked = !video.isLiked
        video.likesCount = (video.likesCount + if (video.isLiked) 1 else -1).coerceAtLeast(0)
    }

    fun createVideosPlayerProps(
        item: PlayableItem.Video,
        @Suppress("UNUSED_PARAMETER") viewingMode: PlayerViewingMode? = null,
    ): AnalyticsPropsVideos = AnalyticsPropsVideos(sourceId = entryPoint?.sourceId, videoId = item.video.id)

    fun postVideoEvent(action: EventActionName, props: AnalyticsPropsVideos) {
        AnalyticsEventStore.postEvent(action, EventCategoryType.VIDEO, videos = props)
    }

    private fun postForCurrent(action: EventActionName) {
        val video = currentItem?.playable as? PlayableItem.Video ?: return
        postVideoEvent(action, createVideosPlayerProps(video))
    }

    fun reportSeek() = postForCurrent(EventActionName.SEEK)

    /** Opens the analytics session of the current item. */
    fun reportVideoStart(isPlaybackStarting: Boolean) {
        sessionId = UUID.randomUUID().toString()
        pendingStartEvent = false
        if (isPlaybackStarting) startedItemId = null
        postForCurrent(EventActionName.VIDEO_START)
    }

    fun reportVideoEnd() = postForCurrent(EventActionName.VIDEO_END)

    fun createStoryPlayerProps(content: PageContent.Story): AnalyticsPropsStory =
        AnalyticsPropsStory(playerSessionId = sessionId, contentId = content.story.id, contentTitle = content.story.title, pageId = content.page.model.id)

    fun createStoryPlayerAdProps(content: PageContent.Ad): AnalyticsPropsAd =
        AnalyticsPropsAd(contentId = content.adUnitId, storyId = (currentPage()?.content as? PageContent.Story)?.story?.id)

    fun createStoryPlayerInteractionProps(content: PageContent.Story): AnalyticsPropsInteraction =
        AnalyticsPropsInteraction(contentType = "story", contentId = content.story.id, interactionId = content.page.interaction?.itemId)

    fun trackStoryEvent(action: EventActionName, props: AnalyticsPropsStory) {
        AnalyticsEventStore.postEvent(action, EventCategoryType.STORY, story = props)
    }

    fun trackAdEvent(action: EventActionName, props: AnalyticsPropsAd) {
        AnalyticsEventStore.postEvent(action, EventCategoryType.AD, ad = props)
    }

    fun trackInteractionEvent(action: EventActionName, props: AnalyticsPropsInteraction) {
        AnalyticsEventStore.postEvent(action, EventCategoryType.INTERACTION, interaction = props)
    }

    private fun trackCurrentStory(action: EventActionName) {
        val content = currentPage()?.content as? PageContent.Story ?: return
        trackStoryEvent(action, createStoryPlayerProps(content))
    }

    /** Opens the analytics session of the current page's story. */
    fun trackStoryStart() {
        sessionId = UUID.randomUUID().toString()
        trackCurrentStory(EventActionName.STORY_START)
    }

    fun trackPageStart() = trackCurrentStory(EventActionName.STORY_PAGE_START)

    /** The user leaves the current page in [direction]. */
    fun trackPageNavigation(@Suppress("UNUSED_PARAMETER") direction: EventNavigationDirection) =
        trackCurrentStory(EventActionName.STORY_PAGE_EXIT)

    /** The player closes on [trigger]: the current story's session ends. */
    fun trackPlayerExit(trigger: ExitTrigger) {
        entryPoint?.endProgressionTrigger = trigger
        trackCurrentStory(EventActionName.STORY_EXIT)
    }

    /** Tells that the player of [type] closed: its screen is dismissed. */
    fun notifyPlayerClosed(type: BlazePlayerType) {
        val action = when (type) {
            BlazePlayerType.STORIES -> PlayerAction.DISMISS_STORIES_PLAYER
            BlazePlayerType.MOMENTS -> PlayerAction.DISMISS_MOMENTS_PLAYER
            BlazePlayerType.VIDEOS -> PlayerAction.DISMISS_VIDEOS_PLAYER
        }
        FenriNex.dismissPlayerEventFlow.tryEmit(action)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        playing = isPlaying
        val id = currentItemId()
        if (isPlaying && !initialStartSeen) {
            initialStartSeen = true
            onPlaybackInitialStart()
        }
        if (isPlaying && id != null && id != startedItemId) {
            startedItemId = id
            if (pendingStartEvent) reportVideoStart(isPlaybackStarting = false)
            onPlaybackStart()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        val state = PlayerState.of(playbackState)
        isMediaReady = state == PlayerState.STATE_READY
        if (isMediaReady && !readySeen) {
            readySeen = true
            onPlayerReady()
        }
        mediaPlayer?.let { updateProgress(it) }
        onPlaybackReasonChanged(PlayerEvent.PlayerStateChanged(state))
    }

    override fun onVolumeChanged(volume: Float) {
        _mutedState.value = volume == 0f
    }

    open fun onSeekStarted(getPosition: Long) {
        isUserSeeking = true
        seekStartPosition = getPosition
    }

    open fun onSeekBarReleased(newPosition: Long, isManualAutoSeek: Boolean) {
        isUserSeeking = false
        seekEndPosition = newPosition
        if (!isManualAutoSeek) seekTo(newPosition)
    }

    open fun onInteraction(interaction: PlayerInteraction) = Unit

    /** A forced play or pause of the app plays or pauses the player. */
    open fun onPermissionChanged(p: PermissionKind, fromUser: Boolean) {
        _permissionState.value = p
        mediaPlayer?.playWhenReady = when (p) {
            ForcedPlay -> true
            ForcedPause -> false
        }
    }

    /** An item that played to its end closes its analytics session. */
    open fun onPlaybackReasonChanged(reason: PlayerEvent) {
        when (reason) {
            is PlayerEvent.PlayerStateChanged -> if (reason.state == PlayerState.STATE_ENDED) {
                reportVideoEnd()
            }
            is PlayerUiAction, is OtherPlayerEvent -> Unit
        }
    }

    open fun onScreenVisibilityChanged(isScreenVisible: Boolean) = Unit

    /** The current item started playing for the first time. */
    open fun onPlaybackStart() = Unit

    open fun onAppBackground() = Unit

    /** The session's first item started playing. */
    open fun onPlaybackInitialStart() = Unit

    /** The player became ready to play for the first time. */
    open fun onPlayerReady() = Unit

    open fun onAppForeground() = Unit

    /** The cache where the player keeps what was watched: the videos' cache unless the player has its own. */
    open fun getPrefetchCacheController(): PrefetchCacheController = PrefetchCache

    override fun onCleared() {
        mediaPlayer?.removeListener(this)
    }

    private companion object {
        const val PROGRESS_INTERVAL_MS = 500L
    }
}
