/*
 * Hands the player view a UserInteractionCollector to run under the STARTED lifecycle state
 * through the view's collectOnLifecycle.
 */
package app.player.ui2

import androidx.lifecycle.Lifecycle
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView

class LifecycleStartedAction(
    private val view: VideosPlayerView,
) {
    suspend fun invoke() {
        val state = Lifecycle.State.STARTED
        val collector = UserInteractionCollector(view)
        view.collectOnLifecycle(state, collector)
    }
}
