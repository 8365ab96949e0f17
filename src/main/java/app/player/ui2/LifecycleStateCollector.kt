/*
 * Collects the view model's playerEvents only while the player's lifecycle is at least STARTED,
 * and hands each event to a PlayerEventCollector for the same player.
 */
package app.player.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.dispatch4.VideosPlayerViewModel
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView

class LifecycleStateCollector(private val player: VideosPlayerView) {
    /**
     * Suspends while collecting, and flowWithLifecycle restarts collection each time the lifecycle
     * returns to STARTED.
     */
    suspend operator fun invoke() {
        (player.viewModel as VideosPlayerViewModel).playerEvents
            .flowWithLifecycle(player.lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(PlayerEventCollector(player))
    }
}
