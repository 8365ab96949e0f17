/*
 * Turns the story player's current state into analytics payloads and posts them. Each
 * create...Props builder reads view-model state at call time (current moment, mute state,
 * progress, session id, extended-props flag) and fills a props object. Each track... function
 * picks an event action and category and hands the props to AnalyticsEventStore; story and ad
 * events also get freshly built referring props. The start and exit functions branch on whether
 * the current playable is a story page or an ad, and do nothing for other kinds or when there is
 * no current moment. Story start also notifies BlazePlayerEventDispatcher after posting.
 */
package stories.player

import analytics.tracking.AnalyticsEventStore
import app.ui7.FeatureFlags
import app.delegates.BlazePlayerEventDispatcher
import app.time.toSeconds
import com.ixsafen.fenrinex.analytics.enums.AudioState
import com.ixsafen.fenrinex.analytics.enums.ContentType
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.analytics.enums.EventCategoryType
import com.ixsafen.fenrinex.analytics.enums.EventExitTrigger
import com.ixsafen.fenrinex.analytics.enums.EventNavigationDirection
import com.ixsafen.fenrinex.analytics.enums.EventNavigationType
import com.ixsafen.fenrinex.analytics.enums.GestureType
import com.ixsafen.fenrinex.analytics.enums.PlaybackActionMethod
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsAd
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsInteraction
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsReferring
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsStory
import com.ixsafen.fenrinex.delegates.models.BlazePlayerEvent
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.delegates.models.OnStoryStartParams
import playlist.EntryPointModel
import playlist.ExitTrigger
import playlist.ExitTriggerMapper
import playlist.PlayableItem
import playlist.getCaptionStatus

/**
 * Builds story props for one story page. The optional arguments default to null, so each caller
 * sets only the fields its event needs, and progress is included only when includeProgress is
 * true.
 */
internal fun StoryPlayerViewModel.createStoryPlayerProps(
    type: PlayableItem.StoryPagePlayable,
    navigationType: EventNavigationType? = null,
    navigationDirection: EventNavigationDirection? = null,
    cta: EntryPointModel.Cta? = null,
    exitTrigger: ExitTrigger? = null,
    playbackActionMethod: PlaybackActionMethod? = null,
    includeProgress: Boolean = false,
    gestureTypes: GestureType? = null,
    deeplinkUrl: String? = null
): AnalyticsPropsStory {
    val story = type.story
    val page = type.page
    // A null isMuted.value counts as unmuted, since only an explicit true yields MUTE.
    val audioState = if (isMuted.value == true) AudioState.MUTE else AudioState.UNMUTE
    // indexOf gives -1 when page is not in story.g; a page at position 2 gives displayIndex 2,
    // while displayCount is story.g.size.
    val displayIndex = story.g.indexOf(page)
    // Shadows the view-model progress, so with includeProgress false the field is null and start
    // events carry no progress.
    val progress = if (includeProgress) progress else null
    // Caption status comes from the current moment rather than from the type argument, and is null
    // when there is no current moment.
    val closedCaptionStatus = currentMoment?.let { getCaptionStatus(it) }
    // Extra props are sent only while the extended-props flag is on; otherwise both fields are
    // null.
    val storyExtraProps = if (FeatureFlags.isExtendedPropsEnabled()) story.l else null
    val pageExtraProps = if (FeatureFlags.isExtendedPropsEnabled()) page.extraProps else null
    
    return AnalyticsPropsStory(
        playerSessionId = playerSessionId.value,
        contentId = story.id,
        contentTitle = story.title,
        pageId = page.id,
        pageTitle = page.pageTitle,
        displayIndex = displayIndex,
        displayCount = story.g.size,
        navigationType = navigationType,
        navigationDirection = navigationDirection,
        cta = cta?.let { ExitTriggerMapper.toEventCta(it) },
        exitTrigger = exitTrigger?.let { ExitTriggerMapper.toEventExitTrigger(it) },
        duration = page.duration,
        progress = progress,
        playbackActionMethod = playbackActionMethod,
        audioState = audioState,
        storyExtraProps = storyExtraProps,
        pageExtraProps = pageExtraProps,
        gestureType = gestureTypes,
        closedCaptionStatus = closedCaptionStatus,
        deeplinkUrl = deeplinkUrl,
    )
}

