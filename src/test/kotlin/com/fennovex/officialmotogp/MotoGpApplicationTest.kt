package com.fennovex.officialmotogp

import android.app.NotificationManager
import androidx.lifecycle.ProcessLifecycleOwner
import app.alarm.EventAlarmHandler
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
}
