/*
 * Extension functions on MomentsViewModel that turn the view model's current playback state into
 * analytics property objects and post them through AnalyticsEventPoster. The track and exit
 * functions read currentItem()?.playable and branch on moment or ad. Each branch calls a
 * create*Props builder, then a post*Event helper that sets the event category. The builders read
 * shared view-model state: isMuted, playlistItems, currentItem(), currentPosition(),
 * currentDuration(), playerIndex and the custom-data feature flag. A null current item, or one
 * that is neither a moment nor an ad, posts nothing.
 */
package analytics

import app.delegates.BlazePlayerEventDispatcher
import app.ui.util.indexOfOrNull
import app.ui7.FeatureFlags
import app.util.toDurationSeconds
import analytics.tracking.AnalyticsEventPoster
import playlist.EntryPointModel
import playlist.ExitTrigger
import playlist.ExitTriggerMapper
import playlist.PlayableItem
import playlist.getCaptionStatus
import com.ixsafen.fenrinex.analytics.enums.AudioState
import com.ixsafen.fenrinex.analytics.enums.ContentType
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.analytics.enums.EventCategoryType
import com.ixsafen.fenrinex.analytics.enums.EventExitTrigger
import com.ixsafen.fenrinex.analytics.enums.EventNavigationDirection
import com.ixsafen.fenrinex.analytics.enums.EventNavigationType
import com.ixsafen.fenrinex.analytics.enums.PlaybackActionMethod
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsAd
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsInteraction
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsMoments
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsReferring
import com.ixsafen.fenrinex.delegates.models.BlazePlayerEvent
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.delegates.models.OnMomentStartParams

/**
 * Builds interaction props for the given moment. When the moment has no interaction, every
 * interaction-derived field is null.
 */
internal fun MomentsViewModel.createMomentPlayerInteractionProps(
    type: PlayableItem.MomentPlayable,
    method: PlaybackActionMethod? = null,
): AnalyticsPropsInteraction {
    val moment = type.moment
    // Audio is reported as MUTE only when isMuted's current value is exactly true, so both false
    // and null give UNMUTE. The same rule is repeated in the other builders.
    val audioState = if (isMuted.currentValue() == true) AudioState.MUTE else AudioState.UNMUTE
    // The moment's extraInfo is attached only while the custom-data flag is enabled. Otherwise the
    // field is sent as null.
    val props = if (FeatureFlags.isCustomDataEnabled()) moment.extraInfo else null
    return AnalyticsPropsInteraction(
        playerId = playerId,
        contentType = ContentType.MOMENT,
        momentId = moment.id,
        momentTitle = moment.title,
        interactionId = moment.interaction?.id,
        interactionType = moment.interaction?.type,
        interactionInitData = moment.interaction?.initData,
        userAnswer = moment.interaction?.userAnswer,
        playbackActionMethod = method,
        audioState = audioState,
        objectProps = props,
        interactionClientEnrichmentUrl = moment.interaction?.clientEnrichmentUrl,
    )
}

/**
 * Ad events carry the AD category plus referring props, which are rebuilt from the view model on
 * every post.
 */
internal fun MomentsViewModel.postAdEvent(eventAction: EventActionName, adProps: AnalyticsPropsAd) {
    AnalyticsEventPoster.postEvent(
        action = eventAction,
        category = EventCategoryType.AD,
        referringProps = createReferringProps(),
        adProps = adProps,
    )
}

/**
 * Unlike ad and moment events, interaction events are posted without referring props.
 */
internal fun MomentsViewModel.postInteractionEvent(
    eventAction: EventActionName,
    interactionProps: AnalyticsPropsInteraction,
) {
    AnalyticsEventPoster.postEvent(
        action = eventAction,
        category = EventCategoryType.INTERACTION,
        interactionProps = interactionProps,
    )
}

internal fun MomentsViewModel.postMomentEvent(
    eventAction: EventActionName,
    momentsProps: AnalyticsPropsMoments,
) {
    AnalyticsEventPoster.postEvent(
        action = eventAction,
        category = EventCategoryType.MOMENT,
        referringProps = createReferringProps(),
        momentsProps = momentsProps,
    )
}

/**
 * Builds ad props. Exit time and duration are filled in only when the caller asks for them with
 * withPosition and withDuration, and are null otherwise.
 */
