/*
 * Leveled logging with a message-plus-arguments form and a throwable form for each of d, e, i, v
 * and w; init takes the debug and internal flags.
 */
package com.selvario.pushsdk.common

internal interface Logging {
    fun d(message: String, vararg args: Any)
    fun e(message: String, vararg args: Any)
    fun i(message: String, vararg args: Any)
    fun v(message: String, vararg args: Any)
    fun w(message: String, vararg args: Any)
    fun d(throwable: Throwable)
    fun e(throwable: Throwable)
    fun i(throwable: Throwable)
    fun v(throwable: Throwable)
    fun w(throwable: Throwable)
    fun init(isDebug: Boolean, isInternal: Boolean)
}
