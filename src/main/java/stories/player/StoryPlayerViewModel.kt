/*
 * Runs a story player: it turns a loaded story model into playlists, splices ad pages or custom
 * native ads into them according to the active ad placement, and publishes the result as playlists
 * and as one flat page list. loadStoryPlaylist is the entry point. It maps the model, marks the
 * pages before the requested one as read, and passes the playlist to applyAdsConfig, which numbers
 * the pages and hands a filtered copy to setPlaylists. Navigation steps through allPages by
 * globalIndex and, at playlist edges, hands off through navigationEvents. Each page change
 * requests nearby ads and may prefetch upcoming pages. currentStoryId selects the active playlist
 * for every lookup, ad request and prefetch, so it must be set before those run.
 */
package stories.player

import adsconfig.AdsConfigProviderImpl
import adsconfig.adUnitIdFor
import analytics.tracking.AnalyticsEventStore
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.MutableLiveData
import com.ixsafen.fenrinex.app_configurations.AppConfigStore

import com.ixsafen.fenrinex.ads.custom_native.CustomNativeAdController
import com.ixsafen.fenrinex.ads.custom_native.models.BlazeAdRequestData
import com.ixsafen.fenrinex.ads.models.ui.AdInfoType
import com.ixsafen.fenrinex.ads.models.ui.BlazeContentExtraInfo
import com.ixsafen.fenrinex.ads.models.ui.BlazeStoriesAdsConfigType
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.analytics.enums.EventCategoryType
import com.ixsafen.fenrinex.analytics.enums.EventNavigationDirection
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsAd
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsStory
import com.ixsafen.fenrinex.app_configurations.models.ads.EveryXStoriesPlacement
import com.ixsafen.fenrinex.app_configurations.models.ads.FixedPagesPlacement
import com.ixsafen.fenrinex.app_configurations.models.ads.NoAdsPlacement
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.extentions.blazeDeepCopy
import com.ixsafen.fenrinex.features.stories.models.ui.StoryModel
import com.ixsafen.fenrinex.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.fenrinex.prefetch.models.BlazeCachingLevel
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.shared.results.DataStoreReadError
import com.ixsafen.fenrinex.shared.results.SdkError
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerStyle
import com.google.gson.JsonSyntaxException

import app.videos.ErrorHandler
import com.ixsafen.fenrinex.extentions.dispatchOnMain
import storage.SdkReadiness

import java.util.UUID

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import listutils.safeSubList

import playable.AdPageType
import playlist.EntryPointModel
import playlist.ExitTrigger
import models.ForcedPause
import models.ForcedPlay
import models.PlayerInteraction
import playable.PageContent
import playable.PageModel
import models.PermissionKind
import models.PlayerReadyStart
import playable.StoryPlaylist
import playable.getPageRelevantItems

import playback.PlayerLifecycleNotifier

import player.BasePlayableViewModel
import playerbase.FirstTimeSlideHidden
import playerbase.FirstTimeSlideShown
import playerbase.FirstTimeSlideUndetermined
import player.NavigationDirection
import playerbase.PlayerOpenMode

import playlistutils.defaultPageIndex
import playlistutils.getRelevantItemsFromModel

import storymapping.toStoryUi

import viewmodel.safeViewModelScopeIO

/**
 * Adds story-specific playlist building, ad placement, navigation and analytics on top of the
 * shared playable view model state (current page, allPages, media player, permission and
 * interaction flows).
 */
internal class StoryPlayerViewModel : BasePlayableViewModel() {

    /**
     * Id of the active playlist, matched against StoryPlaylist.id by findCurrentPlaylist,
     * currentPlaylistIndex and both ad-request methods; when no playlist matches, those lookups
     * return null, -1 or nothing.
     */
    var currentStoryId: String? = null

    /**
     * Id of the playlist the player opened on; getStoryEntryPointIndex falls back to index 0 when
     * it is absent, and EVERY_X_STORIES ads are counted from that index.
     */
    var entryStoryId: String? = null

    /**
     * Read for the first-time slide decision and for whether inserted EVERY_X_STORIES ad pages
     * show the exit button; when null, the slide is hidden and the button is off.
     */
    var playerStyle: BlazeStoryPlayerStyle? = null

    private val repository = StoriesRepositoryImpl

