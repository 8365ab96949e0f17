package com.lansano.otpublishers.headless.Internal

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Small checks that the consent SDK's screens and parsers share. */
object OTInternalUtils {
    /** True for null, "" and the text "null" that JSON optString gives for a null value. */
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty() || value == "null"

    /** A TV (leanback) device: its screens inflate through an AppCompat theme of the SDK's own. */
    @JvmStatic
    fun isTvDevice(context: Context): Boolean =
        (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?)?.currentModeType ==
            Configuration.UI_MODE_TYPE_TELEVISION

    /** The consent date as shown in the preference centre, in [zone]; with [withTime] it has the hour. */
    @JvmStatic
    fun formatTimestamp(millis: Long, withTime: Boolean, zone: TimeZone): String =
        SimpleDateFormat(if (withTime) "MM/dd/yyyy HH:mm" else "MM/dd/yyyy", Locale.US)
            .apply { timeZone = zone }.format(Date(millis))
}
