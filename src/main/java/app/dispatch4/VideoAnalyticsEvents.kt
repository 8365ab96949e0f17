/*
 * Builds and posts video analytics events for the item a VideosPlayerViewModel currently shows.
 * Each report function returns early unless the current item's type is VideoPlayable. It then
 * builds props through createVideosPlayerProps from view model state such as mute, position, entry
 * point, seek fields and style config, and passes them to postVideoEvent, which adds referring
 * data and sends them to AnalyticsEventStore. Seek reports read seek fields that must already be
 * recorded on the view model.
 */
package app.dispatch4

import com.ixsafen.fenrinex.analytics.enums.AudioState
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.analytics.enums.EventCategoryType
import com.ixsafen.fenrinex.analytics.enums.EventStartTrigger
import com.ixsafen.fenrinex.analytics.enums.SeekDirection
import com.ixsafen.fenrinex.analytics.enums.SeekType
import com.ixsafen.fenrinex.analytics.models.AnalyticsCtaProps
import com.ixsafen.fenrinex.analytics.models.AnalyticsPlayerViewingTransitionState
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsReferring
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsVideos
import com.ixsafen.fenrinex.delegates.models.BlazePlayerEvent
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.delegates.models.OnVideoStartParams
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerCtaStyle
import app.delegates.BlazePlayerEventDispatcher
import app.sdk.internal.CoroutineUtils
import analytics.tracking.AnalyticsEventStore
import lookup.IndexLookup
import playlist.EntryPointType
import playlist.ExitTriggerMapper
import playlist.PlayableType.VideoPlayable
import playerstyle.PlayerStyleUtils
import time.TimeConversions

object VideoAnalyticsEvents {

    /**
     * Every event goes out under the VIDEO category, with referring id, widget type value (null
     * when no widget type is set) and widget session id read from the view model at call time.
     */
    fun postVideoEvent(
        viewModel: VideosPlayerViewModel,
        action: EventActionName,
        props: AnalyticsPropsVideos
    ) {
        AnalyticsEventStore.postEvent(
            action,
            EventCategoryType.VIDEO,
            AnalyticsPropsReferring(
                viewModel.referringId(),
                viewModel.widgetType?.value,
                viewModel.widgetSessionId
            ),
            videosProps = props,
        )
    }

    /**
     * The dispatch flag decides whether an OnVideoStart player event is also sent after the
     * analytics event; non-video items produce neither.
     */
    fun reportVideoStart(viewModel: VideosPlayerViewModel, dispatch: Boolean) {
        val current = viewModel.currentItem()
        val type = current?.type
        if (type !is VideoPlayable) return
        postVideoEvent(
            viewModel,
            EventActionName.VIDEO_START,
            createVideosPlayerProps(
                viewModel = viewModel,
                type = type,
            )
        )
        if (dispatch) {
            // The current item is read again here, and the dispatch is skipped when that item has
            // no id.
            viewModel.currentItem()?.id?.let { slideId ->
                BlazePlayerEventDispatcher.dispatchEvent(
                    viewModel.customId(),
                    BlazePlayerType.VIDEOS,
                    BlazePlayerEvent.OnVideoStart(OnVideoStartParams(slideId)),
                    viewModel.eventMode
                )
            }
        }
    }

