package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

/**
 * The external user ID could not be set due to a service error.
 */
public class FailedToSetExternalUserIdError :
    SdkError(
        errorCode = 1609,
        domain = ErrorDomain.USER_MANAGEMENT,
        reason = ErrorReason.FAILED_TO_SET_EXTERNAL_USER_ID,
        details = "Failed to set external user ID due to service error",
    ),
    ErrorInfo {
    /**
     * Shorter than details, which also names the service error. Declared var, so it can
     * change.
     */
    override var message: String = "Failed to set external user ID"
    override val isRecoverable: Boolean = true
}
