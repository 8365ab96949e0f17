package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

/**
 * A universal link could not be handled due to a service error.
 */
public class FailedHandlingUniversalLinkError :
    SdkError(
        errorCode = 1702,
        domain = ErrorDomain.UNIVERSAL_LINK,
        reason = ErrorReason.FAILED_HANDLING_UNIVERSAL_LINK,
        details = "Failed to handle the universal link due to service error",
    ),
    ErrorInfo {
    /**
     * Omits the service-error detail that details carries. Declared var, so it can be
     * reassigned.
     */
    override var message: String = "Failed to handle universal link"
    override val isRecoverable: Boolean = true
}
