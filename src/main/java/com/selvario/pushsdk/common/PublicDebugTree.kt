/*
 * Timber debug tree that drops VERBOSE and DEBUG messages and prefixes tags with PushSDK:.
 */
package com.selvario.pushsdk.common

import android.util.Log
import timber.log.Timber

internal object PublicDebugTree : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Log.INFO is 4, so INFO, WARN, ERROR and ASSERT pass.
        if(priority < Log.INFO) return

        super.log(priority, "PushSDK:$tag", message, t)
    }

}
