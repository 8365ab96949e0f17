/*
 * Puts the player view model into landscape immersive mode: both orientation fields become
 * LANDSCAPE, viewingMode becomes IMMERSIVE_ON, and the fragment's immersive controller, when
 * present, is given setImmersive(false).
 */
package app.player.ui2

import app.dispatch4.PlayerViewingMode
import app.dispatch4.VideosPlayerViewModel
import com.ixsafen.fenrinex.analytics.enums.BlazeAnalyticsOrientation
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerFragment

// Switches the player to immersive mode in landscape.
class EnterImmersiveModeJob(val player: VideosPlayerFragment) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val fragment = this.player
        val binding = fragment.viewPager
        val viewModel = fragment.viewModel as VideosPlayerViewModel
        val state = PlayerViewingMode.IMMERSIVE_ON
        viewModel.reportedOrientation = BlazeAnalyticsOrientation.LANDSCAPE
        // Both orientation fields are written before viewingMode changes, so code reacting to the
        // new mode reads LANDSCAPE from them.
        viewModel.currentOrientation = BlazeAnalyticsOrientation.LANDSCAPE
        viewModel.viewingMode.value = state
        val controller = fragment.immersiveController
        // Without a controller, only the view model changes.
        if (controller != null) {
            controller.setImmersive(false)
        }
    }
}
