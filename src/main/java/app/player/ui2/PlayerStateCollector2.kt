/*
 * Reacts to each playback state: ReadyToPrepareUI makes the player build its UI for the playable
 * it carries, while Initial and ReadyToPlay do nothing.
 */
package app.player.ui2

import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView
import player.PlaybackState

class PlayerStateCollector2(
    private val player: VideosPlayerView,
) {
    suspend fun invoke(it: PlaybackState) {
        when (it) {
            is PlaybackState.ReadyToPrepareUI -> {
                // The smart cast to ReadyToPrepareUI is what makes playable readable here.
                player.prepareUi(it.playable)
            }

            is PlaybackState.Initial,
            is PlaybackState.ReadyToPlay,
            -> {
            }
        }
    }
}
