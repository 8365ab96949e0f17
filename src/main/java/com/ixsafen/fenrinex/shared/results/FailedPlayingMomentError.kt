package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

/**
 * The entry point failed to play the moment content.
 */
public class FailedPlayingMomentError :
    SdkError(
        errorCode = 1404,
        domain = ErrorDomain.ENTRY_POINT,
        reason = ErrorReason.FAILED_PLAYING_MOMENT,
        details = "Failed to play the moment content",
    ),
    ErrorInfo {
    /**
     * Code 1404 sits beside story 1403 and video 1405 in the entry-point range.
     */
    override var message: String = "Failed to play moment"
    override val isRecoverable: Boolean = true
}
