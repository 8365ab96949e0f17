package com.ixsafen.fenrinex.delegates

import androidx.annotation.Keep
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType

/**
 * Delegate callback of a player shown inline (inside the app's screen): besides the source's
 * updates, it hears when that player is taken to full screen.
 */
@Keep
interface BlazePlayerInInlineDelegate : BlazePlayerSourceDelegate {
    fun onPlayerDidEnterFullScreen(playerType: BlazePlayerType, sourceId: String?)
}
