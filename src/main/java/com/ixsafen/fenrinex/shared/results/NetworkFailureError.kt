/*
 * Initialization-domain error with code 1101 for a network connection failure during SDK
 * initialization. ErrorInfo carries a short message and the recoverable flag.
 */
package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

class NetworkFailureError : SdkError(
    1101,
    domain = ErrorDomain.INITIALIZATION,
    reason = ErrorReason.NETWORK_FAILURE,
    details = "Failed to establish network connection during SDK initialization",
    null,
), ErrorInfo {
    override var message: String = "Network failure during initialization"
    override val isRecoverable: Boolean = true
}
