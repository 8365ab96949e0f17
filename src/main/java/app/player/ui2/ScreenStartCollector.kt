package app.player.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView
import kotlinx.coroutines.flow.collectLatest

/**
 * Binds screen-level UI transitions.
 */
class ScreenStartCollector(
    private val screen: VideosPlayerView
) {
    suspend fun collect() {
        // Re-collects on each start; a newer state cancels an unfinished ScreenState run.
        screen.repeatOnLifecycle(Lifecycle.State.STARTED) {
            screen.viewModel.screenState.collectLatest(ScreenState(screen))
        }
    }
}
