/*
 * Follows a notification tap through the trampoline activity that routes it. With a demo carousel
 * push, the tap intent held by the shown notification's content PendingIntent opens
 * DemoPushSDKActivity, which starts DemoCarouselActivity with the same push id and posts a
 * NOTIFICATION_TAPPED event carrying the push title on the analytics bus. With no network and an
 * OPEN_URL tap, the activity finishes without starting anything.
 */
package com.selvario.pushsdk.appcomponents

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.selvario.pushsdk.R
import com.selvario.pushsdk.awaitMain
import com.selvario.pushsdk.business.NotificationPendingIntentProvider
import com.selvario.pushsdk.business.PushAnalyticsEventBus
import com.selvario.pushsdk.showDemoCarousel
import com.selvario.pushsdk.business.data.EventType
import com.selvario.pushsdk.SdkTest
import com.selvario.pushsdk.startSdkKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DemoPushSDKActivityTest : SdkTest() {

    @Test
    fun tappingADemoCarouselNotificationOpensTheDemoCarouselAndReportsTheTap() {
        startSdkKoin(app, "http://localhost/v1/")
        showDemoCarousel("d-1", "Demo grid", images = 1)
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications.single()
        // savedIntent is the Intent wrapped by the notification's content PendingIntent, which is
        // exactly what a tap would deliver.
        val tap = shadowOf(shown.notification.contentIntent).savedIntent
        assertEquals(DemoPushSDKActivity::class.java.name, tap.component!!.className)

        val demo = Robolectric.buildActivity(DemoPushSDKActivity::class.java, tap).setup().get()
        val next = shadowOf(demo).nextStartedActivity
        assertEquals(DemoCarouselActivity::class.java.name, next.component!!.className)
        // The push id is forwarded unchanged, so the carousel can load the same stored push.
        assertEquals(shown.tag, next.getStringExtra("NotificationPendingIntent.EventPushId"))
        val bus = KoinJavaComponent.get<PushAnalyticsEventBus>(PushAnalyticsEventBus::class.java)
        // The event is posted asynchronously, so the test waits until the bus value shows the tap.
        awaitMain { bus.pushEventData.value?.eventType == EventType.NOTIFICATION_TAPPED }
        assertEquals("Demo grid", bus.pushEventData.value!!.title)

        // Starting the carousel from the forwarded intent shows that the intent is enough for it
        // to find its images.
        val carousel = Robolectric.buildActivity(DemoCarouselActivity::class.java, next).setup().get()
        awaitMain { carousel.findViewById<ViewPager2>(R.id.pager).adapter != null }
    }

    @Test
    fun tappingAUrlNotificationWhileOfflineOpensNothing() {
        startSdkKoin(app, "http://localhost/v1/")
        // With no active network info, the device counts as offline.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        // This tap is built by hand and uses the same extra keys the SDK puts in its pending
        // intents; the type is sent as the enum's ordinal.
        val tap = Intent(app, DemoPushSDKActivity::class.java)
            .putExtra("NotificationPendingIntent.EventPushId", "u-1")
            .putExtra("NotificationPendingIntent.Url", "https://example.org/news")
            .putExtra("NotificationPendingIntent.IntentType", NotificationPendingIntentProvider.Type.OPEN_URL.ordinal)

        val demo = Robolectric.buildActivity(DemoPushSDKActivity::class.java, tap).setup().get()
        // Runs any work the activity posted during setup before its state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(demo.isFinishing)
        // Nothing is started, not even a browser for the URL.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
