/*
 * Receives a broadcast and, only when its action matches the enable string, sets the controller's
 * interaction state to InteractionEnabled and calls setPlayPermission with CampaignHolder and
 * true. A null intent or another action does nothing, and throwables go to the global catcher.
 */
package app.player.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixsafen.fenrinex.shared.FenriNex
import playlist.CampaignHolder
import playlist.InteractionEnabled

class EnableUiReceiver(private val presenter: PlayerController) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            if (intent?.action == "enable_ui_interaction_and_allow_player_play_permission") {
                presenter.setInteractionState(InteractionEnabled)
                presenter.setPlayPermission(CampaignHolder, true)
            }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }
}
