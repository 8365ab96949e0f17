package com.ixsafen.fenrinex.shared.results

import androidx.annotation.Keep

/**
 * What the SDK hands to a completion block or a delegate: the value of an operation, or the
 * error that stopped it.
 */
@Keep
sealed class BlazeResult<out T> {
    @Keep
    data class Success<out T>(val value: T) : BlazeResult<T>()

    @Keep
    data class Error(
        val domain: ErrorDomain? = null,
        val reason: ErrorReason? = null,
        val message: String? = null,
        val cause: Throwable? = null,
        val errorCode: Int? = null,
    ) : BlazeResult<Nothing>()
}
