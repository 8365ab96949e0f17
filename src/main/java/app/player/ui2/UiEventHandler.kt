/*
 * Maps player events to screen calls; only FirstSlideState does work, telling the screen its first
 * slide is shown.
 */
package app.player.ui2

import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerFragment
import player.FirstSlideState
import player.PlayerEventBase
import player.ReadyState
import player.StartedState

/**
 * Processes state transitions for the full screen player.
 */
class UiEventHandler(
    private val screen: VideosPlayerFragment
) {
    suspend fun handle(event: PlayerEventBase) {
        when (event) {
            // StartedState and ReadyState are ignored.
            StartedState -> return
            ReadyState -> Unit
            FirstSlideState -> screen.onFirstSlideShown()
        }
    }
}