/**
 * Posts under the STORY category. Referring props are rebuilt on every post, so they reflect the
 * view model's referring fields at that moment.
 */
internal fun StoryPlayerViewModel.trackStoryEvent(
    eventAction: EventActionName,
    storyProps: AnalyticsPropsStory,
) {
    AnalyticsEventStore.postEvent(
        eventAction = eventAction,
        eventCategoryType = EventCategoryType.STORY,
        referringProps = createReferringProps(),
        storyProps = storyProps,
    )
}

/**
 * widgetType is nullable, and only its value is sent.
 */
internal fun StoryPlayerViewModel.createReferringProps() =
    AnalyticsPropsReferring(
        referringSource = referringSource,
        widgetType = widgetType?.value,
        referringPage = referringPage,
    )

/**
 * Fires nothing unless the current moment holds a story page.
 */
internal fun StoryPlayerViewModel.trackStoryStart() {
    val cta = progressionTracker?.cta
    val playable = currentMoment?.playable
    if (playable is PlayableItem.StoryPagePlayable) {
        val storyProps = createStoryPlayerProps(
            type = playable,
            cta = cta
        )
        // The analytics event is posted before the dispatcher is notified, and both use the same
        // story.
        trackStoryEvent(EventActionName.STORY_START, storyProps)

        BlazePlayerEventDispatcher.dispatch(
            context = context,
            playerType = BlazePlayerType.STORIES,
            playerEvent = BlazePlayerEvent.OnStoryStart(
                OnStoryStartParams(storyId = playable.story.id)
            ),
            playerTag = playerTag
        )
    }
}

internal fun StoryPlayerViewModel.trackStoryExit(exitTrigger: ExitTrigger) {
    val playable = currentMoment?.playable
    // The exit trigger is mapped to its event form inside createStoryPlayerProps.
    if (playable is PlayableItem.StoryPagePlayable) {
        val storyProps = createStoryPlayerProps(
            type = playable,
            exitTrigger = exitTrigger
        )
        trackStoryEvent(EventActionName.STORY_EXIT, storyProps)
    }
}

internal fun StoryPlayerViewModel.trackPageStart() {
    val playable = currentMoment?.playable
    when (playable) {
        is PlayableItem.StoryPagePlayable -> {
            val cta = progressionTracker?.cta
            val storyProps = createStoryPlayerProps(
                type = playable,
                cta = cta
            )
            trackStoryEvent(EventActionName.STORY_PAGE_START, storyProps)
        }
        is PlayableItem.AdPlayable -> {
            // The ad is handed to customNativeAdTracker.d before the AD_VIEW event is built and
            // posted.
            customNativeAdTracker.d(playable.ad)
            // Duration and progress stay null at page start; the exit branch of trackPageExit
            // sends both.
            val adProps = createStoryPlayerAdProps(
                type = playable,
                includeDuration = false,
                includeProgress = false
            )
            trackAdEvent(EventActionName.AD_VIEW, adProps)
        }
        else -> Unit
    }
}

internal fun StoryPlayerViewModel.trackPageExit(navigationDirection: EventNavigationDirection) {
    val playable = currentMoment?.playable
    when (playable) {
        is PlayableItem.StoryPagePlayable -> {
            // Only a progress of exactly 100 marks an automatic advance; any other value, such as
            // 40 or 99, counts as manual.
            val navigationType =
                if (progress == 100) EventNavigationType.AUTOMATIC else EventNavigationType.MANUAL
            // Within this file, page exit is the only story-page event that sets includeProgress.
            val storyProps = createStoryPlayerProps(
                type = playable,
                navigationType = navigationType,
                navigationDirection = navigationDirection,
                includeProgress = true
            )
            trackStoryEvent(EventActionName.STORY_PAGE_EXIT, storyProps)
        }
        is PlayableItem.AdPlayable -> {
            val adProps = createStoryPlayerAdProps(
                type = playable,
                includeDuration = true,
                includeProgress = true
            )
            trackAdEvent(EventActionName.AD_EXIT, adProps)
        }
        else -> Unit
    }
}

/**
 * Takes an already-mapped EventExitTrigger, unlike the story builder, which maps an ExitTrigger
 * itself.
 */
