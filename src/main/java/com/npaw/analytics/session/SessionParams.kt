/*
 * Supplies three session values through getters tagged with a Param key and priority: a JSON
 * string describing the device built from the options and context, the default locale as a tag,
 * and the application name. Each getter recomputes its value on every read, because nothing here
 * is cached.
 */
package com.npaw.analytics.session

import android.content.Context

import com.npaw.core.data.DeviceInfo
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.util.Utils
import com.npaw.shared.core.params.Param

import java.util.Locale

import org.json.JSONException

class SessionParams(
    private val analyticsOptions: AnalyticsOptions,
    private val context: Context
) {

    @get:Param(
        key = "deviceInfo",
        priority = 9
    )
    val deviceInfoString: String
        /**
         * The builder's mapToJSONString call can fail with JSONException, which this declaration
         * passes on to callers.
         */
        @Throws(JSONException::class)
        get() {
            return DeviceInfo.Builder()
                .setDeviceBrand(analyticsOptions.deviceBrand)
                .setDeviceModel(analyticsOptions.deviceModel)
                .setDeviceType(analyticsOptions.deviceType, context)
                .setDeviceCode(analyticsOptions.deviceCode)
                .setDeviceOsName(analyticsOptions.deviceOsName)
                .setDeviceOsVersion(analyticsOptions.deviceOsVersion)
                .build()
                .mapToJSONString()
        }

    @get:Param(
        key = "language",
        priority = 9
    )
    val language: String?
        get() = Locale.getDefault().toString().replace('_', '-')

    @get:Param(
        key = "navContext",
        priority = 10
    )
    val navContext: String?
        get() = Utils.getApplicationName(context)
}
