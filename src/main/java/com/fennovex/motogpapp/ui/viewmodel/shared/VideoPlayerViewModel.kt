/*
 * Runs a video player screen for live streams and on-demand videos. Callers set playback
 * parameters through the setters and then call loadLiveVideo or loadVideoDetail. The use-case
 * callbacks turn results into VideoInfo objects handed to videoLiveData, and createPlayerConfig
 * builds the player setup from the same state. Failures go to handlers that show a paywall through
 * ChoosePayWallUseCase, open a URL through the navigator, or flag that no live video exists. An
 * empty videoId marks live mode, and two flags record a cancelled feed refresh and a navigation
 * still waiting for its video.
 */
package com.fennovex.motogpapp.ui.viewmodel.shared

import androidx.fragment.app.s
import androidx.lifecycle.w
import com.fennovex.motogpapp.di.analytics.Analytics
import com.fennovex.motogpapp.di.analytics.AnalyticsScreen
import com.fennovex.motogpapp.domain.model.LiveFeed
import com.fennovex.motogpapp.domain.model.LiveVideo
import com.fennovex.motogpapp.domain.model.VideoAccessType
import com.fennovex.motogpapp.domain.model.VideoError
import com.fennovex.motogpapp.domain.model.VideoItem
import com.fennovex.motogpapp.domain.model.inapp.PayWallType
import com.fennovex.motogpapp.domain.ucase.LoginResult
import com.fennovex.motogpapp.domain.ucase.UseCaseResult
import com.fennovex.motogpapp.domain.ucase.inapp.ChoosePayWallUseCase
import com.fennovex.motogpapp.domain.ucase.user.LoadUserIdUseCase
import com.fennovex.motogpapp.domain.ucase.video.ObtainLiveVideoManifestUrlUseCase
import com.fennovex.motogpapp.domain.ucase.video.ObtainLiveVideoUseCase
import com.fennovex.motogpapp.domain.ucase.video.ObtainVideoUseCase
import com.fennovex.motogpapp.domain.ucase.video.UpdateVideoFeedsUseCase
import com.fennovex.motogpapp.ui.navigation.NavigationAction
import com.fennovex.motogpapp.ui.navigation.Navigator
import com.fennovex.motogpapp.ui.viewmodel.BaseViewModel
import com.fennovex.videoplayerlibrary.model.FeedGroup
import com.fennovex.videoplayerlibrary.model.PlayerConfig
import com.fennovex.motogpapp.domain.model.VideoEvent
import com.fennovex.videoplayerlibrary.model.VideoEventType
import com.fennovex.motogpapp.domain.model.VideoFeed
import com.fennovex.videoplayerlibrary.model.VideoInfo
import unnamed.DeviceTypeResolver

