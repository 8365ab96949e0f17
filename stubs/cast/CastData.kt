// Stand-in for Google Cast's device and media data (not served; see framework/CastFramework.kt).
package com.google.android.gms.cast

import android.os.Bundle

class CastDevice(val friendlyName: String?)

class MediaInfo(val metadata: MediaMetadata?)

class MediaMetadata {
    private val values = Bundle()

    fun getString(key: String): String? = values.getString(key)

    fun getInt(key: String): Int = values.getInt(key)
}
