/*
 * Emits the dismiss-moments-player action on the shared player event flow.
 */
package app.videos

import app.player.PlayerAction
import com.ixsafen.fenrinex.shared.FenriNex

internal suspend fun collectDismissPlayer() {
    FenriNex.dismissPlayerEventFlow.emit(PlayerAction.DISMISS_MOMENTS_PLAYER)
}
