/*
 * Checks that the carousel arrow on a notification changes the picture in place. A two-image demo
 * carousel is shown, the corner pixel of its expanded view identifies the image on display, and
 * sending the button pending intent built from the stored payload advances to the second image
 * while keeping the notification id and tag.
 */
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
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.datasource.network.entity.NotificationPayload
import com.selvario.pushsdk.showDemoCarousel
import com.selvario.pushsdk.SdkTest
import com.selvario.pushsdk.startSdkKoin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationEventReceiverTest : SdkTest() {

    /**
     * Inflates the single notification's expanded RemoteViews into a throwaway FrameLayout and
     * reads the pixel at (0, 0) of the carousel image.
     */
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
        showDemoCarousel("c-1", "Grid", images = 2)
        // This colour is what the first bundled image shows at that corner.
        assertEquals(Color.rgb(200, 40, 40), shownImageColour())

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).activeNotifications.single()
        val id = shown.id
        // the notification as the SDK stored it, with the id it was shown under
        val stored = runBlocking { KoinJavaComponent.get<NotificationDao>(NotificationDao::class.java).findNotificationById(shown.tag)!! }
        // The pending intent is built from the same parsed notification that the SDK stored.
        val notification = Gson().fromJson(stored.payload, NotificationPayload::class.java).notification
        val provider = KoinJavaComponent.get<NotificationPendingIntentProvider>(NotificationPendingIntentProvider::class.java)
        // Sending it directly stands for a tap on the arrow, with the id the notification was
        // shown under.
        provider.getButtonPendingIntent(app, notification, id, 1).send()

        // The view is rebuilt asynchronously, so the test waits for the second image's colour.
        awaitMain { shownImageColour() == Color.rgb(40, 140, 60) }
        // Same id and tag means the existing notification was replaced in place, not joined by a
        // second one.
        assertEquals(id to shown.tag, shadowOf(manager).activeNotifications.single().let { it.id to it.tag })
    }
}