    /**
     * Full indexed list, including pages whose custom native ad was removed; buildExtraInfo and
     * findNonAdPlaylist index into it by displayOrder.
     */
    var playlists: List<StoryPlaylist> = emptyList()
    /**
     * Subset that is actually shown (removed custom native ad pages and empty playlists dropped);
     * navigation, prefetching and findCurrentPlaylist use this list.
     */
    var displayedPlaylists: List<StoryPlaylist> = emptyList()

    var playlistIndex = -1

    val playingState = MutableStateFlow(true)
    val isPlaying: StateFlow<Boolean> = playingState
    /**
     * Set by setPlaylists to the displayed list on every publish, even when it is empty.
     */
    val playlistsState = MutableStateFlow<List<StoryPlaylist>>(emptyList())
    val playlistsFlow: StateFlow<List<StoryPlaylist>> = playlistsState
    /**
     * Pair of (edge flag, direction): for NEXT the flag is true only when leaving the last
     * displayed playlist; PREV is always sent with false.
     */
    val navigationEvents = MutableLiveData<Pair<Boolean, PlaylistNavigation>>()

    /**
     * Its prefetchPageCounts drive prefetchUpcomingPages: entry i is the number of pages to
     * prefetch in the playlist i positions after the current one.
     */
    var cachingLevel: BlazeCachingLevel = FenriNex.cachingLevel

    /**
     * Paused and resumed only by forced pause and play while an Ad page is current.
     */
    private val nativeAdsManager = CustomNativeAdController()

    init {
        // Resolved off the main thread at creation; playerStyle is read only when the coroutine
        // reaches that step, after SdkReadiness is ready.
        safeViewModelScopeIO { resolveFirstTimeSlide() }
    }

    private var playbackState: StoryPlayerStatus = StoryPlayerStatus.IDLE

    /**
     * Posts PLAYBACK_INITIAL_START as a story event or an ad event, depending on the current page
     * content; any other content posts nothing.
     */
    override fun onPlaybackInitialStart() {
        val content = currentPage()?.content
        if (content is PageContent.Story) {
            trackStoryEvent(EventActionName.PLAYBACK_INITIAL_START, createStoryPlayerProps(content))
            return
        }
        if (content is PageContent.Ad) {
            trackAdEvent(EventActionName.PLAYBACK_INITIAL_START, createStoryPlayerAdProps(content))
        }
    }

    override fun onAppBackground() {
        trackPlayerExit(ExitTrigger.APP_BACKGROUND)
    }

    /**
     * Records PlayerReadyStart as the entry point's progression trigger before the page start is
     * tracked; with no entry point, only the page start is tracked.
     */
    override fun onPlayerReady() {
        entryPoint?.startProgressionTrigger = PlayerReadyStart
        trackPageStart()
    }

    /**
     * Decides whether the first time slide is shown; on first resolution the visited flag is read and stored.
     */
    private suspend fun resolveFirstTimeSlide() {
        val slideState =
            when (firstTimeSlideState.value) {
                // First resolution: wait until storage is ready, then read the stored visited
                // flag.
                FirstTimeSlideUndetermined -> {
                    val dataStore = SdkReadiness
                    dataStore.awaitReady()
                    val storedVisited: Boolean? =
                        try {
                            // The flag is kept as a string preference holding a JSON-encoded
                            // Boolean, which is decoded through SdkReadiness.store.
                            val preferenceKey = stringPreferencesKey("blaze_data_store_story_player_visited")
                            val storedJson =
                                dataStore.dataStore()?.data?.map { preferences -> preferences[preferenceKey] }?.first()
                            if (storedJson == null) {
                                null
                            } else {
                                SdkReadiness.store.decode(Boolean::class.javaObjectType, storedJson)
                            }
                        } catch (e: Exception) {
                            // A JSON parse failure is reported as a DataStoreReadError carrying
                            // the cause; any other exception goes to the global catcher; both
                            // leave the flag unknown.
                            if (e is JsonSyntaxException) {
                                val error: SdkError = DataStoreReadError()
                                error.cause = e
                                ErrorHandler.reportInternalError(error)
                            } else {
                                FenriNex.globalThrowableCatcher(e, null)
                            }
                            null
                        }
                    // An unknown flag counts as not visited, and the flag is written as true in
                    // every case. Example: on the first ever open with firstTimeSlide.show true,
                    // the result is Shown; on the next resolution the stored true gives Hidden.
                    val wasVisited = storedVisited ?: false
                    SdkReadiness.write("blaze_data_store_story_player_visited", true)
                    if (!wasVisited && playerStyle?.firstTimeSlide?.show == true) {
                        FirstTimeSlideShown
                    } else {
                        FirstTimeSlideHidden
                    }
                }

                // An already shown slide stays shown only for a new session; a restored or unknown
                // open mode hides it.
                FirstTimeSlideShown ->
                    when (openMode) {
                        PlayerOpenMode.NEW_SESSION -> FirstTimeSlideShown
                        PlayerOpenMode.RESTORED -> FirstTimeSlideHidden
                        null -> FirstTimeSlideHidden
                    }

                FirstTimeSlideHidden -> FirstTimeSlideHidden
            }
        firstTimeSlideState.tryEmit(slideState)
    }

