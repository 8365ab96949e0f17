/*
 * Passes ViewModelStateCollector2 to the fragment's repeatOnLifecycle with the STARTED state, so
 * overlay-state collection is tied to that state.
 */
package app.player.ui2

import androidx.lifecycle.Lifecycle
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerFragment

class StartedStateCollector(val player: VideosPlayerFragment) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val state = Lifecycle.State.STARTED
        val collector = ViewModelStateCollector2(player)
        player.repeatOnLifecycle(state, collector)
    }
}