internal fun StoryPlayerViewModel.createStoryPlayerAdProps(
    type: PlayableItem.AdPlayable,
    exitTrigger: EventExitTrigger? = null,
    playbackActionMethod: PlaybackActionMethod? = null,
    includeDuration: Boolean = false,
    includeProgress: Boolean = false,
    gestureTypes: GestureType? = null
): AnalyticsPropsAd {
    val ad = type.ad
    val audioState = if (isMuted.value == true) AudioState.MUTE else AudioState.UNMUTE
    val progress = if (includeProgress) progress else null
    // Duration goes through toSeconds only when includeDuration is true; otherwise it is null.
    val duration = if (includeDuration) duration.toSeconds() else null
    
    // Get story context from the playlist for story-specific extra props
    val storyPage = playlist?.playables?.firstNotNullOfOrNull { it.playable as? PlayableItem.StoryPagePlayable }
    val story = storyPage?.story
    val page = storyPage?.page
    val storyExtraProps = if (FeatureFlags.isExtendedPropsEnabled()) story?.l else null
    val pageExtraProps = if (FeatureFlags.isExtendedPropsEnabled()) page?.extraProps else null
    
    return AnalyticsPropsAd(
        playerSessionId = playerSessionId.value,
        contentId = story?.id,
        contentTitle = story?.title,
        videoLength = null,
        videoTime = null,
        duration = duration,
        adSystem = ad.analyticsData?.advertiserName,
        contentType = ContentType.STORY,
        storyExtraProps = storyExtraProps,
        pageExtraProps = pageExtraProps,
        deeplinkUrl = story?.h?.e,
        exitTrigger = exitTrigger,
        progress = progress,
        playbackActionMethod = playbackActionMethod,
        audioState = audioState,
        advertiserId = ad.analyticsData?.advertiserId,
        campaignId = ad.analyticsData?.campaignId,
        campaignName = ad.analyticsData?.campaignName,
        adServer = ad.analyticsData?.adServer,
        adType = ad.adInsertionLogicForAnalytics,
        adIndex = ad.adIndex,
        gestureType = gestureTypes,
    )
}

internal fun StoryPlayerViewModel.trackAdEvent(
    eventAction: EventActionName,
    adProps: AnalyticsPropsAd
) {
    AnalyticsEventStore.postEvent(
        eventAction = eventAction,
        eventCategoryType = EventCategoryType.AD,
        referringProps = createReferringProps(),
        adProps = adProps
    )
}

/**
 * Builds interaction props for one story page. Every interaction field comes from page.interaction
 * and is null when the page has none.
 */
internal fun StoryPlayerViewModel.createStoryPlayerInteractionProps(
    type: PlayableItem.StoryPagePlayable,
    playbackActionMethod: PlaybackActionMethod? = null,
): AnalyticsPropsInteraction {
    val story = type.story
    val page = type.page
    val audioState = if (isMuted.value == true) AudioState.MUTE else AudioState.UNMUTE
    val storyExtraProps = if (FeatureFlags.isExtendedPropsEnabled()) story.l else null
    val pageExtraProps = if (FeatureFlags.isExtendedPropsEnabled()) page.extraProps else null
    
    return AnalyticsPropsInteraction(
        playerSessionId = playerSessionId.value,
        contentType = ContentType.STORY,
        contentId = story.id,
        pageId = page.id,
        contentTitle = story.title,
        interactionId = page.interaction?.id,
        interactionType = page.interaction?.type,
        interactionInitData = page.interaction?.initData,
        interactionUserAnswer = page.interaction?.userAnswer,
        playbackActionMethod = playbackActionMethod,
        audioState = audioState,
        storyExtraProps = storyExtraProps,
        pageExtraProps = pageExtraProps,
        clientEnrichmentUrl = page.interaction?.clientEnrichmentUrl,
    )
}

/**
 * Unlike story and ad events, interaction events are posted without referring props.
 */
internal fun StoryPlayerViewModel.trackInteraction(
    eventAction: EventActionName,
    interactionProps: AnalyticsPropsInteraction
) {
    AnalyticsEventStore.postEvent(
        eventAction = eventAction,
        eventCategoryType = EventCategoryType.INTERACTION,
        interactionProps = interactionProps
    )
}
