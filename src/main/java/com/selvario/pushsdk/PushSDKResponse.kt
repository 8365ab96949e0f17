package com.selvario.pushsdk

/**
 * The outcome of an SDK call that completes later.
 */
interface PushSDKResponse<T> {
    fun onSuccess(result: T)
    fun onError(throwable: Throwable)
}