internal fun MomentsViewModel.createIxneRenAdProps(
    adPlayable: PlayableItem.AdPlayable,
    trigger: EventExitTrigger? = null,
    method: PlaybackActionMethod? = null,
    withDuration: Boolean = false,
    withPosition: Boolean = false,
): AnalyticsPropsAd {

    val ad = adPlayable.ad

    val audioState = if (isMuted.currentValue() == true) AudioState.MUTE else AudioState.UNMUTE

    val position = if (withPosition) {
        currentPosition()
    } else {
        null
    }

    val duration = if (withDuration) {
        // Duration passes through toDurationSeconds, while the exit time at adExitTime is the raw
        // currentPosition() value.
        toDurationSeconds(currentDuration())
    } else {
        null
    }

    // The moment fields are taken from currentItem(), not from adPlayable. When the current item
    // is itself an ad, as in each caller in this file, the cast yields null. Moment id, title,
    // custom data and ad client enrichment are then null.
    val currentMoment = currentItem()?.playable
    val currentMomentParams = (currentMoment as? PlayableItem.MomentPlayable)?.moment
    val props = if (FeatureFlags.isCustomDataEnabled()) currentMomentParams?.extraInfo else null

    // The first nine arguments are positional, so their order must match the AnalyticsPropsAd
    // constructor. The second and third are passed as null.
    return AnalyticsPropsAd(
        playerId,
        null,
        null,
        currentMomentParams?.id,
        currentMomentParams?.title,
        duration,
        ad.analyticsData?.advertiserName,
        ContentType.MOMENT,
        props,
        adClientEnrichment = currentMomentParams?.defaultAdsInfo?.clientEnrichment,
        exitTrigger = trigger,
        adExitTime = position,
        playbackActionMethod = method,
        audioState = audioState,
        advertiserId = ad.analyticsData?.advertiserId,
        campaignId = ad.analyticsData?.campaignId,
        campaignName = ad.analyticsData?.campaignName,
        adServer = ad.analyticsData?.adServer,
        adInsertionLogicForAnalytics = ad.adInsertionLogicForAnalytics,
        adIndex = ad.adIndex,
    )
}

/**
 * Builds moment props. Every navigation, entry, exit and method field defaults to null, so callers
 * set only what their event needs.
 */
internal fun MomentsViewModel.createIxneRenProps(
    type: PlayableItem.MomentPlayable,
    navType: EventNavigationType? = null,
    direction: EventNavigationDirection? = null,
    entry: EntryPointModel.Entry? = null,
    exitTrigger: ExitTrigger? = null,
    method: PlaybackActionMethod? = null,
    withPosition: Boolean = false,
    extraLabel: String? = null,
): AnalyticsPropsMoments {

    val moment = type.moment
    val audioState = if (isMuted.currentValue() == true) AudioState.MUTE else AudioState.UNMUTE
    // The position is whatever indexOfOrNull returns for the current item in playlistItems. It
    // falls back to -1 when that call returns null, including when there is no current item.
    val currentMomentPos = playlistItems.indexOfOrNull(currentItem()) ?: -1
    // Duration comes from the moment's own data rather than from the player, unlike the ad
    // builder.
    val duration = moment.duration

    val position = if (withPosition) {
        currentPosition()
    } else {
        null
    }

    // Caption status is read from currentItem(), not from the type argument, and is null when
    // there is no current item.
    val topic = currentItem()?.let { item ->
        item.getCaptionStatus()
    }

    val props = if (FeatureFlags.isCustomDataEnabled()) moment.extraInfo else null

    // Entry and exit points are mapped through ExitTriggerMapper only when they were supplied.
    // Otherwise they stay null.
    return AnalyticsPropsMoments(
        playerId = playerId,
        momentId = moment.id,
        momentTitle = moment.title,
        currentMomentPos = currentMomentPos,
        navigationAction = navType,
        navigationDirection = direction,
        entryPoint = entry?.let { ExitTriggerMapper.toEntryPoint(it) },
        exitPoint = exitTrigger?.let { ExitTriggerMapper.toExitTrigger(it) },
        momentDuration = duration,
        momentExitTime = position,
        playbackActionMethod = method,
        audioState = audioState,
        playerIndex = playerIndex,
        customData = props,
        captionsAvailability = topic,
        extraLabel = extraLabel,
    )
}

/**
 * The arguments are passed by position: referring page id, widget type value (null when widgetType
 * is null), then source name.
 */
internal fun MomentsViewModel.createReferringProps(): AnalyticsPropsReferring {
    return AnalyticsPropsReferring(
        referringPageId(),
        widgetType?.value,
        sourceName,
    )
}

/**
 * Only a moment item produces a playlist-exit event, carrying just the exit trigger and no exit
 * time. Ads and other items post nothing.
 */
internal fun MomentsViewModel.postPlaylistExitEvent(exitTrigger: ExitTrigger) {
    val currentItem = currentItem()?.playable

    if (currentItem is PlayableItem.MomentPlayable) {

        val moments = createIxneRenProps(
            type = currentItem,
            exitTrigger = exitTrigger,
        )
        postMomentEvent(EventActionName.MOMENTS_PLAYLIST_EXIT, moments)
    }
}

/**
 * Treats the exit as manual navigation in the given direction. Moments report their exit time, and
 * ads report both exit time and duration.
 */
