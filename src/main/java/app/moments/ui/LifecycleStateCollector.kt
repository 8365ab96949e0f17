/*
 * Turns each player state from the view model into UI or playback actions while the fragment's
 * view lifecycle is at least STARTED. collectLatest cancels the handling of an earlier state when
 * a newer one arrives, so only the latest state is acted on in full. The current pager item's
 * loading indicator follows buffering, and the other states map to pausing, ad reporting, exiting,
 * hiding backgrounds or resetting.
 */
package app.moments.ui

import androidx.lifecycle.Lifecycle
import app.sdk.internal.ActivityUtils
import com.ixsafen.fenrinex.ads.custom_native.BlazeGoogleCustomNativeAdsHandler
import com.ixsafen.fenrinex.ads.custom_native.models.BlazeTrackingPixel
import com.ixsafen.fenrinex.shared.FenriNex
import kotlinx.coroutines.flow.collectLatest
import playback.PlayerState
import playlist.ExitTrigger
import playlist.PlayableContent
import player.PlayerUiAction

internal suspend fun MomentsFragment.LifecycleStateCollector() {
    repeatOnViewLifecycle(Lifecycle.State.STARTED) {
        viewModel.playerState.collectLatest { playerState ->
            if (isPlayerAttached()) {
                // Only STATE_BUFFERING shows the loader, so any later state, such as PLAY after
                // BUFFERING, hides it again.
                adapter?.setLoadingVisible(binding.viewPager.currentItem, playerState == PlayerState.STATE_BUFFERING)
            }

            when (playerState) {
                // These states need nothing beyond the loader update above.
                PlayerState.STATE_NULL, PlayerState.STATE_PLAY, PlayerState.STATE_BUFFERING -> Unit
                PlayerState.STATE_PAUSE -> pausePlayback()
                PlayerState.STATE_ENDED -> {
                    // Reports the completed ad page to the tracking pixel and to the ads handler
                    val momentsViewModel = viewModel
                    // The completion is reported only when the current item is an ad and
                    // adPagePosition is 0.
                    if (momentsViewModel.currentItem()?.content is PlayableContent.Ad && momentsViewModel.adPagePosition == 0) {
                        val adsTracker = momentsViewModel.customNativeAdsTracker
                        val adModel = adsTracker.b
                        // With no ad model, nothing is reported; the pixel result is passed on
                        // only when it is non-null.
                        if (adModel != null) {
                            adsTracker.a(BlazeTrackingPixel.PixelAdsEvents.AD_PAGE_COMPLETE)?.let { adsTracker.e(it) }
                            FenriNex.googleCustomNativeAdsHandler?.onAdEvent(
                                BlazeGoogleCustomNativeAdsHandler.EventType.AD_PAGE_COMPLETE,
                                adModel
                            )
                        }
                    }
                }
                PlayerState.STATE_ASSETS_EXPIRED -> exit(ExitTrigger.ASSETS_EXPIRY)
                PlayerState.STATE_MEDIA_SHOWN -> adapter?.hideBackground(binding.viewPager.currentItem)
                PlayerState.STATE_MEDIA_ENDED -> adapter?.hideBackground(binding.viewPager.currentItem)
                PlayerState.STATE_ACTIVITY_RECREATED -> {
                    context?.let {
                        // If the activity is dead, the pending reset is consumed and RESET is
                        // sent; if it is alive, only the ads are refreshed.
                        if (!ActivityUtils.isActivityAlive(it)) {
                            adapter?.hideBackground(binding.viewPager.currentItem)
                            // getAndSet(false) reads and clears the flag in one step, so a pending
                            // reset is applied once.
                            viewModel.resetFlag.value = viewModel.pendingReset.getAndSet(false)
                            viewModel.sendAction(PlayerUiAction.RESET)
                        } else {
                            viewModel.refreshAds()
                        }
                    }
                }
            }
        }
    }
}