    /**
     * Resolves the placement for configType from the app config, stores its type and preload count
     * on the provider for later ad requests, and rewrites the playlists to match. With no
     * placement found, the playlists are left unchanged but are still numbered and published.
     */
    private fun applyAdsConfig(
        configType: BlazeStoriesAdsConfigType,
        playlists: List<StoryPlaylist>,
    ) {
        val appConfig = adsConfigProvider
        var localPlaylists = playlists
        // EVERY_X_STORIES positions are counted from the entry playlist, so no ads are placed
        // before it; an unknown entry id counts as 0.
        val entryIndex = getStoryEntryPointIndex(playlists)
        val exitButtonEnabledForAds = playerStyle?.buttons?.exit?.isVisibleForAds ?: false

        val configProvider = appConfig as AdsConfigProviderImpl
        val placements = AppConfigStore.config?.adsConfiguration?.placements
        val resolvedAdSettings = AdsConfigProviderImpl.findPlacement(configType, placements)

        if (resolvedAdSettings != null) {
            val placementType = resolvedAdSettings.type
            configProvider.placementType = placementType
            configProvider.adsPreloadCount = resolvedAdSettings.preloadCount

            when (placementType) {
                is EveryXStoriesPlacement -> {
                    var switchToNewPageInterval = placementType.interval
                    val adUnitId = adUnitIdFor(resolvedAdSettings)
                    val playlistsToLocalPlaylists = playlists.toMutableList()

                    // Only the first playlist's everyXStoriesAdInfo is consulted, both for the
                    // interval override and for the ad request data.
                    val firstLocalPlaylist = playlists.firstOrNull()
                    val everyXAdInfo = firstLocalPlaylist?.everyXStoriesAdInfo
                    // A playlist may override the interval with its own EVERY_X_STORIES placement
                    val playlistAdsConfiguration = everyXAdInfo?.adsConfiguration
                    if (playlistAdsConfiguration != null) {
                        val overridePlacement =
                            AdsConfigProviderImpl.findPlacement(
                                BlazeStoriesAdsConfigType.EVERY_X_STORIES,
                                playlistAdsConfiguration.placements,
                            )
                        if (overridePlacement != null) {
                            val overrideType = overridePlacement.type
                            if (overrideType is EveryXStoriesPlacement) {
                                switchToNewPageInterval = overrideType.interval
                            }
                        }
                    }

                    // With a custom native ad, no playlists are inserted: the default page of
                    // every interval-th playlist after the entry gets its own deep copy. Example:
                    // entry 0, interval 2, five playlists gives indexes 2 and 4.
                    val customNativeAd = AdsConfigProviderImpl.customNativeAdFor(everyXAdInfo)
                    if (customNativeAd != null) {
                        var index = entryIndex + switchToNewPageInterval
                        if (switchToNewPageInterval > 0 && index >= 0) {
                            while (index < playlistsToLocalPlaylists.size) {
                                val playlist = playlistsToLocalPlaylists.getOrNull(index)
                                if (playlist != null) {
                                    playlist.pages.getOrNull(playlist.defaultPageIndex())?.customNativeAd =
                                        customNativeAd.blazeDeepCopy()
                                    playlistsToLocalPlaylists[index] = playlist
                                }
                                index += switchToNewPageInterval
                            }
                        }
                    } else if (switchToNewPageInterval > 0 && entryIndex >= 0) {
                        // Insert a standalone ad playlist after every interval of playlists
                        var adCounter = 0
                        var index = entryIndex + switchToNewPageInterval
                        while (index < playlistsToLocalPlaylists.size) {
                            val adPage =
                                AdsConfigProviderImpl.createAdPage(
                                    adCounter,
                                    BlazeAdRequestData(everyXAdInfo),
                                    adUnitId,
                                    exitButtonEnabledForAds,
                                )
                            // adCounter numbers the ad pages in insertion order and is passed to
                            // createAdPage.
                            adCounter++
                            val adPlaylistId = UUID.randomUUID().toString()
                            // Each ad playlist gets a fresh random id, so ids differ on every
                            // call.
                            playlistsToLocalPlaylists.add(index, StoryPlaylist(adPlaylistId, listOf(adPage), null))
                            index += switchToNewPageInterval + 1
                        }
                    }

                    localPlaylists = playlistsToLocalPlaylists
                }

                is FixedPagesPlacement -> {
                    // Global page indexes; a playlist's own FIXED_PAGES_INDEX placement in
                    // fixedPagesAdInfo replaces them for that playlist only.
                    val fixedPageIndexes = placementType.pageIndexes
                    val adUnitId = adUnitIdFor(resolvedAdSettings)

                    // Declared outside the map, so ad numbering continues across all playlists.
                    var adCounter = 0
                    localPlaylists =
                        playlists.toMutableList().map { playlist ->
                            val localFixedPageConfig = playlist.fixedPagesAdInfo
                            val localAdsConfiguration = localFixedPageConfig?.adsConfiguration
                            val pageIndexes =
                                if (localAdsConfiguration != null) {
                                    val pageSet =
                                        AdsConfigProviderImpl.findPlacement(
                                            BlazeStoriesAdsConfigType.FIXED_PAGES_INDEX,
                                            localAdsConfiguration.placements,
                                        )?.type
                                    if (pageSet is FixedPagesPlacement) pageSet.pageIndexes else fixedPageIndexes
                                } else {
                                    fixedPageIndexes
                                }

                            // The indexes are sorted and deduplicated, and the playlist's default
                            // page index is dropped, so no ad lands on the opening page. Example
                            // for FULLSCREEN: {1,3} with default page 0 becomes 1 and 4, because
                            // the ad inserted at 1 pushes the original page 3 to 4; BREAKBAR
                            // indexes are used unshifted.
                            val adsIndexes =
                                pageIndexes
                                    .toSortedSet()
                                    .filter { it != playlist.defaultPageIndex() }
                                    .mapIndexed { index, adIndex ->
                                        when (localFixedPageConfig?.adInfoType) {
                                            AdInfoType.BREAKBAR -> adIndex
                                            // Each earlier inserted ad page shifts the following positions by one
                                            AdInfoType.FULLSCREEN -> adIndex + index
                                            null -> adIndex + index
                                        }
                                    }

                            val pagesWithAdsConfig = playlist.pages.toMutableList()
                            for (adPageIndex in adsIndexes) {
                                // Positions past the current page count are skipped, not appended.
                                if (adPageIndex >= pagesWithAdsConfig.size) {
                                    continue
                                }
                                val customNativeAd = AdsConfigProviderImpl.customNativeAdFor(localFixedPageConfig)
                                // A custom native ad is attached to the existing page at that
                                // position; otherwise a new ad page is inserted there, which grows
                                // the list for later indexes.
                                if (customNativeAd != null) {
                                    pagesWithAdsConfig[adPageIndex].customNativeAd = customNativeAd.blazeDeepCopy()
                                } else {
                                    val adPage =
                                        AdsConfigProviderImpl.createAdPage(
                                            adCounter,
                                            BlazeAdRequestData(localFixedPageConfig),
                                            adUnitId,
                                            false,
                                        )
                                    pagesWithAdsConfig.add(adPageIndex, adPage)
                                }
                                adCounter++
                            }

                            playlist.copy(pages = pagesWithAdsConfig)
                        }
                }

                is NoAdsPlacement -> Unit
            }
        }

        this.playlists = localPlaylists
        // Each playlist and page is copied with displayOrder set to its position in the full list
        // and indexInPlaylist set to its position including ad pages, so these values refer to
        // this.playlists even after filtering.
        val indexedPlaylists =
            localPlaylists.mapIndexed { index, playlist ->
                val playlistCopy = playlist.copy()
                playlistCopy.displayOrder = index
                playlistCopy.pages =
                    playlistCopy.pages.mapIndexed { pageIndex, page ->
                        val pageCopy = page.copy()
                        pageCopy.indexInPlaylist = pageIndex
                        pageCopy
                    }
                playlistCopy
            }
        this.playlists = indexedPlaylists
        // The shown list drops pages whose custom native ad loader is removed, then drops
        // playlists left with no pages; the remaining page objects are the same ones held in
        // this.playlists.
        setPlaylists(
            indexedPlaylists
                .map { playlist ->
                    val playlistCopy = playlist.copy()
                    playlistCopy.pages =
                        playlistCopy.pages.filterNot { page ->
                            val content = page.content
                            content is PageContent.CustomNativeAd && content.adLoader.isRemoved
                        }
                    playlistCopy
                }
                .filterTo(ArrayList()) { it.pages.isNotEmpty() },
        )
    }

