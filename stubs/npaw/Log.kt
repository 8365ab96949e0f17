// Stand-in for the NPAW SDK's logger (not served): one tagged logger per module over android.util.Log.
package com.npaw.shared.extensions

object Log {
    class Logger(private val tag: String) {
        fun debug(message: String) { android.util.Log.d(tag, message) }
        fun warn(message: String) { android.util.Log.w(tag, message) }
        fun error(message: String) { android.util.Log.e(tag, message) }
    }

    val core = Logger("NPAW-Core")
}
