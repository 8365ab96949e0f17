package com.fennovex.officialmotogp.common_domain

/**
 * What a use case of the readable screens answers: [Success] with its data, or [Failure] with the
 * [ErrorType] that tells what went wrong.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Failure(val error: ErrorType) : Result<Nothing>()
}

/** The data of a [Result.Success], null for a failure. */
fun <T> Result<T>.dataOrNull(): T? = data()

/** The data of a [Result.Success]; null for a failure or for no result. */
fun <T> Result<T>?.data(): T? = (this as? Result.Success)?.data

/** The error of a [Result.Failure]; null for a success or for no result. */
fun Result<*>?.error(): ErrorType? = (this as? Result.Failure)?.error

val Result<*>.isFailure: Boolean get() = this is Result.Failure
