/*
 * Applies the play button state given at construction to the fragment once it reaches RESUMED,
 * through the fragment's lifecycle launcher.
 */
package app.moments.ui

import androidx.lifecycle.Lifecycle
import player.PlayerPlayButtonState

class ResumedLifecycleLauncher(
    private val fragment: MomentsFragment,
    private val playButtonState: PlayerPlayButtonState
) {
    suspend fun invoke() {
        fragment.launchOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.updatePlayButton(playButtonState)
        }
    }
}
