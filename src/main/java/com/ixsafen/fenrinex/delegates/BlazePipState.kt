package com.ixsafen.fenrinex.delegates

import androidx.annotation.Keep

/**
 * Possible PiP states of the Blaze Player.
 */
@Keep
enum class BlazePipState {
    /**
     * Delegates receive these values through onPipStateChanged.
     */
    ON,
    OFF,
}
