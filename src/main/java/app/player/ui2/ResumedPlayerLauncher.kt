/*
 * Hands a play-button update to view.runWhenState with Lifecycle.State.RESUMED, wrapping the given
 * state in a PlayerPositionAction built anew on each invocation.
 */
package app.player.ui2

import androidx.lifecycle.Lifecycle
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView
import player.PlayerPlayButtonState

internal class ResumedPlayerLauncher(
    private val view: VideosPlayerView,
    private val progress: PlayerPlayButtonState,
) : suspend () -> Unit {

    override suspend fun invoke() {
        view.runWhenState(Lifecycle.State.RESUMED, PlayerPositionAction(view, progress))
    }
}
