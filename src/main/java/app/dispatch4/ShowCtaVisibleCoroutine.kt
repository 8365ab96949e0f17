/*
 * Shows the call to action. It may post a CTA_VISIBLE analytics event, sets the CTA state to
 * visible, turns on the library and CTA flags in the overlay state, and requests ShowCtaOverlay
 * when the media holder is ready.
 */
package app.dispatch4

import com.ixsafen.fenrinex.analytics.enums.EventActionName
import kotlinx.coroutines.flow.update
import playlist.PlayableItem

internal class ShowCtaVisibleCoroutine(
    private val player: VideosPlayerViewModel,
    private val showCta: Boolean,
) {
    suspend fun run() {
        // The event is allowed only when the CTA has no state yet or was triggered. After one run
        // the state is CTA_VISIBLE, so a repeat run posts nothing.
        val analytics = when (player.ctaState) {
            null -> true
            CtaState.CTA_VISIBLE -> false
            CtaState.CTA_TRIGGERED -> true
            CtaState.CTA_DISMISSED -> false
        }

        if (showCta && player.isPlayerReady() && analytics) {
            val options = player.currentMomentsItem()
            // Only a video playable provides the props for the event, so a missing item or another
            // playable type skips it.
            val video = options?.playable as? PlayableItem.VideoPlayable
            if (video != null) {
                VideoAnalyticsEvents.postVideoEvent(
                    player,
                    EventActionName.CTA_VISIBLE,
                    VideoAnalyticsEvents.createVideosPlayerProps(player, video)
                )
            }
        }

        // The overlay update does not depend on showCta or readiness; only the analytics event
        // does.
        player.overlayStateFlow.update { previous ->
            player.setCtaState(CtaState.CTA_VISIBLE)
            previous.copy(
                isLibraryVisible = true,
                showCta = true,
                isCtaVisible = true,
                showReplay = player.isLastVideoFinished()
            )
        }

        if (player.mediaHolder?.isReady() == true) {
            player.requestOverlay(ShowCtaOverlay)
        }
    }
}
