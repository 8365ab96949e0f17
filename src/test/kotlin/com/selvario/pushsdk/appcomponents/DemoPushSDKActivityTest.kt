package com.selvario.pushsdk.appcomponents

import android.app.NotificationManager
import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import com.selvario.pushsdk.R
import com.selvario.pushsdk.awaitMain
import com.selvario.pushsdk.business.PushAnalyticsEventBus
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.business.data.EventType
import com.selvario.pushsdk.startSdkKoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DemoPushSDKActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun tappingADemoCarouselNotificationOpensTheDemoCarouselAndReportsTheTap() {
        startSdkKoin(app, "http://localhost/v1/")
        val payload = """{"notification":{"id":"d-1","title":"Demo grid","message":"Swipe","type":"CAROUSEL","ttl":60,
            "contents":[{"id":"a","name":"a","mediaType":"IMAGE","presentation":"CAROUSEL","defaultContent":true,"downloadUrl":"http://localhost/a.png","sortOrder":0,"options":{"buttons":[{"url":"https://example.org/a"}]}}],
            "personalisation":[],"time":0},"inApp":null,"renderOptions":null,"geofence":null}"""
        runBlocking {
            KoinJavaComponent.get<PushRepository>(PushRepository::class.java)
                .handleOfflinePushMessage(mapOf("root" to payload, "PSDKDemoNotification" to "1"))
        }
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications.single()
        val tap = shadowOf(shown.notification.contentIntent).savedIntent
        assertEquals(DemoPushSDKActivity::class.java.name, tap.component!!.className)

        val demo = Robolectric.buildActivity(DemoPushSDKActivity::class.java, tap).setup().get()
        val next = shadowOf(demo).nextStartedActivity
        assertEquals(DemoCarouselActivity::class.java.name, next.component!!.className)
        assertEquals(shown.tag, next.getStringExtra("NotificationPendingIntent.EventPushId"))
        val bus = KoinJavaComponent.get<PushAnalyticsEventBus>(PushAnalyticsEventBus::class.java)
        awaitMain { bus.pushEventData.value?.eventType == EventType.NOTIFICATION_TAPPED }
        assertEquals("Demo grid", bus.pushEventData.value!!.title)

        val carousel = Robolectric.buildActivity(DemoCarouselActivity::class.java, next).setup().get()
        awaitMain { carousel.findViewById<ViewPager2>(R.id.pager).adapter != null }
    }
}
