package app.player.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView

class StartedStateCollector(val player: VideosPlayerView) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val state = Lifecycle.State.STARTED
        val collector = ViewModelStateCollector2(player)
        // Overlay state is collected only while started; each restart begins a fresh collection.
        player.repeatOnLifecycle(state, collector)
    }
}
