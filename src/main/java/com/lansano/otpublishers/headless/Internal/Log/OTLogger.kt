package com.lansano.otpublishers.headless.Internal.Log

import android.util.Log

/** The consent SDK's log: every message goes to the platform log under the given level and tag. */
object OTLogger {
    @JvmStatic
    fun log(level: Int, tag: String?, message: String?) {
        Log.println(level.coerceIn(Log.VERBOSE, Log.ASSERT), tag ?: "OneTrust", message ?: "")
    }
}
