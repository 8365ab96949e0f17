/*
 * Collects the view model's screen state while the screen is started, handing each value to a
 * ScreenState built for this screen.
 */
package app.player.ui2

import androidx.lifecycle.Lifecycle
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Binds screen-level UI transitions.
 */
class ScreenStartCollector(
    private val screen: VideosPlayerFragment
) {
    suspend fun collect() {
        screen.repeatOnLifecycle(Lifecycle.State.STARTED) {
            screen.viewModel.screenState.collectLatest(ScreenState(screen))
        }
    }
}
