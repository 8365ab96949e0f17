package com.ixsafen.fenrinex.delegates

import androidx.annotation.Keep
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType

/**
 * Provides methods for managing Blaze player PiP events
 */
@Keep
interface BlazePipDelegate {
    /**
     * Used to notify when PiP state changes inside Blaze Player.
     *
     * @param playerType The type of the player associated with the PiP state change.
     * @param sourceId The source ID related to the PiP state change. This is optional and can be null if not applicable.
     * @param newState The new PiP state as defined by a BlazePipState.
     */
    fun onPipStateChanged(playerType: BlazePlayerType, sourceId: String?, newState: BlazePipState)
}
