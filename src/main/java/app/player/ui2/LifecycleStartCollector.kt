package app.player.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView
import kotlinx.coroutines.flow.collectLatest

/**
 * Handles player UI events.
 */
class LifecycleStartCollector(
    private val screen: VideosPlayerView
) {
    suspend fun collect() {
        // Runs only while STARTED; a newer event cancels handling of the previous one.
        screen.repeatOnLifecycle(Lifecycle.State.STARTED) {
            screen.viewModel.uiEvents.collectLatest(EventQueue(screen))
        }
    }
}
