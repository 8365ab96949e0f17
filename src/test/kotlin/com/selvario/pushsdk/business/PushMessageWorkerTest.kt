/*
 * Exercises PushMessageWorker against the test server: it fetches a payload from the URL given in
 * the root input, shows the notification and reports a downloaded event. runWorker builds the
 * worker with a chosen attempt number and runs doWork on the test thread. The tests cover the
 * shown notification and its report, a repeat of an already stored push being refused,
 * personalised titles filled from values the app set, and the notification volume together with
 * the level saved by a carousel mute. Each test starts Koin against the server's /v1/ path after
 * stubbing the responses it needs.
 */
package com.selvario.pushsdk.business

import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.google.gson.Gson
import com.selvario.pushsdk.PushSDKResponse
import com.selvario.pushsdk.R
import com.selvario.pushsdk.appcomponents.PushSDKViewModel
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import org.koin.java.KoinJavaComponent
import com.selvario.pushsdk.SdkTest
import com.selvario.pushsdk.startSdkKoin
import com.selvario.pushsdk.workerParameters
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageWorkerTest : SdkTest() {

    /**
     * isDemo false keeps this a normal push, unlike the demo pushes shown by showDemoCarousel.
     */
    private fun payload(id: String) = """{"notification":{"id":"$id","title":"Race day","message":"Lights out at 14:00",
        "type":"STANDARD","ttl":60,"contents":[],"personalisation":[],"time":0,"isDemo":false},"inApp":null,"renderOptions":null,"geofence":null}"""

    /**
     * attempt is passed to workerParameters as runAttemptCount, which the worker can read.
     */
    private fun runWorker(attempt: Int = 0): ListenableWorker.Result = runBlocking {
        PushMessageWorker(app, Gson(), 6, workerParameters(workDataOf("root" to server.url + "payload/p-1"), attempt)).doWork()
    }

    @Test
    fun receivedPushIsFetchedShownAsANotificationAndReported() {
        server.give("/payload/p-1", payload("p-1"))
        server.give("POST /v1/notification/event", """{"eventId":"e-2"}""")
        startSdkKoin(app, server.url + "v1/")

        // Result.success() is compared by equality, which also requires empty output data.
        assertEquals(ListenableWorker.Result.success(), runWorker())

        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Race day", shown[0].extras.getString(android.app.Notification.EXTRA_TITLE))
        assertEquals("Lights out at 14:00", shown[0].extras.getString(android.app.Notification.EXTRA_TEXT))
        // The small icon is compared with R.drawable.ic_notification, which the existing comment
        // gives as PushTheme's default icon.
        assertEquals(R.drawable.ic_notification, shown[0].smallIcon.resId) // PushTheme's default icon
        val events = server.requests.filter { it.path == "/v1/notification/event" }.map { it.body.readUtf8() }
        // The report names the push by notificationId and carries status downloaded.
        assertTrue(events.toString(), events.any { it.contains("\"notificationId\":\"p-1\"") && it.contains("\"status\":\"downloaded\"") })
    }

    @Test
    fun aPushAlreadyStoredIsNotShownTwice() {
        server.give("/payload/p-1", payload("p-1"))
        server.give("POST /v1/notification/event", """{"eventId":"e-2"}""")
        startSdkKoin(app, server.url + "v1/")

        runWorker()
        // The second run of the same payload returns failure once the push is already stored.
        assertEquals(ListenableWorker.Result.failure(), runWorker())

        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // Still one notification, so the repeat was not shown again.
        assertEquals(1, shown.size)
    }

    @Test
    fun personalisedTitleTakesTheValueTheAppSetWithItsModifier() {
        // {{u-1}} in the title points to the personalisation entry with uuid u-1, whose variable
        // firstName has an uppercase modifier.
        server.give("/payload/p-2", """{"notification":{"id":"p-2","title":"Ciao {{u-1}}","message":"Your seat is ready",
            "type":"STANDARD","ttl":60,"contents":[],"personalisation":[{"uuid":"u-1","variable":{"name":"firstName","modifiers":[{"type":"uppercase"}]}}],
            "time":0},"inApp":null,"renderOptions":null,"geofence":null}""")
        server.give("POST /v1/notification/event", """{"eventId":"e-2"}""")
        startSdkKoin(app, server.url + "v1/")
        runBlocking {
            // The schema allows only firstName, with default value fan.
            KoinJavaComponent.get<PushDataStore>(PushDataStore::class.java)
                .setPersonalisationSchema("""[{"name":"firstName","defaultValue":"fan"}]""")
        }
        var answer: String? = null
        val viewModel = KoinJavaComponent.get<PushSDKViewModel>(PushSDKViewModel::class.java)
        runBlocking {
            // FirstName matches firstName regardless of case and is accepted, while team is not in
            // the schema and is rejected, which gives the 1 and 1 in the answer checked next.
            viewModel.updatePersonalisationVariables(mapOf("FirstName" to "marco", "team" to "x"), object : PushSDKResponse<String> {
                override fun onSuccess(result: String) { answer = result }
                // Errors store their message, so a failure shows up in the assertEquals below.
                override fun onError(throwable: Throwable) { answer = throwable.message }
            })
        }
        assertEquals("1 values updated, 1 rejected.", answer)

        PushMessageWorker(app, Gson(), 6, workerParameters(workDataOf("root" to server.url + "payload/p-2"))).let { runBlocking { it.doWork() } }
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // marco, uppercased by the modifier, replaces {{u-1}}: "Ciao {{u-1}}" becomes "Ciao
        // MARCO".
        assertEquals("Ciao MARCO", shown.single().extras.getString(android.app.Notification.EXTRA_TITLE))
    }

    @Test
    fun aPushLeavesTheNotificationVolumeAndKeepsTheLevelSavedByACarouselMute() {
        server.give("/payload/p-1", payload("p-1"))
        server.give("/payload/p-2", payload("p-2"))
        server.give("POST /v1/notification/event", """{"eventId":"e-2"}""")
        startSdkKoin(app, server.url + "v1/")
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val store = KoinJavaComponent.get<PushDataStore>(PushDataStore::class.java)
        // The notification stream starts at 5, so any change by the worker would show up.
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 5, 0)

        runWorker()
        // Showing a plain push leaves the volume at 5.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION))

        // A carousel slide change has muted the sound and saved the level it had.
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 0, 0)
        // A saved level of 5 stands for the state that a carousel mute leaves behind.
        runBlocking { store.setNotificationVolume(5) }
        PushMessageWorker(app, Gson(), 6, workerParameters(workDataOf("root" to server.url + "payload/p-2"))).let { runBlocking { it.doWork() } }
        // After the second push, the saved level is still 5.
        assertEquals(5, runBlocking { store.getNotificationVolume() })
    }
}
