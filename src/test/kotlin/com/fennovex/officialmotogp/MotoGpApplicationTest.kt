package com.fennovex.officialmotogp

import android.app.NotificationManager
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import app.alarm.EventAlarmHandler
import com.lansano.otpublishers.headless.startedSdk
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The manifest's Application: its onCreate fills it from the app's graph and starts what the app needs. */
@RunWith(RobolectricTestRunner::class)
class MotoGpApplicationTest {
    @Test
    fun applicationStartsThroughItsGraph() {
        val application = RuntimeEnvironment.getApplication() as MotoGpApplication
        val notifications = application.getSystemService(NotificationManager::class.java)
        // The graph's alarm handler made the channel that a rung session alarm is posted on.
        assertNotNull(notifications.getNotificationChannel(EventAlarmHandler.CHANNEL_ID))

        // The app comes to the foreground: the push service takes the device's language and whether
        // the system lets the app post notifications.
        OneSignal.User.pushSubscription.optOut()
        application.appStateObserver.onStart(ProcessLifecycleOwner.get())
        assertTrue(OneSignal.User.pushSubscription.optedIn)
        assertEquals("en", OneSignal.User.tags["app_language"])
        shadowOf(notifications).setNotificationsEnabled(false)
        application.appStateObserver.onStart(ProcessLifecycleOwner.get())
        assertFalse(OneSignal.User.pushSubscription.optedIn)
    }

    @Test
    fun pushFollowsTheConsentThatTheUserSaves() {
        val application = RuntimeEnvironment.getApplication() as MotoGpApplication
        StandInServer().start().use { server ->
            val sdk = startedSdk(application, server, """{"preferenceCenterData":{"groups":[{"groupId":"C0004",
                "groupName":"Push","status":"inactive","sdkIds":["ONETRUST_SDK_ID_1"]}]}}""")
            assertFalse(application.pushNotificationConfig.pushNotificationsEnabled.value)
            // The consent SDK's update broadcast reaches the application's consent receiver.
            sdk.saveConsent("Banner - Allow All")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(application.pushNotificationConfig.pushNotificationsEnabled.value)
            assertTrue(OneSignal.consentGiven)
            sdk.saveConsent("Banner - Reject All")
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(application.pushNotificationConfig.pushNotificationsEnabled.value)
            assertFalse(OneSignal.consentGiven)
        }
    }
}
