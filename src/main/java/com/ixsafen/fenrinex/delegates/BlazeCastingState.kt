package com.ixsafen.fenrinex.delegates

import androidx.annotation.Keep

/**
 * Possible casting states of the Blaze Player.
 */
@Keep
enum class BlazeCastingState {
    /**
     * Delegates receive these values through onCastingStateChanged.
     */
    ON,
    OFF,
}
