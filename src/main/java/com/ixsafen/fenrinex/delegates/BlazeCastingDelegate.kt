package com.ixsafen.fenrinex.delegates

import androidx.annotation.Keep
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType

/**
 * Provides methods for managing Blaze player casting events
 */
@Keep
interface BlazeCastingDelegate {
    /**
     * Used to notify when casting state changes inside Blaze Player.
     *
     * @param playerType The type of the player associated with the casting state change.
     * @param sourceId The source ID related to the casting state change. This is optional and can be null if not applicable.
     * @param newState The new casting state as defined by a BlazeCastingState.
     */
    fun onCastingStateChanged(playerType: BlazePlayerType, sourceId: String?, newState: BlazeCastingState)
}
