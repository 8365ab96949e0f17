package com.selvario.pushsdk.common

/**
 * A generic class that holds a value with its loading status.
 */
internal sealed class DataState<out R> {
    data class Success<out T>(val data: T) : DataState<T>()
    data class Error(val exception: Throwable) : DataState<Nothing>()
    /**
     * Error and Loading carry Nothing, so they fit any DataState<R>.
     */
    object Loading : DataState<Nothing>()
}
