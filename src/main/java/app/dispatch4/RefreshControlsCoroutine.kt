/*
 * Waits likeTimeoutMillis, then hides the library and CTA in the overlay state and refreshes the
 * replay flag. It then passes the current moments item to dismissCtaAfterDelay.
 */
package app.dispatch4

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class RefreshControlsCoroutine(
    private val player: VideosPlayerViewModel,
) {
    suspend fun run() {
        // Because delay suspends, cancelling during the wait skips both the overlay update and the
        // dismissal.
        delay(player.likeTimeoutMillis)
        player.overlayStateFlow.update { previous ->
            previous.copy(
                isLibraryVisible = false,
                isCtaVisible = false,
                showReplay = player.isLastVideoFinished(),
            )
        }
        val moments = player.currentMomentsItem()
        VideosPlayerViewModel.dismissCtaAfterDelay(player, moments)
    }
}
