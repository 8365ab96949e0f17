/*
 * Starts the playing-state collection through view.runWhenState at Lifecycle.State.STARTED, using
 * ViewModelFlowCollector2.
 */
package app.player.ui2

import androidx.lifecycle.Lifecycle
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView

internal class StartedViewModelLauncher(
    private val view: VideosPlayerView,
) : suspend () -> Unit {

    override suspend fun invoke() {
        view.runWhenState(Lifecycle.State.STARTED, ViewModelFlowCollector2(view))
    }
}