class VideoPlayerViewModel(
    private val obtainVideo: ObtainVideoUseCase,
    private val obtainLiveVideo: ObtainLiveVideoUseCase,
    private val updateVideoFeeds: UpdateVideoFeedsUseCase,
    private val obtainLiveVideoManifestUrl: ObtainLiveVideoManifestUrlUseCase,
    private val loadUserID: LoadUserIdUseCase,
    private val choosePayWallToShow: ChoosePayWallUseCase,
    private val navigator: Navigator,
    analytics: Analytics
) : BaseViewModel() {
    /**
     * Set by cancelFeedRefresh and cleared by refreshIfPending, so a cancelled feed update is
     * issued again once, on the next refreshIfPending call.
     */
    private var feedRefreshPending = false
    /**
     * Set true by navigateToPlayer and reset to false only after showVideoDetail has handed an
     * on-demand video to videoLiveData.
     */
    private var navigationPending = false
    /**
     * Assigned asynchronously in the loadUserID callback, to the user id on success or an empty
     * string on failure.
     */
    private lateinit var userID: String
    private var selectedLiveVideo: LiveVideo? = null
    private var selectedVideo: VideoItem? = null
    /**
     * An empty string means live mode: loadLiveVideo clears it, and createPlayerConfig compares it
     * with "" to choose between live and on-demand fields.
     */
    private var videoId = ""
    private var selectedIndex = -1
    private var streamLabel = ""
    private var autoPlay: Boolean = true
    private var playbackSource = ""
    /**
     * Holds the videoId of the last VideoItem passed to showVideoDetail; navigateToPlayer sends it
     * when isLive is true.
     */
    private var liveVideoId = ""
    private val videoLiveData = w<VideoInfo>()
    private val playerLiveData = w<VideoInfo>()
    private val noLiveVideoData = w<Boolean>()
    private var relatedId = ""
    /**
     * Receives the previous liveVideoId each time showVideoDetail runs.
     */
    private var previousVideoId = ""
    /**
     * Stays -1 until setStartPosition is called, and is passed on as startTimeForCurrentStream.
     */
    private var startPosition = -1
    /**
     * Pairs of identifier and display name, searched by findLanguageName when captioning on-demand
     * feed groups.
     */
    private var subtitleLanguages: List<Pair<String, String>> = mutableListOf()
    private var defaultSubtitleLabel = ""

    /**
     * The user id is requested at construction so that createPlayerConfig finds userID assigned,
     * and the screen view is tracked once per instance.
     */
    init {
        loadUserIdentity()
        analytics.trackScreen(AnalyticsScreen.VIDEO_PLAYER)
    }

    fun setStartPosition(position: Int) {
        startPosition = position
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun setPlaybackSource(source: String) {
        playbackSource = source
    }

    fun setSubtitleLanguages(languages: List<Pair<String, String>>) {
        subtitleLanguages = languages
    }

    fun setVideoId(id: String) {
        videoId = id
    }

    fun setAutoPlay(enabled: Boolean) {
        autoPlay = enabled
    }

    fun setStreamLabel(label: String) {
        streamLabel = label
    }

    fun setDefaultSubtitleLabel(label: String) {
        defaultSubtitleLabel = label
    }

    fun getNoLiveVideoData(): w<Boolean> = noLiveVideoData

    fun getVideoLiveData(): w<VideoInfo> = videoLiveData

    /**
     * Can be called again to reload the id; a failure stores "", which createPlayerConfig turns
     * into "anonymous".
     */
    fun loadUserIdentity() {
        loadUserID(Unit) { result ->
            userID = when (result) {
                is UseCaseResult.UseCaseSuccess -> result.value
                is UseCaseResult.UseCaseFailure -> ""
            }
        }
    }

    fun setRelatedId(relatedId: String) {
        this.relatedId = relatedId
    }

    /**
     * userID must already be assigned, because reading an unassigned lateinit property throws. For
     * a live video with title "Race", sessionId 3 and timestamp 100, eventName becomes
     * "Race_3_100"; if the selected video for the current mode is null, eventName and eventID are
     * both "error".
     */
    fun createPlayerConfig(isTVDevice: Boolean, playerActivity: s): PlayerConfig {
        val currentUserId = if (userID.isNotEmpty()) userID else "anonymous"
        val liveEventName = selectedLiveVideo?.let { "${it.title}_${it.sessionId}_${it.timestamp}" } ?: "error"
        val eventName = if (videoId == "") liveEventName else (selectedVideo?.title ?: "error")
        val cid = (if (videoId == "") selectedLiveVideo?.contentId else selectedVideo?.contentId) ?: "error"

        // A non-empty relatedId such as "42" gives tvAppContent "related.42". startTimePosition is
        // fixed at -1, while the stored position goes into startTimeForCurrentStream with
        // startTimeSet true.
        return PlayerConfig(
            userID = currentUserId,
            eventName = eventName,
            eventID = cid,
            deviceType = DeviceTypeResolver.resolve(isTVDevice),
            socialNetwork = "n/a",
            tvAppContent = if (relatedId.isNotEmpty()) "related.$relatedId" else "",
            startTimePosition = -1,
            startTimeForCurrentStream = startPosition,
            startTimeSet = true,
            activity = playerActivity
        )
    }

    /**
     * videoId is cleared first so that later createPlayerConfig calls read the live video's
     * fields. On success the live video is stored before the manifest request starts.
     */
    fun loadLiveVideo() {
        videoId = ""
        obtainLiveVideo(Unit) { result ->
            when (result) {
                is UseCaseResult.UseCaseSuccess -> {
                    selectedLiveVideo = result.value
                    requestManifestUrl(result.value)
                }

                is UseCaseResult.UseCaseFailure -> handleFeedFailure(result.error)
            }
        }
    }

    /**
     * Cancels the update in flight and marks it pending, so refreshIfPending can reissue it.
     */
    fun cancelFeedRefresh() {
        updateVideoFeeds.cancel()
        feedRefreshPending = true
    }

    /**
     * isLive chooses liveVideoId over videoId as the video passed to the player action.
     */
    fun navigateToPlayer(autoStart: Boolean, isLive: Boolean) {
        navigator.navigate(
            NavigationAction.PlayerAction(if (!isLive) videoId else liveVideoId, autoStart, playbackSource)
        )
        navigationPending = true
    }

    /**
     * The flag is cleared once the refresh has started, not when it completes, so a second call
     * before the result arrives does nothing.
     */
    fun refreshIfPending() {
        if (feedRefreshPending) {
            refreshVideoFeeds()
            feedRefreshPending = false
        }
    }

    fun isNavigationPending(): Boolean = navigationPending

    /**
     * Uses whatever videoId holds at call time, so setVideoId must come first. Failures are sorted
     * by access type in handleAccessFailure, not by error code.
     */
    fun loadVideoDetail() {
        obtainVideo(videoId) { result ->
            when (result) {
                is UseCaseResult.UseCaseSuccess -> {
                    showVideoDetail(result.value)
                }

                is UseCaseResult.UseCaseFailure -> handleAccessFailure(result.error)
            }
        }
    }

    private fun requestManifestUrl(video: LiveVideo) {
        // Requests the manifest for the first feed of the first CDN. Both lists must be non-empty,
        // because first() throws NoSuchElementException otherwise.
        obtainLiveVideoManifestUrl(video.cdns.first().feeds.first().id) { result ->
            if (result is UseCaseResult.UseCaseSuccess) {
                val feeds = buildLiveVideoSources(video)
                // This is the only VideoInfo that carries the manifest URL as its sixth argument.
                // The feed refresh that follows hands over a new VideoInfo without it.
                videoLiveData.m(VideoInfo(0, video.title, "", feeds, "", result.value))
                refreshVideoFeeds()
            } else if (result is UseCaseResult.UseCaseFailure) {
                navigateToUrl(result.error.url)
            }
        }
    }

    /**
     * On success the feeds are handed on again through publishLiveVideo. Failures go to
     * handleLiveFailure, which never opens a URL.
     */
    private fun refreshVideoFeeds() {
        updateVideoFeeds(Unit) { result ->
            if (result is UseCaseResult.UseCaseSuccess) {
                publishLiveVideo(result.value)
            } else if (result is UseCaseResult.UseCaseFailure) {
                handleLiveFailure(result.error)
            }
        }
    }

    /**
     * PAY leads to the payment paywall and REGISTERED to the login paywall. Any other access type,
     * or any failure that is not an AccessFailure, opens result.url.
     */
    private fun handleAccessFailure(result: LoginResult) {
        if (result is LoginResult.AccessFailure) {
            when (result.accessType) {
                VideoAccessType.PAY -> showPayWall(VideoError.PAYMENT_REQUIRED)
                VideoAccessType.REGISTERED -> showPayWall(VideoError.LOGIN_REQUIRED)
                else -> navigateToUrl(result.url)
            }
        } else {
            navigateToUrl(result.url)
        }
    }

    private fun publishLiveVideo(liveVideo: LiveVideo) {
        val feeds = buildLiveVideoSources(liveVideo)
        videoLiveData.m(VideoInfo(0, liveVideo.title, "", feeds, ""))
    }

    /**
     * Uses the same mapping as handleAccessFailure, but compares the numeric code of a
     * CodedFailure with the VideoError codes.
     */
    private fun handleFeedFailure(result: LoginResult) {
        if (result is LoginResult.CodedFailure) {
            when (result.code) {
                VideoError.PAYMENT_REQUIRED.code -> showPayWall(VideoError.PAYMENT_REQUIRED)
                VideoError.LOGIN_REQUIRED.code -> showPayWall(VideoError.LOGIN_REQUIRED)
                else -> navigateToUrl(result.url)
            }
        } else {
            navigateToUrl(result.url)
        }
    }

    /**
     * A NO_LIVE_VIDEO code sets noLiveVideoData to true. Other codes and non-coded failures are
     * ignored without navigating anywhere.
     */
    private fun handleLiveFailure(result: LoginResult) {
        if (result is LoginResult.CodedFailure) {
            when (result.code) {
                VideoError.PAYMENT_REQUIRED.code -> showPayWall(VideoError.PAYMENT_REQUIRED)
                VideoError.LOGIN_REQUIRED.code -> showPayWall(VideoError.LOGIN_REQUIRED)
                VideoError.NO_LIVE_VIDEO.code -> noLiveVideoData.m(true)
                else -> {}
            }
        }
    }

    /**
     * Written as a function object so it can be passed straight to map. It copies label, url as
     * file, and id.
     */
    private object FeedToVideoMapper : (LiveFeed) -> VideoFeed {
        override fun invoke(feed: LiveFeed): VideoFeed {
            return VideoFeed(
                label = feed.label,
                file = feed.url,
                id = feed.id
            )
        }
    }

    /**
     * Builds one entry per CDN name, each holding a single uncaptioned FeedGroup with all of that
     * CDN's feeds. For CDNs A with two feeds and B with one, the result is {A: [group of 2], B:
     * [group of 1]}. If two CDNs share a name, associate keeps the later one. The LinkedHashMap
     * copy keeps CDN order.
     */
    private fun buildLiveVideoSources(liveVideo: LiveVideo): Map<String, List<FeedGroup>> {
        val map = liveVideo.cdns.associate { cdn ->
            cdn.name to listOf(FeedGroup("", "", cdn.feeds.map(FeedToVideoMapper)))
        }
        return LinkedHashMap(map)
    }

    /**
     * The old liveVideoId moves to previousVideoId before it is overwritten.
     */
    private fun showVideoDetail(videoItem: VideoItem) {
        previousVideoId = liveVideoId
        liveVideoId = videoItem.videoId
        selectedVideo = videoItem
        // Each feed key is used both as the group's cdn and as the language identifier for its
        // caption.
        val feeds = videoItem.feeds.map { (cdnName, servers) ->
            val videoFeeds = servers.map { VideoFeed(it.label, it.url, it.id) }
            FeedGroup(
                cdn = cdnName,
                caption = findLanguageName(cdnName),
                servers = videoFeeds
            ).apply {
                setServers(videoFeeds)
            }
        }
        // All on-demand groups sit under the single key "OD".
        val source = linkedMapOf("OD" to feeds)
        val events = videoItem.events.map {
            // Maps type codes 1 to 11 to event types, so 9 gives LAST_LAP. Any other value, such
            // as 0 or 12, gives UNKNOWN.
            val eventType = when (it.type) {
                1 -> VideoEventType.TIME_EVENT
                2 -> VideoEventType.RACE_INCIDENT
                3 -> VideoEventType.BEST_MOMENTS
                4 -> VideoEventType.PREVIOUS
                5 -> VideoEventType.START
                6 -> VideoEventType.ACTIONS
                7 -> VideoEventType.REPLAY
                8 -> VideoEventType.RACE_DIRECTION
                9 -> VideoEventType.LAST_LAP
                10 -> VideoEventType.FINISH
                11 -> VideoEventType.POST
                else -> VideoEventType.UNKNOWN
            }
            VideoEvent(
                eventName = it.title,
                startTime = it.startTime,
                endTime = it.endTime,
                eventType = eventType,
                tag = it.id
            )
        }
        // navigationPending is cleared only after this hand-off, so isNavigationPending stays true
        // until the on-demand data has been handed on.
        videoLiveData.m(VideoInfo(videoItem.position, videoItem.title, videoItem.subtitle, source, videoItem.description, events = events))
        navigationPending = false
    }

    /**
     * A null url becomes an empty string through orEmpty.
     */
    private fun navigateToUrl(url: String?) {
        navigator.navigate(NavigationAction.OpenUrlAction(url.orEmpty()))
    }

    /**
     * SUBSCRIBE opens subscription. LOGIN opens LoginAction(2) for PAYMENT_REQUIRED and
     * LoginAction(1) for any other failure. Other paywall types do nothing, and a failed choice
     * opens the error's URL.
     */
    private fun showPayWall(failure: VideoError) {
        choosePayWallToShow(failure) { result ->
            if (result is UseCaseResult.UseCaseSuccess) {
                when (result.value.type) {
                    PayWallType.SUBSCRIBE -> navigator.navigate(NavigationAction.SubscribeAction)
                    PayWallType.LOGIN -> {
                        if (failure == VideoError.PAYMENT_REQUIRED) {
                            navigator.navigate(NavigationAction.LoginAction(2))
                        } else {
                            navigator.navigate(NavigationAction.LoginAction(1))
                        }
                    }

                    else -> {}
                }
            } else if (result is UseCaseResult.UseCaseFailure) {
                navigateToUrl(result.error.url)
            }
        }
    }

    // Falls back to the default label when no language matches the identifier
    private fun findLanguageName(languageIdentifier: String): String {
        // When identifiers repeat, the first pair wins: with [("en","English"),("en","Inglés")],
        // "en" gives "English".
        return subtitleLanguages.firstOrNull { it.first == languageIdentifier }?.second ?: defaultSubtitleLabel
    }

    companion object
}
