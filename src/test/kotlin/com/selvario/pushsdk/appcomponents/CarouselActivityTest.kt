/*
 * Checks that the carousel screen opened for a stored demo push shows its images in a wrapping
 * pager and steps forward on the right arrow. The push is shown through showDemoCarousel, and the
 * tag of the notification it produces serves as the push id that the activity reads from its
 * intent.
 */
package com.selvario.pushsdk.appcomponents

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.selvario.pushsdk.R
import com.selvario.pushsdk.awaitMain
import com.selvario.pushsdk.showDemoCarousel
import com.selvario.pushsdk.SdkTest
import com.selvario.pushsdk.startSdkKoin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CarouselActivityTest : SdkTest() {

    @Test
    fun carouselScreenPagesThroughTheStoredImages() {
        startSdkKoin(app, "http://localhost/v1/")
        showDemoCarousel("c-2", "Grid", images = 2)
        // single requires exactly one active notification, and its tag is the id under which the
        // push was stored.
        val pushId = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications.single().tag

        val intent = Intent(app, CarouselActivity::class.java).putExtra("NotificationPendingIntent.EventPushId", pushId)
        // setup drives the activity through create, start and resume, so its views exist by the
        // next line.
        val activity = Robolectric.buildActivity(CarouselActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        // The adapter is set after the stored images load, so the test waits for it.
        awaitMain { pager.adapter != null }
        // the pager wraps round: any position shows one of the stored images
        assertEquals(Int.MAX_VALUE, pager.adapter!!.itemCount)

        activity.findViewById<android.view.View>(R.id.rightButton).performClick()
        // The first click moves the pager from 0 to 1.
        awaitMain { pager.currentItem == 1 }
        activity.close()
        assertEquals(true, activity.isFinishing)
    }
}
