/*
 * Initialization-domain error with code 1100 for an invalid or malformed API key, still flagged as
 * recoverable through ErrorInfo.
 */
package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

class InvalidApiKeyError : SdkError(
    1100,
    domain = ErrorDomain.INITIALIZATION,
    reason = ErrorReason.INVALID_API_KEY,
    details = "The provided API key is invalid or malformed",
    null,
), ErrorInfo {
    override var message: String = "Invalid API key provided"
    override val isRecoverable: Boolean = true
}
