/*
 * Initialization-domain error with code 1102 for an initialization attempt after the SDK has
 * already been initialized. It is still flagged as recoverable.
 */
package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

class SdkAlreadyInitializedError : SdkError(
    1102,
    domain = ErrorDomain.INITIALIZATION,
    reason = ErrorReason.SDK_ALREADY_INITIALIZED,
    details = "Attempted to initialize SDK when it's already been initialized",
    null,
), ErrorInfo {
    override var message: String = "SDK already initialized"
    override val isRecoverable: Boolean = true
}
