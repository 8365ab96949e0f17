/*
 * Passes ViewModelStateCollector, built with this fragment and null, to the fragment's
 * repeatOnLifecycle with the CREATED state.
 */
package app.player.ui2

import androidx.lifecycle.Lifecycle
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerFragment

class CreatedLifecycleCollector(val player: VideosPlayerFragment) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val state = Lifecycle.State.CREATED
        player.repeatOnLifecycle(state, ViewModelStateCollector(player, null))
    }
}