    /**
     * Gives every page a running globalIndex across playlists in order, by mutating the page
     * objects. Example: playlists of 2 and 3 pages get 0,1 and 2,3,4. Navigation moves by
     * globalIndex ± 1 in allPages.
     */
    private fun setPlaylists(playlists: ArrayList<StoryPlaylist>) {
        this.displayedPlaylists = playlists
        val pages: List<PageModel> =
            try {
                var index = 0
                playlists
                    .flatMap { playlist ->
                        playlist.pages.map {
                            it
                                .apply {
                                    globalIndex = index
                                    index += 1
                                }
                        }
                    }
            } catch (e: Throwable) {
                FenriNex.globalThrowableCatcher(e, null)
                emptyList()
            }
        allPages = pages
        if (pages.isNotEmpty()) {
            allPagesState.value = pages
        }
        playlistsState.value = playlists
    }

    /**
     * The previous muted value is captured before setMuted, so events are posted only on a real
     * change; an interaction event is also posted when the story page has an interaction.
     */
    fun onMuteChanged(isMuted: Boolean) {
        val wasMuted = mutedState.value
        setMuted(isMuted)
        if (isMuted != wasMuted) {
            currentPage()?.content?.let {
                if (it is PageContent.Story) {
                    trackStoryEvent(
                        EventActionName.AUDIO,
                        createStoryPlayerProps(it),
                    )
                    if (it.page.interaction != null) {
                        trackInteractionEvent(
                            EventActionName.AUDIO,
                            createStoryPlayerInteractionProps(it),
                        )
                    }
                }
            }
        }
    }

