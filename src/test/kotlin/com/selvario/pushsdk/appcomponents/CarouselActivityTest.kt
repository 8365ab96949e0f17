package com.selvario.pushsdk.appcomponents

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.selvario.pushsdk.R
import com.selvario.pushsdk.awaitMain
import com.selvario.pushsdk.business.PushRepository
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
class CarouselActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun carouselScreenPagesThroughTheStoredImages() {
        startSdkKoin(app, "http://localhost/v1/")
        val payload = """{"notification":{"id":"c-2","title":"Grid","message":"Swipe the grid","type":"CAROUSEL","ttl":60,
            "contents":[{"id":"a","name":"a","mediaType":"IMAGE","presentation":"CAROUSEL","defaultContent":true,"downloadUrl":"http://localhost/a.png","sortOrder":0,"options":{"buttons":[{"url":"https://example.org/a"}]}},
                        {"id":"b","name":"b","mediaType":"IMAGE","presentation":"CAROUSEL","defaultContent":false,"downloadUrl":"http://localhost/b.png","sortOrder":1,"options":{"buttons":[{"url":"https://example.org/b"}]}}],
            "personalisation":[],"time":0},"inApp":null,"renderOptions":null,"geofence":null}"""
        runBlocking {
            KoinJavaComponent.get<PushRepository>(PushRepository::class.java)
                .handleOfflinePushMessage(mapOf("root" to payload, "PSDKDemoNotification" to "1"))
        }
        val pushId = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications.single().tag

        val intent = Intent(app, CarouselActivity::class.java).putExtra("NotificationPendingIntent.EventPushId", pushId)
        val activity = Robolectric.buildActivity(CarouselActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        awaitMain { pager.adapter != null }
        // the pager wraps round: any position shows one of the stored images
        assertEquals(Int.MAX_VALUE, pager.adapter!!.itemCount)

        activity.findViewById<android.view.View>(R.id.rightButton).performClick()
        awaitMain { pager.currentItem == 1 }
        activity.close()
        assertEquals(true, activity.isFinishing)
    }
}
