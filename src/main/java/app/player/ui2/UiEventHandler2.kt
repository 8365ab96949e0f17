/*
 * Dispatches one UI callback value by kind. Kind 0 and any kind above 3 launch coroutines on the
 * fragment. Kind 1 clears the pending event and pauses with the overlay reason. Kind 2 restarts
 * through the start listener with an external trigger. Kind 3 pauses and opens a share chooser.
 */
package app.player.ui2

import app.dispatch4.VideosPlayerViewModel
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerFragment
import playlist.OverlayPauseReason
import playlist.SharePauseReason
import playlist.StartTrigger
import player.PlayerPlayButtonState

// Handles the player's UI callbacks; kind selects which callback this instance serves.
class UiEventHandler2(
    val kind: Int,
    val player: VideosPlayerFragment,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val booleanValue = value as Boolean
                player.launchCoroutine(StartedControlsLauncher(player, booleanValue))
            }
            1 -> {
                // The value is unused, but a non-Boolean value still makes this cast throw.
                value as Boolean
                val viewModel = player.viewModel as VideosPlayerViewModel
                viewModel.pendingEvent.set(null)
                viewModel.pausePlayback(OverlayPauseReason, false)
            }
            2 -> {
                value as Boolean
                val startParams = (player.viewModel as VideosPlayerViewModel).startParams
                // Nothing happens when startParams is null or no start listener is set.
                if (startParams != null) {
                    val newStartTrigger = StartTrigger.EXTERNAL
                    val params = startParams.copy()
                    // Only the copy gets the EXTERNAL trigger; the view model's own startParams
                    // object is left as it was.
                    params.startTrigger = newStartTrigger
                    player.startListener?.invoke(params)
                }
            }
            3 -> {
                val link = value as String?
                if (link != null) {
                    player.pausePlayback(SharePauseReason, false)
                    val videoId = player.currentVideo.id.toString()
                    player.invokeShareChooser(
                        link,
                        extras = mapOf("videoId" to videoId, "link text" to link),
                    )
                }
            }
            else -> {
                // Any kind outside 0 to 3 lands here, so the value must be a
                // PlayerPlayButtonState.
                val playButtonState = value as PlayerPlayButtonState
                player.launchCoroutine(ResumedPlayerLauncher(player, playButtonState))
            }
        }
    }
}
