/*
 * Takes a standard in-app push from download to dismissal. PushMessageWorker fetches and stores
 * the payload, showInAppMessage starts StandardInAppActivity for the stored message, and the
 * activity shows an AlertDialog with the push's title and message and a negative button labelled
 * with closeLabel. Being shown marks the message as viewed in the database, and closing it
 * finishes the activity and leaves no pending in-app messages.
 */
package com.selvario.pushsdk.appcomponents

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.work.workDataOf
import com.google.gson.Gson
import com.selvario.pushsdk.awaitMain
import com.selvario.pushsdk.business.PushMessageWorker
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.SdkTest
import com.selvario.pushsdk.startSdkKoin
import com.selvario.pushsdk.workerParameters
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class InAppMessageTest : SdkTest() {

    @Test
    fun storedStandardInAppIsShownAsADialogAndMarkedViewed() {
        // The inApp block makes this push an in-app message with trigger APP_OPEN, and closeLabel
        // supplies the dialog's negative button text.
        server.give("/payload/ia-1", """{"notification":{"id":"ia-1","title":"Pole position","message":"Watch the qualifying",
            "type":"INAPP","ttl":60,"contents":[],"personalisation":[],"time":0},
            "inApp":{"type":"STANDARD","trigger":"APP_OPEN","closeLabel":"Later","contents":[]},"renderOptions":null,"geofence":null}""")
        server.give("POST /v1/notification/event", """{"eventId":"e-3"}""")
        startSdkKoin(app, server.url + "v1/")
        runBlocking {
            // The worker runs on the test thread here, since nothing in this path is awaited on
            // the main looper.
            PushMessageWorker(app, Gson(), 6, workerParameters(workDataOf("root" to server.url + "payload/ia-1"))).doWork()
        }
        Thread.sleep(5) // pending in-apps are those that started before now

        val repository = KoinJavaComponent.get<PushRepository>(PushRepository::class.java)
        // The null second argument is passed as is; the only check is that the stored message
        // leads to StandardInAppActivity being started.
        runBlocking { repository.showInAppMessage(app, null) }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(StandardInAppActivity::class.java.name, started.component!!.className)

        // Building the activity from the started intent shows the dialog for the same message.
        val activity = Robolectric.buildActivity(StandardInAppActivity::class.java, started).setup().get()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals("Watch the qualifying", shadowOf(dialog).message)
        assertEquals("Pole position", shadowOf(dialog).title)
        val dao = KoinJavaComponent.get<NotificationDao>(NotificationDao::class.java)
        // The viewed flag is written asynchronously, so the test polls the dao until it is set.
        awaitMain { runBlocking { dao.findInAppMessageById("ia-1")!!.isViewed } }

        val close = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("Later", close.text)
        close.performClick()
        awaitMain { activity.isFinishing }
        // After the close, the message no longer counts as pending.
        assertTrue(runBlocking { dao.getPendingInAppIds() }.isEmpty())
    }
}