    /**
     * Only CustomNativeAd pages continue. The AD_REQUESTED event describes the page currently on
     * screen, which may differ from the page whose ad is requested.
     */
    private fun loadAdForPage(
        currentPage: PageModel,
        playlist: StoryPlaylist,
    ) {
        val ad = (currentPage.content as? PageContent.CustomNativeAd)?.adLoader ?: return
        val pageViewed = currentPage()?.content
        val propsAd: AnalyticsPropsAd?
        val propsStory: AnalyticsPropsStory?
        when (pageViewed) {
            is PageContent.Ad -> {
                propsAd = createStoryPlayerAdProps(pageViewed)
                propsStory = null
            }

            is PageContent.Story -> {
                propsStory = createStoryPlayerProps(pageViewed)
                propsAd = null
            }

            else -> {
                propsStory = null
                propsAd = null
            }
        }

        AnalyticsEventStore.postEvent(
            EventActionName.AD_REQUESTED,
            EventCategoryType.AD,
            story = propsStory,
            ad = propsAd,
        )

        // The position passed is 1-based. Example: for an ad page at index 2, buildExtraInfo scans
        // pages 2,1,0 for the previous non-ad page and uses page 3 as the next page.
        val adRequest =
            buildExtraInfo(
                currentPage.indexInPlaylist + 1,
                playlist.displayOrder,
            )

        // Prefetching after the ad resolves happens only if the same playlist is still current
        // when the callback runs.
        val onAdResolved: () -> Unit = {
            if (findCurrentPlaylist() == playlist) {
                prefetchPage(currentPage)
            }
        }

        FenriNex.dispatchOnMain {
            ad.requestAd(adRequest, onAdResolved)
        }
    }

    /**
     * Requests ads for the current page and up to adsPreloadCount pages after it. Example: current
     * index 1 with preload 2 covers pages 1 to 3. Nothing is requested if the current page is not
     * in the playlist; non-ad pages are ignored by loadAdForPage.
     */
    private fun requestAdsForCurrentPlaylist() {
        val playlist =
            playlists
                .firstOrNull {
                    it.id == currentStoryId
                }?.pages ?: return

        val adsToLoad = (adsConfigProvider as AdsConfigProviderImpl).adsPreloadCount
        val currentPlaylistIndex =
            playlist.indexOfFirst {
                it.id == currentPage()?.id
            }

        if (currentPlaylistIndex < 0) return

        playlist
            .safeSubList(currentPlaylistIndex, currentPlaylistIndex + adsToLoad + 1)
            .forEach {
                // This return leaves the whole method, so the remaining pages are skipped once no
                // current playlist is found.
                val currentPlaylist = findCurrentPlaylist() ?: return
                loadAdForPage(it, currentPlaylist)
            }
    }

