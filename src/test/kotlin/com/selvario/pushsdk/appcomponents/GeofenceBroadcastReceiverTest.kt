/*
 * Covers geofence pushes from arrival to entry. receiveGeofencePush serves a payload with a
 * geofence and runs PushMessageWorker on a background thread, which registers the geofence with
 * the GeofencingClient bound in Koin instead of showing a notification. An entry broadcast to
 * GeofenceBroadcastReceiver enqueues GeofenceEntryWorker, and running that worker with its
 * enqueued input shows the notification and records the entry in the database. With an active
 * limit of 1, a second geofence push is not monitored, and the limit is reported on the
 * notification event endpoint. Location permission and location services are switched on before
 * each test.
 */
package com.selvario.pushsdk.appcomponents

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.work.Data
import androidx.work.workDataOf
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingEvent
import com.google.gson.Gson
import com.selvario.pushsdk.awaitMain
import com.selvario.pushsdk.business.GeofenceEntryWorker
import com.selvario.pushsdk.business.PushMessageWorker
import com.selvario.pushsdk.enqueuedInput
import com.selvario.pushsdk.offMain
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.SdkTest
import com.selvario.pushsdk.startSdkKoin
import com.selvario.pushsdk.workerParameters
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GeofenceBroadcastReceiverTest : SdkTest() {
    /**
     * A getter, so each read returns the notifications posted so far rather than a snapshot.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** A push whose notification waits for geofence [geofenceId], fetched and handled as PushMessageWorker does. */
    private fun receiveGeofencePush(pushId: String, geofenceId: String) {
        // The geofence has trigger ENTRY and repeat false, with an end date far enough ahead that
        // it stays active while the test runs.
        server.give("/payload/$pushId", """{"notification":{"id":"$pushId","title":"At the circuit","message":"Welcome to the paddock",
            "type":"STANDARD","ttl":60,"contents":[],"personalisation":[],"time":0},"inApp":null,"renderOptions":null,
            "geofence":{"id":"$geofenceId","latitude":43.76,"longitude":11.37,"radius":500.0,"endDate":"2099-01-01T00:00:00Z",
            "createdAt":"2026-01-01T00:00:00Z","repeat":false,"trigger":"ENTRY"}}""")
        // Workers run off the main thread, which delivers the location tasks' results
        offMain { runBlocking { PushMessageWorker(app, Gson(), 6, workerParameters(workDataOf("root" to server.url + "payload/$pushId"))).doWork() } }
    }

    /**
     * Runs before each test, because the SDK needs the fine location permission and location
     * turned on to register geofences.
     */
    @Before
    fun locationOnAndAllowed() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
    }

    @Test
    fun enteringAMonitoredGeofenceShowsItsNotification() {
        // Both event endpoints are stubbed, so the reports sent while handling the push and the
        // entry get answers.
        server.give("POST /v1/event", """{"eventId":"e-4"}""")
        server.give("POST /v1/notification/event", """{"eventId":"e-5"}""")
        startSdkKoin(app, server.url + "v1/", enableGeofence = true)
        receiveGeofencePush("g-push", "g-1")
        val client = KoinJavaComponent.get<GeofencingClient>(GeofencingClient::class.java)
        // monitored is keyed by geofence id; on failure the message lists the ids that were
        // registered.
        assertTrue(client.monitored.keys.toString(), "g-1" in client.monitored)
        // A geofence push waits for the entry, so nothing is shown on arrival.
        assertTrue(notifications.isEmpty())

        // These extras are the ones GeofencingEvent reads from an intent; transition 1 is
        // Geofence.GEOFENCE_TRANSITION_ENTER.
        val event = Intent(app, GeofenceBroadcastReceiver::class.java)
            .setAction("pushsdk.action.ACTION_GEOFENCE_EVENT")
            .putExtra(GeofencingEvent.EXTRA_TRANSITION, 1)
            .putStringArrayListExtra(GeofencingEvent.EXTRA_GEOFENCE_IDS, arrayListOf("g-1"))
            .putExtra(GeofencingEvent.EXTRA_TRIGGERING_LOCATION, Location("test").apply { latitude = 43.76; longitude = 11.37 })
        app.sendBroadcast(event)

        var input: Data? = null
        // enqueuedInput queries WorkManager's database on its own thread; also keeps the found
        // input once it appears, and the check ends the wait.
        awaitMain { enqueuedInput(app, GeofenceEntryWorker::class.java)?.also { input = it } != null }
        // The entry worker is run by hand with exactly the input the receiver enqueued.
        offMain { runBlocking { GeofenceEntryWorker(app, Gson(), 6, workerParameters(input!!)).doWork() } }
        assertEquals(1, notifications.size)
        assertEquals("At the circuit", notifications.single().extras.getString(android.app.Notification.EXTRA_TITLE))
        val dao = KoinJavaComponent.get<NotificationDao>(NotificationDao::class.java)
        // The entry is recorded, which is what repeat false relies on.
        assertTrue(runBlocking { dao.hasEnteredGeofence("g-1") })
    }

    @Test
    fun pastTheActiveGeofenceLimitAPushIsNotMonitoredAndTheLimitIsReported() {
        server.give("POST /v1/event", """{"eventId":"e-4"}""")
        server.give("POST /v1/notification/event", """{"eventId":"e-5"}""")
        // A limit of 1 lets only the first geofence be registered.
        startSdkKoin(app, server.url + "v1/", enableGeofence = true, geofenceLimit = 1)

        receiveGeofencePush("g-push", "g-1")
        receiveGeofencePush("g-push-2", "g-2")

        val client = KoinJavaComponent.get<GeofencingClient>(GeofencingClient::class.java)
        // The second push's geofence g-2 is left out, and g-1 is kept.
        assertEquals(setOf("g-1"), client.monitored.keys)
        val events = server.requests.filter { it.path == "/v1/notification/event" }.map { it.body.readUtf8() }
        // The rejected push is reported by its notification id, together with the limit reason.
        assertTrue(events.toString(), events.any { it.contains("\"notificationId\":\"g-push-2\"") && it.contains("geofence_max_limit_reached") })
    }
}
