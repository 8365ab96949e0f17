/*
 * Collects the view model's loadState with collectLatest into a LoadStateCollector built with this
 * fragment and null, so handling of an older value is cancelled once a newer one arrives.
 */
package app.player.ui2

import app.dispatch4.VideosPlayerViewModel
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ViewModelFlowCollector(val player: VideosPlayerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val fragment = this.player
        (fragment.viewModel as VideosPlayerViewModel)
            .loadState
            .collectLatest(LoadStateCollector(fragment, null))
    }
}
