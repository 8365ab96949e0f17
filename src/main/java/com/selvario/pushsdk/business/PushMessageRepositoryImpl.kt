/*
 * Turns incoming push payloads and geofence transitions into background work requests. Each
 * handler packs its inputs into a WorkManager Data object and passes it to PushScheduler, through
 * either schedule or fireNow, together with a worker class chosen for that event. Geofence entry
 * first asks the notification DAO which triggered ids still have pending notifications, then picks
 * a worker for each stored payload using GeofenceManager's polygon checks. Exceptions raised
 * inside each handler's try block are logged through PushLog instead of being rethrown.
 */
package com.selvario.pushsdk.business

import androidx.work.workDataOf
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.common.PushScheduler
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.datasource.network.entity.NotificationPayload
import kotlinx.coroutines.delay

internal class PushMessageRepositoryImpl(
    private val pushScheduler: PushScheduler,
    private val geofenceManager: GeofenceManager,
    private val notificationDao: NotificationDao,
    private val gson: Gson
) : PushMessageRepository {

    override fun handlePushMessage(root: String?, metadata: String?) {
        try {
            val data = workDataOf(
                "root" to root,
                "metadata" to metadata,
            )

            pushScheduler.schedule(
                data = data,
                workerClass = PushMessageWorker::class.java
            )
        } catch (e: Exception) {
            PushLog.e(e)
        }
    }

    override suspend fun handleGeofenceEntered(latLng: LatLng, triggeredGeofenceIds: List<String>) {
        // Ids and location are stored as JSON strings, since Data holds only primitive values and
        // strings. The same Data object goes to whichever worker is picked below.
        val data = workDataOf(
            "triggeredGeofenceIds" to gson.toJson(triggeredGeofenceIds),
            "triggeredGeofenceLocation" to gson.toJson(latLng),
        )

        try {
            // Narrows the triggered ids to those with a pending notification, then loads the
            // stored payload JSON for them. An empty result enqueues nothing.
            notificationDao.findPendingNotificationGeofenceIds(triggeredGeofenceIds)
                .let { geofenceIdsPendingNotification ->

                    val notificationPayload = notificationDao.findNotificationPayloadByGeofenceIds(geofenceIdsPendingNotification)
                    for (geofence in notificationPayload) {

                        // Adds a random pause of 1000 to 4999 ms before each payload, because
                        // until excludes 5000. For three payloads, the calling coroutine is held
                        // for roughly 3 to 15 seconds in total.
                        delay((1000 until 5000).random().toLong())

                        val notificationResults = gson.fromJson(geofence, NotificationPayload::class.java)

                        // Payloads without a geofence are skipped. The checks run in order:
                        // polygon entry fires at once, polygon exit is scheduled, and a
                        // non-polygon geofence fires the plain entry worker. Each matching payload
                        // enqueues its own run with the same Data.
                        notificationResults.geofence?.let { geofence ->
                            if (geofenceManager.shouldCheckPolygonEntry(geofence)) {
                                pushScheduler.fireNow(
                                    data = data,
                                    workerClass = PolygonEntryWorker::class.java
                                )
                            } else if (geofenceManager.shouldCheckPolygonExit(geofence)) {
                                pushScheduler.schedule(
                                    data = data,
                                    workerClass = PolygonExitWorker::class.java
                                )
                            } else if (!geofenceManager.isPolygon(geofence.vertices)) {
                                pushScheduler.fireNow(
                                    data = data,
                                    workerClass = GeofenceEntryWorker::class.java
                                )
                            }
                        }
                    }
                }
        } catch (e: Exception) {
            PushLog.e(e)
        }
    }

    override fun handleGeofenceExit(latLng: LatLng, triggeredGeofenceIds: List<String>) {
        val data = workDataOf(
            "triggeredGeofenceIds" to gson.toJson(triggeredGeofenceIds),
            "triggeredGeofenceLocation" to gson.toJson(latLng),
        )

        try {
            // Unlike entry, exit does not consult the DAO and always fires the exit worker.
            pushScheduler.fireNow(
                data = data,
                workerClass = GeofenceExitWorker::class.java
            )
        } catch (e: Exception) {
            PushLog.e(e)
        }
    }
}
