/*
 * Serves as one (Any?) -> Unit callback whose behaviour is fixed by the kind given at
 * construction. Kind 0 closes the share flow, kind 1 opens the share chooser for a link, and kind
 * 3 reports a completed screen to ad tracking and analytics. Kind 2 and the fallback branch start
 * lifecycle-bound launchers, one for a play button state and one for a Boolean flag. Each branch
 * casts the value to the type its kind expects, so a handler must only receive values of that
 * type.
 */
package app.moments.ui

import analytics.IxneRenAnalytics
import app.events.ScreenEvent
import com.ixsafen.fenrinex.ads.custom_native.BlazeGoogleCustomNativeAdsHandler
import com.ixsafen.fenrinex.ads.custom_native.models.BlazeTrackingPixel
import com.ixsafen.fenrinex.shared.FenriNex
import playlist.PlayableItem
import playlist.ShareDismissed
import playlist.ShareRequested
import player.PlayerPlayButtonState

internal class FragmentEventHandler(
    private val fragment: MomentsFragment,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * Any kind other than 0 to 3, including negative values, falls to the last branch and is
     * treated as a Boolean.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The Boolean is never read, but the cast still throws if the value is null or not
                // a Boolean.
                val typed1 = value as Boolean

                val fragment = this.fragment

                val viewModel = fragment.viewModel
                val pairEvent = null
                // The pending share event is cleared before the dismissal is recorded as a
                // ShareDismissed state update.
                viewModel.shareEvent.setValue(pairEvent)
                viewModel.updateState(ShareDismissed, false)
            }
            1 -> {
                val typed1 = value as String?

                val fragment = this.fragment
                // A null link is ignored, so no ShareRequested action is sent and no chooser
                // opens.
                if (typed1 != null) {
                    fragment.sendAction(ShareRequested, false)
                    val momentId = fragment.momentState.momentId.toString()
                    // The chooser gets the link plus two extras. For example, momentId 42 and link
                    // L give momentId=42 and "link text"=L.
                    fragment.invokeShareChooser(
                        typed1,
                        extraInfo = mapOf(
                                Pair("momentId", momentId),
                                Pair("link text", typed1)
                            )
                    )
                }
            }
            2 -> {
                val typed1 = value as PlayerPlayButtonState

                val fragment = this.fragment
                // Each call starts its own launch through launchInLifecycle and captures the
                // button state passed to that call.
                fragment.launchInLifecycle { ResumedLifecycleLauncher(fragment, typed1).launch() }
            }
            3 -> {
                val typed1 = value as ScreenEvent?

                val fragment = this.fragment
                // Only COMPLETED does any work; null and every other ScreenEvent fall to the empty
                // branch.
                when (typed1) {
                    ScreenEvent.COMPLETED -> {
                        val viewModel = fragment.viewModel
                        try {
                            val currentMoment = viewModel.currentMoment()
                            // The ad page-complete event is reported only before the first completion is counted
                            if (currentMoment?.playable is PlayableItem.AdPlayable && viewModel.adCompletions == 0) {
                                val nativeAds = viewModel.nativeAds
                                val nativeAd = nativeAds.adModel
                                // Without an ad model, neither the tracking pixel nor the Google
                                // handler event is sent.
                                if (nativeAd != null) {
                                    val pixel = nativeAds.trackingPixel(
                                        BlazeTrackingPixel.PixelAdsEvents.AD_PAGE_COMPLETE
                                    )
                                    // A missing pixel for this event skips only the pixel; the
                                    // handler event can still fire.
                                    if (pixel != null) {
                                        nativeAds.sendTrackingPixel(pixel)
                                    }
                                    val googleCustomNativeAdsHandler = FenriNex.googleCustomNativeAdsHandler
                                    if (googleCustomNativeAdsHandler != null) {
                                        val adPageComplete = BlazeGoogleCustomNativeAdsHandler.EventType.AD_PAGE_COMPLETE
                                        googleCustomNativeAdsHandler.onAdEvent(adPageComplete, nativeAd)
                                    }
                                }
                            }
                            // The counter rises on every COMPLETED, ad or not, so any earlier
                            // counted completion stops the ad event from firing.
                            viewModel.adCompletions = viewModel.adCompletions + 1
                            IxneRenAnalytics.trackPlayStart(viewModel)
                        } catch (e: Throwable) {
                            val globalThrowableCatcher = FenriNex.globalThrowableCatcher
                            globalThrowableCatcher.invoke(e, null)
                        }
                    }
                    else -> {

                    }
                }
            }
            else -> {
                // The fallback kind's Boolean is captured by ToggleLauncher, and each call starts
                // a separate launch.
                val typed1 = value as Boolean

                val fragment = this.fragment
                fragment.launchInLifecycle { ToggleLauncher(fragment, typed1).launch() }
            }
        }
    }
}
