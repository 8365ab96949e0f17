/*
 * Turns each event call into background work. Every method packs its arguments into a WorkManager
 * Data under fixed string keys and hands that Data, with a worker class, to PushScheduler. Each
 * key here is how that worker must look the value up. Personalisation and geofence work go through
 * fireNow; all other events go through schedule. Nothing is sent directly from here.
 */
package com.selvario.pushsdk.business

import androidx.work.Data
import com.google.gson.Gson
import com.selvario.pushsdk.UserPreferences
import com.selvario.pushsdk.common.PushScheduler
import com.selvario.pushsdk.datasource.network.entity.Geofence

internal class EventRepositoryImpl(
    private val gson: Gson, private val pushScheduler: PushScheduler
) : EventRepository {

    override suspend fun fetchPersonalisationSchema() {
        // The personalisation job receives an empty Data, so its worker gets no input values.
        val dataBuilder = Data.Builder()
        val data = dataBuilder.build()
        pushScheduler.fireNow(data, PersonalisationWorker::class.java)
    }

    override suspend fun sendGeofenceTriggeredEvent(geofence: Geofence) {
        val dataBuilder = Data.Builder()
        // The geofence travels as a Gson JSON string because Data holds only primitives and
        // strings. The built Data must stay under WorkManager's 10 KB limit, or build() throws.
        dataBuilder.putString("geofencePayload", gson.toJson(geofence))
        val data = dataBuilder.build()
        pushScheduler.fireNow(data, GeofenceTriggeredEvent::class.java)
    }

    override suspend fun sendNotificationDownloadEvent(
        pushID: String, downloadStatus: String, clickedUrl: String?
    ) {
        val dataBuilder = Data.Builder()
        dataBuilder.putString("pushId", pushID)
        dataBuilder.putString("downloadStatus", downloadStatus)
        // clickedUrl may be null and is stored as null.
        dataBuilder.putString("clickedUrl", clickedUrl)
        val data = dataBuilder.build()
        pushScheduler.schedule(data, NotificationDownloadEventWorker::class.java)
    }

    override suspend fun sendNotificationReceivedEvent(pushId: String) {
        val dataBuilder = Data.Builder()
        dataBuilder.putString("pushId", pushId)
        val data = dataBuilder.build()
        pushScheduler.schedule(data, SendNotificationReceivedWorker::class.java)
    }

    override suspend fun sendSessionEvent(startTime: Long, duration: Long) {
        val dataBuilder = Data.Builder()
        // Longs are stored as decimal strings, so the worker has to parse them back; for example,
        // duration 4500 becomes "4500".
        dataBuilder.putString("startTime", startTime.toString())
        dataBuilder.putString("duration", duration.toString())
        val data = dataBuilder.build()
        pushScheduler.schedule(data, SendSessionEventWorker::class.java)
    }

    override suspend fun sendUserPreferencesEvent(preferences: List<UserPreferences>) {
        val dataBuilder = Data.Builder()
        // The whole preference list becomes one JSON array string under preferencesJson.
        dataBuilder.putString("preferencesJson", gson.toJson(preferences))
        val data = dataBuilder.build()
        pushScheduler.schedule(data, SendUserPreferencesWorker::class.java)
    }

    override suspend fun subscribeTag(tag: String) {
        val dataBuilder = Data.Builder()
        dataBuilder.putString("tag", tag)
        val data = dataBuilder.build()
        pushScheduler.schedule(data, SubscribeTagWorker::class.java)
    }

    override suspend fun unsubscribeTag(tag: String) {
        val dataBuilder = Data.Builder()
        // Uses the same tag key as subscribeTag and differs only in the worker class.
        dataBuilder.putString("tag", tag)
        val data = dataBuilder.build()
        pushScheduler.schedule(data, UnsubscribeTagWorker::class.java)
    }
}
