package com.fennovex.officialmotogp.common_domain

import app.orientation.mode.ErrorInfo

/** What went wrong in a request, as the screens tell it apart: the [ErrorInfo] that a failure carries. */
sealed interface ErrorType : ErrorInfo {
    /** Nothing more is known about the error. */
    data object Unknown : ErrorType

    /** The request failed in the usual way: no usable answer. */
    data object Default : ErrorType

    /** The server could not be reached or answered with an error. */
    data object Network : ErrorType

    /** The sign-in server refused the session's refresh token: the user must sign in again. */
    data object RefreshTokenInvalid : ErrorType
}