    /**
     * Covers the current playlist and up to adsPreloadCount playlists after it in the full list,
     * so EVERY_X_STORIES ad playlists near the viewer are loaded ahead.
     */
    fun requestAdsForRemainingPlaylists() {
        val adsToLoad = (adsConfigProvider as AdsConfigProviderImpl).adsPreloadCount
        val currentPlaylistIndex = playlists.indexOfFirst { it.id == currentStoryId }
        if (currentPlaylistIndex < 0) {
            return
        }
        playlists.safeSubList(currentPlaylistIndex, currentPlaylistIndex + adsToLoad + 1).forEach { playlist ->
            // Only playlists made of ad pages alone get their ads requested
            val firstContentPage =
                playlist.pages.firstOrNull { page ->
                    val content = page.content
                    !(content is PageContent.Ad || content is PageContent.CustomNativeAd)
                }
            if (firstContentPage == null) {
                playlist
                    .pages
                    .forEach { page ->
                        loadAdForPage(page, playlist)
                    }
            }
        }
    }

    /**
     * Maps the model, selects the page matching storyId or else the default page, and marks only
     * the pages before it as read. Example: selecting index 2 of 4 marks pages 0 and 1. Because a
     * single playlist is passed, EVERY_X_STORIES never inserts ads here: the first position, the
     * interval, is already past the end.
     */
    fun loadStoryPlaylist(
        playlist: StoryModel,
        storyId: String,
        configType: BlazeStoriesAdsConfigType,
    ) {
        try {
            val storyPlayerSegment = playlist.toStoryUi()

            val requestedPage =
                storyPlayerSegment.pages.firstOrNull {
                    it.id == storyId
                } ?: run {
                    try {
                        storyPlayerSegment.pages[storyPlayerSegment.defaultPageIndex()]
                    } catch (e: Throwable) {
                        FenriNex.globalThrowableCatcher(e, null)
                        null
                    }
                }

            if (requestedPage != null) {
                storyPlayerSegment.currentPage = requestedPage
                val currentIndex = storyPlayerSegment.currentPageIndex()
                storyPlayerSegment.pages.forEachIndexed { index, page ->
                    page.isRead = index < currentIndex
                }
            }

            // Any failure goes to the global catcher; if it happens before setPlaylists, the
            // previous playlists stay published.
            applyAdsConfig(configType, listOf(storyPlayerSegment))
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher(e, null)
        }
    }

