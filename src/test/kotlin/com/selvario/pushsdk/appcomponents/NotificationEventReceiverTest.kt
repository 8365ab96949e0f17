package com.selvario.pushsdk.appcomponents

import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.gson.Gson
import com.selvario.pushsdk.R
import com.selvario.pushsdk.awaitMain
import com.selvario.pushsdk.business.NotificationPendingIntentProvider
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.datasource.network.entity.Notification
import com.selvario.pushsdk.startSdkKoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationEventReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    private fun shownImageColour(): Int {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        val view = shown.bigContentView.apply(app, FrameLayout(app))
        val bitmap = (view.findViewById<ImageView>(R.id.carouselImageView).drawable as BitmapDrawable).bitmap
        return bitmap.getPixel(0, 0)
    }

    @Test
    fun carouselArrowShowsTheNextImageInTheSameNotification() {
        startSdkKoin(app, "http://localhost/v1/")
        val payload = """{"notification":{"id":"c-1","title":"Grid","message":"Swipe the grid","type":"CAROUSEL","ttl":60,
            "contents":[{"id":"a","name":"a","mediaType":"IMAGE","presentation":"CAROUSEL","defaultContent":true,"downloadUrl":"http://localhost/a.png","sortOrder":0,"options":{"buttons":[{"url":"https://example.org/a"}]}},
                        {"id":"b","name":"b","mediaType":"IMAGE","presentation":"CAROUSEL","defaultContent":false,"downloadUrl":"http://localhost/b.png","sortOrder":1,"options":{"buttons":[{"url":"https://example.org/b"}]}}],
            "personalisation":[],"time":0},"inApp":null,"renderOptions":null,"geofence":null}"""
        val repository = KoinJavaComponent.get<PushRepository>(PushRepository::class.java)
        runBlocking { repository.handleOfflinePushMessage(mapOf("root" to payload, "PSDKDemoNotification" to "1")) }
        assertEquals(Color.rgb(200, 40, 40), shownImageColour())

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).activeNotifications.single()
        val id = shown.id
        val notification = Gson().fromJson(payload, com.google.gson.JsonObject::class.java)
            .getAsJsonObject("notification").let { Gson().fromJson(it, Notification::class.java) }
            .apply { isDemo = true; this.id = shown.tag }
        val provider = KoinJavaComponent.get<NotificationPendingIntentProvider>(NotificationPendingIntentProvider::class.java)
        provider.getButtonPendingIntent(app, notification, id, 1).send()

        awaitMain { shownImageColour() == Color.rgb(40, 140, 60) }
        assertEquals(id to shown.tag, shadowOf(manager).activeNotifications.single().let { it.id to it.tag })
    }
}
