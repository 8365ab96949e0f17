/*
 * Initialization-domain error with code 1106 for failing to fetch the application configuration
 * during initialization.
 */
package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo
import app.error.LoggableError
import com.ixsafen.fenrinex.logger.InternalErrorLogId

class InvalidAppConfigError : SdkError(
    1106,
    domain = ErrorDomain.INITIALIZATION,
    reason = ErrorReason.INVALID_APP_CONFIG,
    details = "Failed to retrieve application configuration during initialization",
    null,
), ErrorInfo, LoggableError {
    override var message: String = "Failed to fetch app configuration"
    override val isRecoverable: Boolean = true
    /**
     * This is the only error among these that also implements LoggableError, and this links it to
     * the INVALID_APP_CONFIG internal log id.
     */
    override val logId: InternalErrorLogId = InternalErrorLogId.INVALID_APP_CONFIG
}
