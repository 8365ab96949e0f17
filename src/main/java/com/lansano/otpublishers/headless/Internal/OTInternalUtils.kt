package com.lansano.otpublishers.headless.Internal

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.res.Configuration
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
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

    /** A TV or a tablet (smallest width 600dp): its screens inflate through the SDK's AppCompat theme. */
    @JvmStatic
    fun isTvOrTablet(context: Context): Boolean =
        isTvDevice(context) || context.resources.configuration.smallestScreenWidthDp >= 600

    /** Opens [url] in the app that views it (a browser). */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The parameters that the SDK was started with (none: the defaults). */
    @JvmStatic
    fun getSDKParams(context: Context): OTSdkParams = OTPublishersHeadlessSDK.sdkParams ?: OTSdkParams()
}
