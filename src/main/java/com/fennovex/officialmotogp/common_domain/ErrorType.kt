package com.fennovex.officialmotogp.common_domain

import app.orientation.mode.ErrorInfo

/** Why a [Result] failed. */
sealed class ErrorType : ErrorInfo {
    /** The server could not be reached or answered with an error. */
    data object Network : ErrorType()

    /** The session's refresh token no longer works: the user must sign in again. */
    data object RefreshTokenInvalid : ErrorType()

    /** Any other failure. */
    data object Unknown : ErrorType()
}
