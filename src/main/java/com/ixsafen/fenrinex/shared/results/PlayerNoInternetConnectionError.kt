package com.ixsafen.fenrinex.shared.results

import app.error.ErrorInfo

/**
 * A player operation requires an internet connection, which is not available.
 */
public class PlayerNoInternetConnectionError :
    SdkError(
        errorCode = 1505,
        domain = ErrorDomain.PLAYER,
        reason = ErrorReason.NO_INTERNET_CONNECTION,
        details = "Player operation requires an internet connection which is not available",
    ),
    ErrorInfo {
    /**
     * Shorter than details above. Being a var, it can be reassigned after the error is
     * created.
     */
    override var message: String = "No internet connection"
    override val isRecoverable: Boolean = true
}
