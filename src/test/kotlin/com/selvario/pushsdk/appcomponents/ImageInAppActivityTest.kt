/*
 * Checks that an image in-app message aligned to TOP is laid out at the top of the screen, shows
 * its image with a close button, and finishes when that button is tapped. The image is a bundled
 * drawable addressed by an android.resource URI, so loading it needs no network.
 */
package com.selvario.pushsdk.appcomponents

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.selvario.pushsdk.R
import com.selvario.pushsdk.awaitMain
import com.selvario.pushsdk.SdkTest
import com.selvario.pushsdk.startSdkKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageInAppActivityTest : SdkTest() {

    @Test
    fun imageInAppIsShownAtTheTopWithACloseButtonThatEndsIt() {
        startSdkKoin(app, "http://localhost/v1/")
        val image = "android.resource://${app.packageName}/${R.drawable.amp_image_three}"
        // The message reaches the activity as JSON in the InAppData extra.
        val intent = Intent(app, ImageInAppActivity::class.java)
            .putExtra("InAppData", """{"id":"im-1","type":"IMAGE","alignment":"TOP","downloadUrl":"$image"}""")
        val activity = Robolectric.buildActivity(ImageInAppActivity::class.java, intent).setup().get()

        val layout = activity.findViewById<View>(R.id.layout).layoutParams as RelativeLayout.LayoutParams
        // RelativeLayout.TRUE in ALIGN_PARENT_TOP means the TOP alignment turned into that layout
        // rule.
        assertEquals(RelativeLayout.TRUE, layout.rules[RelativeLayout.ALIGN_PARENT_TOP])
        val close = activity.findViewById<View>(R.id.close)
        // The close button appears only after loading completes, so the test waits for it and then
        // checks the image.
        awaitMain { close.visibility == View.VISIBLE }
        assertNotNull(activity.findViewById<ImageView>(R.id.image).drawable)

        close.performClick()
        // Finishing is awaited because the click may take effect on a later looper pass.
        awaitMain { activity.isFinishing }
    }
}
