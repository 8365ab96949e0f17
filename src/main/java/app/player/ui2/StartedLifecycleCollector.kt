/*
 * Passes ViewModelFlowCollector to the fragment's repeatOnLifecycle with the STARTED state, so
 * load-state collection is tied to that state.
 */
package app.player.ui2

import androidx.lifecycle.Lifecycle
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerFragment

class StartedLifecycleCollector(val player: VideosPlayerFragment) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val state = Lifecycle.State.STARTED
        val collector = ViewModelFlowCollector(player)
        player.repeatOnLifecycle(state, collector)
    }
}
