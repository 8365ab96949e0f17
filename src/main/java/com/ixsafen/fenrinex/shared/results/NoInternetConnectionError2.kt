package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

/**
 * A player operation requires an internet connection, which is not available.
 */
public class NoInternetConnectionError2 :
    SdkError(
        errorCode = 1505,
        domain = ErrorDomain.PLAYER,
        reason = ErrorReason.NO_INTERNET_CONNECTION,
        extraMessage = "Player operation requires an internet connection which is not available",
    ),
    ErrorInfo {
    /**
     * Shorter than extraMessage above. Being a var, it can be reassigned after the error is
     * created.
     */
    override var message: String = "No internet connection"
    override val retryable: Boolean = true
}