    /**
     * Stops any pending progression job first, then moves one page or hands the move to the
     * playlist level through navigationEvents at an edge.
     */
    fun handleNavigation(playableNavigation: NavigationDirection) {
        try {
            progressionJob?.cancel(null)

            val localPlaylist = findCurrentPlaylist() ?: return
            val localPage = currentPage() ?: return
            val localPageIndex = localPlaylist.currentPageIndex()
            val navigationEvents = navigationEvents
            when (playableNavigation) {
                NavigationDirection.FORWARD -> {
                    // On the last page, playlist-level navigation is requested instead of a page
                    // step; upcoming pages are prefetched only after a forward page step.
                    if (localPageIndex == localPlaylist.pages.size - 1) {
                        val isLast = displayedPlaylists.indexOf(localPlaylist) == displayedPlaylists.size - 1
                        navigationEvents.value = isLast to PlaylistNavigation.NEXT
                        return
                    }
                    localPage.globalIndex.let {
                        val nextPage = allPages.getOrNull(it + 1)
                        goToPage(nextPage, EventNavigationDirection.FORWARD)
                    }
                    prefetchUpcomingPages()
                }

                NavigationDirection.BACKWARD -> {
                    if (localPageIndex == 0) {
                        val isFirst = displayedPlaylists.indexOf(localPlaylist) == 0
                        // On the first page of the first playlist there is nowhere to go back to,
                        // so playback restarts from 0 instead.
                        if (isFirst) {
                            try {
                                mediaPlayer
                                    ?.seekTo(0L)
                            } catch (e: Throwable) {
                                FenriNex.globalThrowableCatcher(e, null)
                            }
                            return
                        }
                        navigationEvents.value = false to PlaylistNavigation.PREV
                        return
                    } else {
                        localPage.globalIndex.let {
                            val nextPage = allPages.getOrNull(it - 1)
                            goToPage(nextPage, EventNavigationDirection.BACKWARD)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher(e, null)
        }
    }

    /**
     * Index of the entry playlist in the given list, or 0 when it is absent.
     */
    fun getStoryEntryPointIndex(playlists: List<StoryPlaylist> = displayedPlaylists) = playlists.indexOfFirst { it.id == entryStoryId }.takeIf { it >= 0 } ?: 0

    /**
     * Moves to storyPage and records it as current. A null page does nothing; the same page only
     * prepares its media again, with no tracking.
     */
    fun goToPage(
        storyPage: PageModel?,
        direction: EventNavigationDirection,
    ) {
        try {
            storyPage ?: return
            if (storyPage == currentPage()) {
                basePrepareMediaFor(storyPage)
                return
            }
            val previousPage = currentPage()
            if (previousPage != null) {
                trackPageNavigation(direction)
            }
            // Two non-story pages compare null to null and count as the same story, while moving
            // from an ad to a story counts as a new story start.
            val isSameStory =
                ((previousPage?.content) as? PageContent.Story)?.story?.id ==
                    ((storyPage.content) as? PageContent.Story)?.story?.id
            basePrepareMediaFor(storyPage)
            // Ads are requested after media is prepared and before the start events; the
            // playlist's current page, the read flag and the seen mark are then set from
            // currentPage() as it stands afterwards.
            requestAdsForCurrentPlaylist()
            if (!isSameStory) {
                trackStoryStart()
            }
            trackPageStart()
            val foundPlaylist = findCurrentPlaylist() ?: return
            val foundCurrentPage = currentPage() ?: return
            foundPlaylist.currentPage = foundCurrentPage
            foundCurrentPage.isRead = true
            safeViewModelScopeIO {
                // Marked as seen in the repository on the IO scope, so the call does not block
                // navigation.
                repository.markPageAsSeen(foundCurrentPage)
            }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher(e, null)
        }
    }

    /**
     * Searches the full list for the nearest playlist with at least one non-ad page: forward
     * includes playlistIndex itself, backward starts just before it. Example: for [A, Ad, B] at 1,
     * backward finds A and forward finds B.
     */
    private fun findNonAdPlaylist(
        playlistIndex: Int,
        searchForward: Boolean,
    ): StoryPlaylist? {
        val indices = if (searchForward) playlistIndex until playlists.size else playlistIndex - 1 downTo 0
        for (i in indices) {
            val playlist = playlists[i]
            val hasContent =
                playlist.pages
                    .any {
                        it.pageType !is AdPageType
                    }
            if (hasContent) return playlist
        }
        return null
    }

    /**
     * Builds the extra info sent with an ad request for the active ad placement.
     */
    private fun buildExtraInfo(storyPageIndex: Int?, playlistIndex: Int?): BlazeContentExtraInfo {
        val appConfig = adsConfigProvider as AdsConfigProviderImpl
        // The content is chosen by the placement type stored in applyAdsConfig; with no ads or no
        // placement, every field is null.
        return when (appConfig.placementType) {
            is FixedPagesPlacement -> {
                if (storyPageIndex == null) {
                    return BlazeContentExtraInfo()
                }

                if (playlistIndex == null) {
                    return BlazeContentExtraInfo()
                }

                val playlist = playlists.getOrNull(playlistIndex)

                // Walks back from the page before storyPageIndex to the nearest non-ad page; since
                // callers pass the ad's index + 1, the walk starts at the ad page itself.
                var previousNonAdPage: PageModel? = null
                if (playlist != null) {
                    for (i in storyPageIndex - 1 downTo 0) {
                        val page = playlist.pages[i]
                        if (page.pageType !is AdPageType) {
                            previousNonAdPage = page
                            break
                        }
                    }
                }
                val nextPage = playlist?.pages?.getOrNull(storyPageIndex)
                val currentPage = if (playlist != null) playlist.pages.getOrNull(storyPageIndex) else null
                val previousNonAdItem = getPageRelevantItems(previousNonAdPage, nextPage)
                val playlistItem = playlist?.getRelevantItemsFromModel()
                val currentPageItem = getPageRelevantItems(currentPage, nextPage)
                BlazeContentExtraInfo(
                    previousNonAdItem,
                    playlistItem,
                    currentPageItem,
                    playlistItem,
                    currentPageItem,
                )
            }

            is EveryXStoriesPlacement -> {
                if (playlistIndex == null) {
                    return BlazeContentExtraInfo()
                }

                val previousPlaylist = findNonAdPlaylist(playlistIndex, false)
                val nextPlaylist = findNonAdPlaylist(playlistIndex, true)

                val previousItem = previousPlaylist?.getRelevantItemsFromModel()
                val nextItem = nextPlaylist?.getRelevantItemsFromModel()
                BlazeContentExtraInfo(
                    previousItem,
                    null,
                    nextItem,
                    nextItem,
                    null,
                )
            }

            is NoAdsPlacement, null -> BlazeContentExtraInfo(null, null, null, null, null)
        }
    }

    /**
     * Looks in the displayed list, so a playlist that was filtered out is never current.
     */
    fun findCurrentPlaylist(): StoryPlaylist? = displayedPlaylists.firstOrNull { it.id == currentStoryId }

    fun currentPlaylistIndex(): Int? = displayedPlaylists.indexOfFirst { it.id == currentStoryId }.takeIf { it >= 0 }

    /**
     * Prefetches the configured number of pages in the current playlist and the ones after it.
     */
    fun prefetchUpcomingPages() {
        try {
            // Offset 0 is the current playlist and starts after its current page; later offsets
            // start at that playlist's own current page. Example: counts [2,1] with page 3 current
            // prefetches pages 4 and 5, then one page in the next playlist.
            cachingLevel.prefetchPageCounts.forEachIndexed { offset, count ->
                val currentIndex = currentPlaylistIndex() ?: return
                val playlist = displayedPlaylists.getOrNull(currentIndex + offset) ?: return
                var pageIndex = playlist.currentPageIndex()
                if (offset == 0) {
                    pageIndex++
                }
                val endIndex = count + pageIndex
                while (pageIndex < endIndex) {
                    // Indexes past the end of a playlist are skipped silently.
                    playlist.pages.getOrNull(pageIndex)?.let { prefetchPage(it) }
                    pageIndex++
                }
            }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher(e, null)
        }
    }

    /**
     * The player cache is cleared only when the player was closed and clearCacheOnClose is set;
     * dismissal is reported only when a delegate is attached.
     */
    override fun onCleared() {
        super.onCleared()
        if (isPlayerClosed() && clearCacheOnClose) {
            StoriesRepositoryImpl.clearPlayerCache(entryPointId())
        }
        if (playerDelegate != null) {
            PlayerLifecycleNotifier.onPlayerDismissed(BlazePlayerType.STORIES, playerId, sessionData)
        }
    }

    override fun onInteraction(interaction: PlayerInteraction) {
        // Only the latest interaction is kept, since each call overwrites the flow value.
        _interactionFlow.value = interaction
    }

    /**
     * Runs the base handling first, then acts only on forced changes that differ from
     * permissionState as it stands after that call. Story pages get analytics only; Ad pages also
     * pause or resume the native ads manager; other content gets nothing.
     */
    override fun onPermissionChanged(permission: PermissionKind, isForced: Boolean) {
        super.onPermissionChanged(permission, isForced)
        if (isForced && permissionState.value != permission) {
            val adsManager = nativeAdsManager
            when (permission) {
                ForcedPlay -> {
                    val content = currentPage()?.content
                    if (content is PageContent.Story) {
                        trackStoryEvent(EventActionName.FORCED_PLAYBACK_PLAY, createStoryPlayerProps(content))
                        return
                    }
                    if (content is PageContent.Ad) {
                        adsManager.resume()
                        trackAdEvent(EventActionName.AD_FORCED_PLAYBACK_PLAY, createStoryPlayerAdProps(content))
                        return
                    }
                }

                ForcedPause -> {
                    val content = currentPage()?.content
                    if (content is PageContent.Story) {
                        trackStoryEvent(EventActionName.FORCED_PLAYBACK_PAUSE, createStoryPlayerProps(content))
                        return
                    }
                    if (content is PageContent.Ad) {
                        adsManager.pause()
                        trackAdEvent(EventActionName.AD_FORCED_PLAYBACK_PAUSE, createStoryPlayerAdProps(content))
                        return
                    }
                }
            }
        }
    }
}
