/*
 * Handles one overlay request for the view model by cancelling whatever job is pending in
 * owner.scheduledJob and, for each of the three request kinds, launching a replacement coroutine
 * that it stores back there. A force-hide request runs on the IO scope and passes the request on
 * to its coroutine. A show request runs on the main scope. The default scope refreshes the
 * controls on IO.
 */
package app.dispatch4

import app.dispatch4.VideosPlayerViewModel.OverlayRequest
import app.dispatch4.VideosPlayerViewModel.OverlayRequest.ForceHideOverlay
import app.dispatch4.VideosPlayerViewModel.OverlayRequest.ShowOverlay
import app.sdk.internal.CoroutineUtils

class PlayerStateHandler(
    private val owner: VideosPlayerViewModel,
    private val state: OverlayRequest
) {
    fun handle() {
        // Cancelling first means a new request always supersedes the pending one, even when no
        // branch below matches and nothing new is launched.
        owner.scheduledJob?.cancel()
        when (state) {
            is ForceHideOverlay -> {
                owner.scheduledJob?.cancel()
                // The request itself is handed to the coroutine, so it can act on the
                // ForceHideOverlay data.
                owner.scheduledJob = CoroutineUtils.safeViewModelScopeIO(
                    owner,
                    block = CtaVisibilityCoroutine(owner, state)
                )
            }

            is ShowOverlay -> {
                // Only the log flag is taken from the request; the rest of the show request is not
                // passed on.
                val shouldLogAction = state.shouldLogAction
                // This coroutine is stored in scheduledJob, so later requests can cancel
                // it.
                owner.scheduledJob = CoroutineUtils.safeViewModelScopeMain(
                    owner,
                    block = ShowCtaVisibleCoroutine(owner, shouldLogAction)
                )
            }

            is DefaultScope -> {
                owner.scheduledJob?.cancel()
                owner.scheduledJob = CoroutineUtils.safeViewModelScopeIO(
                    owner,
                    block = RefreshControlsCoroutine(owner)
                )
            }
        }
    }
}