    /**
     * The optional parameters default to null or false, so a plain start event leaves seek and
     * exit fields empty; millisecond inputs are converted to seconds through TimeConversions.
     */
    fun createVideosPlayerProps(
        viewModel: VideosPlayerViewModel,
        type: VideoPlayable,
        addExitTrigger: Boolean = false,
        seekType: SeekType? = null,
        seekFrom: Long? = null,
        seekTo: Long? = null,
        deltaTime: Long? = null,
        seekDirection: SeekDirection? = null,
        previousVideoPlayableId: String? = null,
        lastPlayerViewingMode: AnalyticsPlayerViewingTransitionState.PlayerViewingMode? = null
    ): AnalyticsPropsVideos {
        // Only an explicit true counts as muted; both false and null report UNMUTE.
        val audioState =
            if (viewModel.muteState.currentValue() == true) AudioState.MUTE else AudioState.UNMUTE
        val model = type.model
        val videoDurationS = model.c
        val elapsedS = TimeConversions.toSeconds(viewModel.currentPositionMs())
        // This field is filled from the model only while metadata reporting is enabled, otherwise
        // it stays null.
        val endoflistText = if (CoroutineUtils.isMetadataReportingEnabled()) model.p else null
        val lastPlayerViewingModeEvent = AnalyticsPlayerViewingTransitionState(
            viewModel.viewingMode,
            lastPlayerViewingMode
        )
        val entryPoint = viewModel.entryPoint
        // An exit reason is included only when the caller asks for it, as reportVideoEnd does, and
        // an entry point exists.
        val exitTrigger =
            if (addExitTrigger && entryPoint != null) entryPoint.exitReason else null
        // Each entry type maps one to one onto the start trigger of the same name; no entry point
        // gives a null start trigger.
        val startTrigger = when (entryPoint?.entryType) {
            EntryPointType.WIDGET -> EventStartTrigger.WIDGET
            EntryPointType.WIDGET_AUTO_PLAY -> EventStartTrigger.WIDGET_AUTO_PLAY
            EntryPointType.DEEPLINK -> EventStartTrigger.DEEPLINK
            EntryPointType.ENTRYPOINT -> EventStartTrigger.ENTRYPOINT
            EntryPointType.NOTIFICATION -> EventStartTrigger.NOTIFICATION
            EntryPointType.INLINE -> EventStartTrigger.INLINE
            null -> null
        }
        val sourceId = viewModel.sourcePlayer.value as String
        val playerVideoId = model.id
        val moment = model.title
        return AnalyticsPropsVideos(
            sourceId,
            playerVideoId,
            previousVideoPlayableId,
            moment,
            audioState,
            startTrigger,
            if (entryPoint != null) ExitTriggerMapper.toStartTrigger(entryPoint.startReason) else null,
            if (exitTrigger != null) ExitTriggerMapper.toExitTrigger(exitTrigger) else null,
            elapsedS.toDouble(),
            videoDurationS.toDouble(),
            seekType,
            if (seekFrom != null) TimeConversions.toSeconds(seekFrom) else null,
            if (seekTo != null) TimeConversions.toSeconds(seekTo) else null,
            if (deltaTime != null) TimeConversions.toSeconds(deltaTime) else null,
            seekDirection,
            viewModel.playerOrientation,
            viewModel.deviceOrientation,
            endoflistText,
            viewModel.playerStyleConfig?.let {
                // CTA props are null when there is no style config, no cta style or no visibility
                // setting; AlwaysVisible carries no seconds, while VisibleAfterOverlayHidden
                // carries its seconds as a Double.
                val ctaStyle = PlayerStyleUtils.toVideosPlayerStyle(it).cta ?: return@let null
                when (val visibility = ctaStyle.visibility ?: return@let null) {
                    BlazeVideosPlayerCtaStyle.BlazeCTAVisibility.AlwaysVisible -> AnalyticsCtaProps(
                        AnalyticsCtaProps.CtaConfigType.AlwaysVisible,
                        null
                    )

                    is BlazeVideosPlayerCtaStyle.BlazeCTAVisibility.VisibleAfterOverlayHidden -> AnalyticsCtaProps(
                        AnalyticsCtaProps.CtaConfigType.VisibleAfterOverlayHidden,
                        visibility.seconds.toDouble()
                    )
                }
            },
            lastPlayerViewingModeEvent
        )
    }

    /**
     * Reads seek type, direction and both positions from the view model, so they must be set
     * before this call.
     */
    fun reportSeek(viewModel: VideosPlayerViewModel) {
        val current = viewModel.currentItem()
        val type = current?.type
        if (type !is VideoPlayable) return

        val seekStartPos = viewModel.seekStartPosition
        // Duration is end minus start, so start 12000 and end 7000 give -5000; it is null when
        // either position is missing.
        val duration = if (seekStartPos != null) {
            viewModel.seekEndPosition?.minus(seekStartPos)
        } else null

        val videosProps = createVideosPlayerProps(
            viewModel = viewModel,
            type = type,
            seekType = viewModel.seekType,
            seekFrom = viewModel.seekStartPosition,
            seekTo = viewModel.seekEndPosition,
            // Either the absolute distance between start and end, or the fixed step for the direction.
            deltaTime = when (viewModel.seekType) {
                // A scrub reports the absolute distance, so the -5000 example becomes 5000 before
                // conversion to seconds.
                SeekType.SCRUB -> duration?.let { kotlin.math.abs(it) }
                // A skip reports the configured step for its direction instead; a missing
                // direction gives null.
                SeekType.SKIP -> when (viewModel.seekDirection) {
                    SeekDirection.FORWARD -> viewModel.forwardSeekAmount
                    SeekDirection.BACKWARD -> viewModel.backwardSeekAmount
                    else -> null
                }

                else -> null
            },
            seekDirection = viewModel.seekDirection
        )

        postVideoEvent(
            viewModel = viewModel,
            action = EventActionName.SEEK,
            props = videosProps
        )
    }

    /**
     * Sets addExitTrigger so the entry point's exit reason goes into the end event.
     */
    fun reportVideoEnd(viewModel: VideosPlayerViewModel) {
        val current = viewModel.currentItem()
        val type = current?.type
        if (type !is VideoPlayable) return
        // With five playables and the current one at index 3, the id of the item at index 4 is
        // reported; at index 4 getOrNull returns null, and an item not found also gives null.
        val currentIndex = IndexLookup.indexOfOrNull(viewModel.playables, viewModel.currentItem())
        val nextSlideModel =
            if (currentIndex != null) viewModel.playables.getOrNull(currentIndex + 1) else null
        postVideoEvent(
            viewModel,
            EventActionName.VIDEO_END,
            createVideosPlayerProps(
                viewModel = viewModel,
                type = type,
                addExitTrigger = true,
                previousVideoPlayableId = nextSlideModel?.id,
            )
        )
    }
}
