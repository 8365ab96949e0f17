/*
 * Reads the full screen size in pixels and orders it so the shorter side comes first. It returns
 * the size together with Build.MODEL and the release string.
 */
package com.selvario.pushsdk.business

import android.graphics.Point
import android.view.WindowManager
import com.selvario.pushsdk.datasource.network.entity.DeviceInfo

class DeviceInfoProviderImpl(
    private val windowManager: WindowManager
) : DeviceInfoProvider {

    override suspend fun get(): DeviceInfo {
        // API 30 and above use maximumWindowMetrics bounds. Older versions use getRealSize, which
        // does not subtract system bars.
        var sizes = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            val width = windowManager.maximumWindowMetrics.bounds.width()
            val height = windowManager.maximumWindowMetrics.bounds.height()
            Pair(width, height)
        } else {
            val size = Point()
            windowManager.defaultDisplay.getRealSize(size)
            Pair(size.x, size.y)
        }

        // Make sure width <= height
        sizes = if (sizes.first > sizes.second) {
            Pair(sizes.second, sizes.first)
        } else {
            sizes
        }

        return DeviceInfo(
            screenX = sizes.first,
            screenY = sizes.second,
            modelIdentifier = android.os.Build.MODEL,
            version = android.os.Build.VERSION.RELEASE
        )
    }
}
