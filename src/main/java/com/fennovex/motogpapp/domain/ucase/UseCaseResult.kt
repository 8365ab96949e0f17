package com.fennovex.motogpapp.domain.ucase

/**
 * What a use case hands its callback: the value it produced or the error it failed with.
 * Written from the view models that receive it (no file had it).
 */
sealed class UseCaseResult<out T, out E> {
    class UseCaseSuccess<out T>(val value: T) : UseCaseResult<T, Nothing>()

    class UseCaseFailure<out E>(val error: E) : UseCaseResult<Nothing, E>()
}
