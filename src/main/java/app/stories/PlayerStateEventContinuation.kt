/*
 * Reacts to one player state change for the stories fragment. Nothing runs until the fragment is
 * ready. After that, the buffering spinner on the current pager page is toggled and the state
 * picks a follow-up. Expiry exits, playing or paused resets the page's player view, and completion
 * reports ad completion and then moves on. Leaving fullscreen either restores playback or ends it,
 * depending on whether the playback context is still active.
 */
package app.stories

import com.ixsafen.fenrinex.ads.custom_native.BlazeGoogleCustomNativeAdsHandler
import com.ixsafen.fenrinex.ads.custom_native.models.BlazeTrackingPixel
import com.ixsafen.fenrinex.shared.FenriNex
import playlist.ExitTrigger
import playlist.PlayableItem
import app.sdk.internal.isPlaybackContextActive
import gh.PlayerState
import player.NavigationDirection
import player.PlayerUiAction
import stories.player.StoryPlayerViewModel
import app.ui.helpers.ViewUtils

suspend fun playerStateEventContinuation(
    playerFragment: StoriesFragment,
    state: PlayerState,
) {
    val binding = playerFragment.binding

    // The early return comes before every other step, so states that arrive while the fragment is
    // not ready are ignored, not deferred.
    if (!playerFragment.isReady()) return

    playerFragment.adapter?.setProgressBarVisible(
        index = binding.viewPager.currentItem,
        isVisible = state == PlayerState.STATE_BUFFERING,
    )

    when (state) {
        PlayerState.STATE_READY -> Unit
        PlayerState.STATE_IDLE -> Unit
        PlayerState.STATE_ERROR -> Unit
        PlayerState.STATE_EXPIRED -> {
            playerFragment.onExitTrigger(ExitTrigger.ASSETS_EXPIRY)
        }
        PlayerState.STATE_PLAYING -> {
            playerFragment.adapter?.resetPlayerView(binding.viewPager.currentItem)
        }
        PlayerState.STATE_PAUSED -> {
            playerFragment.adapter?.resetPlayerView(binding.viewPager.currentItem)
        }
        PlayerState.STATE_COMPLETED -> {
            val viewModel = playerFragment.viewModel as StoryPlayerViewModel
            // Ad completion is reported only when the current playable is an ad and a current
            // custom native ad exists; the pixel is sent only if one is found for
            // AD_PAGE_COMPLETE.
            if (viewModel.currentPlayable()?.playableItem is PlayableItem.AdPlayable) {
                val customNativeAds = viewModel.customNativeAds
                val currentAd = customNativeAds.currentAd
                if (currentAd != null) {
                    customNativeAds.findTrackingPixel(BlazeTrackingPixel.PixelAdsEvents.AD_PAGE_COMPLETE)?.let {
                        customNativeAds.sendTrackingPixel(it)
                    }
                    FenriNex.googleCustomNativeAdsHandler?.onAdEvent(
                        BlazeGoogleCustomNativeAdsHandler.EventType.AD_PAGE_COMPLETE,
                        currentAd,
                    )
                }
            }

            // Check if the accessibility touch exploration is active before moving to the next item
            if (FenriNex.application?.let { ViewUtils.isTouchExplorationActive(it) } == true) return
            // Runs for every completed item, ad or not, unless touch exploration is active, in
            // which case the user stays on the finished item.
            viewModel.handleNavigation(NavigationDirection.NEXT)
        }
        PlayerState.STATE_BUFFERING -> Unit
        PlayerState.STATE_EXIT_FULLSCREEN -> {
            val context = playerFragment.context

            // Without a context, this state does nothing at all.
            if (context != null) {
                if (!context.isPlaybackContextActive()) {
                    playerFragment.adapter?.resetPlayerView(binding.viewPager.currentItem)
                    val viewModel = playerFragment.viewModel as StoryPlayerViewModel
                    // getAndSet(false) reads and clears the flag in one atomic step, so a pending
                    // restore is posted once and a later exit posts false.
                    viewModel.playbackRestoreState.post(viewModel.playbackRestorePending.getAndSet(false))
                    viewModel.sendUiAction(PlayerUiAction)
                } else {
                    (playerFragment.viewModel as StoryPlayerViewModel).onPlaybackEnded()
                }
            }
        }
    }
}
