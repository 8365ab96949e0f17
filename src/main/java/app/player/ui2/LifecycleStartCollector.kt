/*
 * Collects the view model's UI events while the screen is started, passing each one to an
 * EventQueue made for that screen.
 */
package app.player.ui2

import androidx.lifecycle.Lifecycle
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Handles player UI events.
 */
class LifecycleStartCollector(
    private val screen: VideosPlayerFragment
) {
    suspend fun collect() {
        screen.repeatOnLifecycle(Lifecycle.State.STARTED) {
            screen.viewModel.uiEvents.collectLatest(EventQueue(screen))
        }
    }
}
