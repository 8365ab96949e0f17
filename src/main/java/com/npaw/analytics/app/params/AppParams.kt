/*
 * Exposes device and app-context values as parameter getters, each tagged with a key and a
 * priority. The values come from the supplied analytics options and the Android context.
 */
package com.npaw.analytics.app.params

import android.content.Context
import com.npaw.core.data.DeviceInfo
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.util.Utils
import com.npaw.shared.core.params.Param
import org.json.JSONException

class AppParams(
    private val analyticsOptions: AnalyticsOptions,
    private val context: Context
) {

    @Param(key = "deviceInfo", priority = 9)
    @Throws(JSONException::class)
    fun getDeviceInfoString(): String {
        // Builds a device description from the configured options and serializes it to a JSON
        // string; serialization can throw JSONException.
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

    /**
     * Value is the application name looked up through the context.
     */
    @Param(key = "navContext", priority = 10)
    fun getNavContext() = Utils.getApplicationName(context)
}
