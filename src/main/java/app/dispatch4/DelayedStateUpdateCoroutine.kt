/*
 * After the double-tap window, toggles the overlay: it force-hides a shown overlay and otherwise
 * requests it.
 */
package app.dispatch4

import kotlinx.coroutines.delay

/**
 * Waits for the double-tap window, then requests the overlay.
 */
internal suspend fun delayedStateUpdateCoroutine(viewModel: VideosPlayerViewModel) {
    delay(viewModel.doubleTapWindowMillis)
    // The state is read after the delay, so changes made during the window count.
    val overlayState = viewModel.overlayStateFlow.value
    viewModel.requestOverlay(
        if (overlayState.isOverlayShown) VideosPlayerViewModel.OverlayRequest.ForceHideOverlay(true, false)
        else VideosPlayerViewModel.OverlayRequest.ShowOverlay(true)
    )
}
