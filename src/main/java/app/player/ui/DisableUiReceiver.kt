/*
 * Receives a broadcast and, only when its action matches the disable string, sets the controller's
 * interaction state to InteractionDisabled and calls setPlayPermission with CtaFitLayoutListener
 * and true. A null intent or any other action does nothing, and throwables go to the global
 * catcher.
 */
package app.player.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixsafen.fenrinex.shared.FenriNex
import playlist.CtaFitLayoutListener
import playlist.InteractionDisabled

class DisableUiReceiver(private val presenter: PlayerController) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            if (intent?.action == "disable_ui_interaction_and_block_player_play_permission") {
                presenter.setInteractionState(InteractionDisabled)
                presenter.setPlayPermission(CtaFitLayoutListener, true)
            }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }
}
