/*
 * Timber debug tree that logs every priority and prefixes each tag with PushSDK:.
 */
package com.selvario.pushsdk.common

import timber.log.Timber

internal object InternalDebugTree : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // A null tag yields PushSDK:null.
        super.log(priority, "PushSDK:$tag", message, t)
    }

}
