/*
 * Checks DeviceUtils.isDeviceTablet under Robolectric's default screen and under one whose
 * smallest width is 600dp.
 */
package com.fennovex.timinglibrary.utils

import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DeviceUtilsTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun phoneIsNotTablet() {
        assertFalse(DeviceUtils.isDeviceTablet(context))
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun wideScreenIsTablet() {
        assertTrue(DeviceUtils.isDeviceTablet(context))
    }
}
