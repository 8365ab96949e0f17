package com.lokalise.sdk.utils

import android.util.Log

/** Where a log line comes from; each kind has its own tag. */
internal enum class LogType { SDK, LOKALISE_SQLITE }

internal object Logger {
    fun printDebug(type: LogType, message: String) {
        Log.d("Lokalise_${type.name}", message)
    }
}
