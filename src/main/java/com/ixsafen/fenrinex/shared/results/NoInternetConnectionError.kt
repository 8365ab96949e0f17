/*
 * Initialization-domain error with code 1105 for initialization attempted without an available
 * internet connection. ErrorInfo carries a short message.
 */
package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

class NoInternetConnectionError : SdkError(
    1105,
    domain = ErrorDomain.INITIALIZATION,
    reason = ErrorReason.NO_INTERNET_CONNECTION,
    details = "SDK Initialization operation requires an internet connection which is not available",
    null,
), ErrorInfo {
    override var message: String = "No internet connection"
    override val isRecoverable: Boolean = true
}
