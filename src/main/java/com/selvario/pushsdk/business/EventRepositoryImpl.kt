package com.selvario.pushsdk.business

import androidx.work.e
import com.google.gson.d
import com.selvario.pushsdk.UserPreferences
import com.selvario.pushsdk.common.PushScheduler
import com.selvario.pushsdk.datasource.network.entity.Geofence

/**
 * Each method puts its arguments under fixed keys and passes them to PushScheduler with the worker
 * class that reads those keys. A key renamed here must also be renamed in its worker.
 */
class EventRepositoryImpl(
    private val gson: d, private val pushScheduler: PushScheduler
) : EventRepository {

    /**
     * Sends no input. It uses fireNow rather than schedule, like the geofence event.
     */
    override suspend fun fetchPersonalisationSchema() {
        val dataBuilder = e.a()
        val data = dataBuilder.a()
        pushScheduler.fireNow(data, PersonalisationWorker::class.java)
    }

    override suspend fun sendGeofenceTriggeredEvent(geofence: Geofence) {
        val dataBuilder = e.a()
        // The whole geofence goes through gson as one value under geofencePayload.
        dataBuilder.b("geofencePayload", gson.s(geofence))
        val data = dataBuilder.a()
        pushScheduler.fireNow(data, GeofenceTriggeredEvent::class.java)
    }

    override suspend fun sendNotificationDownloadEvent(
        pushID: String, downloadStatus: String, clickedUrl: String?
    ) {
        val dataBuilder = e.a()
        dataBuilder.b("pushId", pushID)
        dataBuilder.b("downloadStatus", downloadStatus)
        // clickedUrl may be null and is passed on as given.
        dataBuilder.b("clickedUrl", clickedUrl)
        val data = dataBuilder.a()
        pushScheduler.schedule(data, NotificationDownloadEventWorker::class.java)
    }

    override suspend fun sendNotificationReceivedEvent(pushId: String) {
        val dataBuilder = e.a()
        dataBuilder.b("pushId", pushId)
        val data = dataBuilder.a()
        pushScheduler.schedule(data, SendNotificationReceivedWorker::class.java)
    }

    override suspend fun sendSessionEvent(startTime: Long, duration: Long) {
        val dataBuilder = e.a()
        // The longs are stored as strings, so the worker has to parse them back.
        dataBuilder.b("startTime", startTime.toString())
        dataBuilder.b("duration", duration.toString())
        val data = dataBuilder.a()
        pushScheduler.schedule(data, SendSessionEventWorker::class.java)
    }

    override suspend fun sendUserPreferencesEvent(preferences: List<UserPreferences>) {
        val dataBuilder = e.a()
        // The whole preference list is passed through gson as one value under preferencesJson.
        dataBuilder.b("preferencesJson", gson.s(preferences))
        val data = dataBuilder.a()
        pushScheduler.schedule(data, SendUserPreferencesWorker::class.java)
    }

    override suspend fun subscribeTag(tag: String) {
        val dataBuilder = e.a()
        dataBuilder.b("tag", tag)
        val data = dataBuilder.a()
        pushScheduler.schedule(data, SubscribeTagWorker::class.java)
    }

    override suspend fun unsubscribeTag(tag: String) {
        val dataBuilder = e.a()
        dataBuilder.b("tag", tag)
        val data = dataBuilder.a()
        pushScheduler.schedule(data, UnsubscribeTagWorker::class.java)
    }
}
