package com.ixsafen.fenrinex.cast

import androidx.annotation.Keep
import casting.endCastSession
import com.ixsafen.fenrinex.delegates.BlazeCastingDelegate
import com.ixsafen.fenrinex.shared.FenriNex
import com.google.android.gms.cast.framework.CastContext

/**
 * The BlazeCastingManager class provides methods to manage and interact with a casting session.
 */
@Keep
@Suppress("unused")
class BlazeCastingManager {
    /**
     * Handles Blaze casting state change events.
     */
    var delegate: BlazeCastingDelegate? = null

    /**
     * Stops the active casting session.
     */
    fun stopActiveCastingSession() {
        try {
            // Does nothing when the SDK has no application set.
            FenriNex.application?.let {
                val castContext = CastContext.getSharedInstance(it)
                endCastSession(castContext)
            }
        } catch (e: Exception) {
            // Failures from getting the cast context or ending the session go to the SDK catcher
            // instead of reaching the caller.
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }
}
