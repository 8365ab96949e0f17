/*
 * Sets the CTA state from a force-hide request, then swaps in an overlay state built from the
 * request's CTA and seekbar flags and the last-video flag, and finally schedules CTA dismissal for
 * the current item.
 */
package app.dispatch4

import app.dispatch4.VideosPlayerViewModel.OverlayRequest.ForceHideOverlay
import app.overlay.OverlayState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Updates the CTA and overlay state, then schedules the CTA dismissal.
 */
internal suspend fun ctaVisibilityCoroutine(viewModel: VideosPlayerViewModel, overlay: ForceHideOverlay) {
    val overlayState: MutableStateFlow<OverlayState>  = viewModel.overlayStateFlow
    var value: OverlayState
    var nextState: OverlayState
    // The loop retries until compareAndSet succeeds, so a concurrent overlay change is recomputed
    // instead of overwritten. setCtaState runs again on each retry.
    do {
        value = overlayState.value
        viewModel.setCtaState(if (overlay.shouldShowCta) CtaState.CTA_VISIBLE else CtaState.CTA_DISMISSED)
        val showCta = overlay.shouldShowCta
        val showSeekbar = overlay.shouldShowSeekbar
        val lastVideoFinished = viewModel.isLastVideoFinished()
        nextState = OverlayState(false, showCta, showSeekbar, lastVideoFinished)
    } while (!overlayState.compareAndSet(value, nextState))
    val item = viewModel.currentItem()
    viewModel.dismissCtaAfterDelay(item)
}