internal fun MomentsViewModel.postNavigationExitEvent(navigationDirection: EventNavigationDirection) {
    val currentItem = currentItem()?.playable

    if (currentItem is PlayableItem.MomentPlayable) {

        val moments = createIxneRenProps(
            type = currentItem,
            navType = EventNavigationType.MANUAL,
            direction = navigationDirection,
            withPosition = true,
        )
        postMomentEvent(EventActionName.MOMENT_EXIT, moments)

    } else if (currentItem is PlayableItem.AdPlayable) {

        val ad = createIxneRenAdProps(
            adPlayable = currentItem,
            withPosition = true,
            withDuration = true,
        )
        postAdEvent(EventActionName.AD_EXIT, ad)

    }
}

/**
 * For a moment, the analytics event is posted first and the OnMomentStart delegate event is
 * dispatched second.
 */
internal fun MomentsViewModel.trackPlayStart() {
    val currentItem = currentItem()?.playable

    when (currentItem) {
        is PlayableItem.MomentPlayable -> {
            val moments = createIxneRenProps(
                type = currentItem,
                entry = entryPoint?.entry,
            )

            postMomentEvent(EventActionName.MOMENT_START, moments)
            // The id is read again from currentItem() rather than from the captured playable. If
            // it is null, the dispatch is skipped while the MOMENT_START event is still posted.
            currentItem()?.id?.let {
                BlazePlayerEventDispatcher.dispatch(
                    entryId(),
                    BlazePlayerType.MOMENTS,
                    BlazePlayerEvent.OnMomentStart(OnMomentStartParams(it)),
                    playerDelegate,
                )
            }
        }

        is PlayableItem.AdPlayable -> {

            // The native ad view and the AD_VIEW event are recorded only when playerIndex is 0.
            // For any other index, an ad start posts nothing.
            if (playerIndex == 0) {
                customNativeAdTracker.trackView(currentItem.ad)

                val ad = createIxneRenAdProps(
                    adPlayable = currentItem,
                )
                postAdEvent(EventActionName.AD_VIEW, ad)
            }
        }

        else -> return
    }
}

/**
 * Handles a user pause press. For a moment, the PLAYBACK_PAUSE moment event is always posted, and
 * a second PLAYBACK_PAUSE interaction event follows only when the moment has an interaction.
 */
internal fun MomentsViewModel.trackPause() {
    val currentItem = currentItem()?.playable

    when (currentItem) {
        is PlayableItem.MomentPlayable -> {
            val moments = createIxneRenProps(
                type = currentItem,
                method = PlaybackActionMethod.PRESS,
            )
            postMomentEvent(EventActionName.PLAYBACK_PAUSE, moments)

            if (currentItem.moment.interaction != null) {
                val pressPauseInteraction = createMomentPlayerInteractionProps(
                    type = currentItem,
                    method = PlaybackActionMethod.PRESS,
                )
                postInteractionEvent(EventActionName.PLAYBACK_PAUSE, pressPauseInteraction)
            }
        }

        is PlayableItem.AdPlayable -> {

            // The custom native ad tracker is told about the pause before the analytics event is
            // built and posted.
            customNativeAdTracker.trackPause()

            val ad = createIxneRenAdProps(
                adPlayable = currentItem,
                method = PlaybackActionMethod.PRESS,
            )

            postAdEvent(EventActionName.AD_PLAYBACK_PAUSE, ad)
        }

        else -> return
    }
}

/**
 * Mirrors trackPause for a play press, posting PLAYBACK_PLAY for moments and AD_PLAYBACK_PLAY for
 * ads.
 */
internal fun MomentsViewModel.trackPlay() {
    val currentItem = currentItem()?.playable

    when (currentItem) {
        is PlayableItem.MomentPlayable -> {
            val moments = createIxneRenProps(
                type = currentItem,
                method = PlaybackActionMethod.PRESS,
            )
            postMomentEvent(EventActionName.PLAYBACK_PLAY, moments)

            if (currentItem.moment.interaction != null) {
                val pressPlayInteraction = createMomentPlayerInteractionProps(
                    type = currentItem,
                    method = PlaybackActionMethod.PRESS,
                )
                postInteractionEvent(EventActionName.PLAYBACK_PLAY, pressPlayInteraction)
            }
        }

        is PlayableItem.AdPlayable -> {

            // For ads, a play press is reported to the native tracker as a resume before
            // AD_PLAYBACK_PLAY is posted.
            customNativeAdTracker.trackResume()

            val ad = createIxneRenAdProps(
                adPlayable = currentItem,
                method = PlaybackActionMethod.PRESS,
            )

            postAdEvent(EventActionName.AD_PLAYBACK_PLAY, ad)
        }

        else -> return
    }
}
