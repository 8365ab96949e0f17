/*
 * Schedules the autoplay flag through view.runWhenState at Lifecycle.State.STARTED, via a new
 * ApplyControlsStateAction per invocation.
 */
package app.player.ui2

import androidx.lifecycle.Lifecycle
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView

internal class StartedControlsLauncher(
    private val view: VideosPlayerView,
    private val enabled: Boolean,
) : suspend () -> Unit {

    override suspend fun invoke() {
        view.runWhenState(Lifecycle.State.STARTED, ApplyControlsStateAction(view, enabled))
    }
}
