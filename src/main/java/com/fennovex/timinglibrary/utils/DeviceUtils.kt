/*
 * Reports whether total RAM reaches a threshold, with the result cached after the first check, and
 * whether the tablet resource flag is set.
 */
package com.fennovex.timinglibrary.utils

import android.app.ActivityManager
import android.content.Context
import com.fennovex.timinglibrary.R

object DeviceUtils {

    // if device ram >= 1.5 g
    private const val MIN_AMOUNT_RAM_FOR_FAST_DEVICES = 1536

    /**
     * Null until the first isDeviceFast call, then holds that call's result.
     */
    private var isDeviceFast: Boolean? = null

    fun isDeviceFast(context: Context): Boolean {
        isDeviceFast?.let {
            return it
        }

        val memInfo = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).apply {
            getMemoryInfo(memInfo)
        }
        // 1536 × 1024 × 1024 gives 1,610,612,736 bytes, which is compared with the device's total
        // memory.
        val minAmountBytes: Long = MIN_AMOUNT_RAM_FOR_FAST_DEVICES * 1024L * 1024L
        val result = memInfo.totalMem >= minAmountBytes
        isDeviceFast = result
        return result
    }

    fun isDeviceTablet(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.isTablet)
    }
}
