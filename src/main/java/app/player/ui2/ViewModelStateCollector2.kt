/*
 * Collects the view model's overlayState with collectLatest into a PlaybackStateCollector for this
 * fragment, so handling of an older state is cancelled once a newer one arrives.
 */
package app.player.ui2

import app.dispatch4.VideosPlayerViewModel
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ViewModelStateCollector2(val player: VideosPlayerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val fragment = this.player
        (fragment.viewModel as VideosPlayerViewModel)
            .overlayState
            .collectLatest(PlaybackStateCollector(fragment))
    }
}
