/*
 * Returns the player view model to portrait: both orientation fields become PORTRAIT, viewingMode
 * becomes IMMERSIVE_OFF, and the fragment's immersive controller, when present, is given
 * setImmersive(true).
 */
package app.player.ui2

import app.dispatch4.PlayerViewingMode
import app.dispatch4.VideosPlayerViewModel
import com.ixsafen.fenrinex.analytics.enums.BlazeAnalyticsOrientation
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerFragment

// Returns the player from immersive mode to portrait.
class ExitImmersiveModeJob(val player: VideosPlayerFragment) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val fragment = this.player
        val binding = fragment.viewPager
        val viewModel = fragment.viewModel as VideosPlayerViewModel
        val state = PlayerViewingMode.IMMERSIVE_OFF
        viewModel.reportedOrientation = BlazeAnalyticsOrientation.PORTRAIT
        // Both orientation fields are written before viewingMode changes, so code reacting to the
        // new mode reads PORTRAIT from them.
        viewModel.currentOrientation = BlazeAnalyticsOrientation.PORTRAIT
        viewModel.viewingMode.value = state
        val controller = fragment.immersiveController
        // Without a controller, only the view model changes.
        if (controller != null) {
            controller.setImmersive(true)
        }
    }
}
