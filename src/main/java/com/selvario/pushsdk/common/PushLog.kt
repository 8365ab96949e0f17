/*
 * Logging facade that forwards every call to Timber, so nothing is written until init plants a
 * tree. Messages stay dropped when both init flags are false.
 */
package com.selvario.pushsdk.common

import timber.log.Timber

internal object PushLog : Logging {
    /**
     * The message is a format pattern and args fill it in inside Timber; with no args the message
     * is logged as it stands.
     */
    override fun d(message: String, vararg args: Any) {
        Timber.d(message, *args)
    }

    override fun e(message: String, vararg args: Any) {
        Timber.e(message, *args)
    }

    override fun i(message: String, vararg args: Any) {
        Timber.i(message, *args)
    }

    override fun v(message: String, vararg args: Any) {
        Timber.v(message, *args)
    }

    override fun w(message: String, vararg args: Any) {
        Timber.w(message, *args)
    }

    override fun d(throwable: Throwable) {
        Timber.d(throwable)
    }

    override fun e(throwable: Throwable) {
        Timber.e(throwable)
    }

    override fun i(throwable: Throwable) {
        Timber.i(throwable)
    }

    override fun v(throwable: Throwable) {
        Timber.v(throwable)
    }

    override fun w(throwable: Throwable) {
        Timber.w(throwable)
    }

    override fun init(isDebug: Boolean, isInternal: Boolean) {
        // isInternal takes precedence: init(true, true) plants InternalDebugTree with every
        // priority, while init(true, false) plants PublicDebugTree, which logs INFO and above.
        if (isDebug || isInternal) {
            val tree = if (isInternal) InternalDebugTree else PublicDebugTree
            Timber.plant(tree)
        }
    }

}
