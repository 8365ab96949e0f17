/*
 * Once registered, this callback is enabled from creation and sends each back press to the
 * activity's bindState as the dismiss-videos-player action.
 */
package app.player.ui2

import androidx.activity.OnBackPressedCallback
import app.player.PlayerAction
import app.player.ui.BasePlayerActivity

/** Back closes the videos player. */
class BackPressedCallback(private val activity: BasePlayerActivity<*>) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.bindState(PlayerAction.DISMISS_VIDEOS_PLAYER)
    }
}
