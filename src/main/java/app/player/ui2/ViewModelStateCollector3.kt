/*
 * Follows the view model's playbackState with collectLatest and forwards each state to one
 * PlayerStateCollector2. A newer state cancels unfinished handling of the previous one.
 */
package app.player.ui2

import app.dispatch4.VideosPlayerViewModel
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ViewModelStateCollector3(
    private val player: VideosPlayerView,
) {
    suspend fun invoke(it: CoroutineScope) {
        val currentVm = (player.viewModel as VideosPlayerViewModel)
        // Suspends for as long as playbackState keeps emitting.
        currentVm.playbackState.collectLatest(PlayerStateCollector2(player)::invoke)
    }
}
