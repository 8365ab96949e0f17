/*
 * Handles a geofence-entry job run by WorkManager: it reads the triggered geofence ids and
 * location from the input data, loads the stored notification payloads linked to those geofences,
 * and processes each one in turn. For video notifications it first makes sure the media file is on
 * disk. It then decides from the location and the entered/exited state whether to show the
 * notification, report an exit and clear content, or re-register the geofence after a delay. Any
 * failure reports a download failure and asks for a retry, except an HTTP 403 or too many
 * attempts, which end the work.
 */
package com.selvario.pushsdk.business

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvario.pushsdk.common.FileUtilsService
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.datasource.network.entity.GeofenceTrigger
import com.selvario.pushsdk.datasource.network.entity.Notification
import com.selvario.pushsdk.datasource.network.entity.NotificationContent
import com.selvario.pushsdk.datasource.network.entity.NotificationPayload
import kotlinx.coroutines.delay
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import java.io.File

class PolygonEntryWorker(
    context: Context,
    private val geofenceDelay: Long,
    private val gson: Gson,
    private val retryCount: Int,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    override suspend fun doWork(): Result {

        // These `by inject` delegates are lazy, so each dependency is resolved from Koin only when
        // it is first used.
        val repository: PushRepository by KoinJavaComponent.inject(PushRepository::class.java)
        val notificationManager: PushNotificationManager by KoinJavaComponent.inject(PushNotificationManager::class.java)
        val notificationDao: NotificationDao by KoinJavaComponent.inject(NotificationDao::class.java)
        val fileUtilsService: FileUtilsService by KoinJavaComponent.inject(FileUtilsService::class.java)
        val geofenceManager: GeofenceManager by KoinJavaComponent.inject(GeofenceManager::class.java)
        val eventRepository: EventRepository by KoinJavaComponent.inject(EventRepository::class.java)
        // Holds the id of the payload being processed, so the outer catch can report a failure
        // against it. It stays empty if the failure happens before the first payload.
        var mediaId: String =""

        return try {
            // runAttemptCount starts at 0. With retryCount 3, attempts 0, 1 and 2 run, and the
            // fourth returns failure here, before any input is read.
            if (runAttemptCount >= retryCount) {
                return Result.failure()
            }

            val triggeredGeofenceIds: List<String> = gson.fromJson(
                inputData.getString("triggeredGeofenceIds"),
                object : TypeToken<List<String>>() {}.type
            )
            // The input location is JSON for a LatLng and is copied into a new LatLng. For
            // example, {"latitude":1.5,"longitude":2.0} gives LatLng(1.5, 2.0).
            val triggeredGeofenceLatLng =
                gson.fromJson(
                    inputData.getString("triggeredGeofenceLocation"),
                    LatLng::class.java
                )
            val triggeredLatLng =
                LatLng(triggeredGeofenceLatLng.latitude, triggeredGeofenceLatLng.longitude)

            // The lookup has two steps: the triggered geofence ids give pending notification ids,
            // and those give the stored payload JSON strings.
            val notificationIds =
                notificationDao.findPendingNotificationGeofenceIds(triggeredGeofenceIds)
            val jsonList =
                notificationDao.findNotificationPayloadByGeofenceIds(notificationIds)


            for (json in jsonList) {
                val notificationPayload =
                    gson.fromJson(json, NotificationPayload::class.java)
                val geofence = notificationPayload.geofence
                val geofenceTrigger = geofence?.trigger

                // Only payloads that have a geofence whose trigger is ENTRY are handled; any other
                // payload is passed over without an event.
                if (geofence != null && geofenceTrigger == GeofenceTrigger.ENTRY) {
                    if (!geofenceManager.isValid(geofence)) {
                        geofenceManager.removeGeofences(listOf(geofence.id))
                        // Skips this payload, so payloads after this one in jsonList are still
                        // handled.
                        continue
                    }

                    val notification = notificationPayload.notification
                    // mediaId keys the media folder and the entered/exited checks below.
                    mediaId = notification.id

                    if (notification.type == Notification.Type.VIDEO) {
                        val contentType = notification.contents.filter {
                            it.mediaType == NotificationContent.MediaType.VIDEO
                        }

                        // The last VIDEO content is used. This call is outside the inner try, so a
                        // video notification with no video content reaches the outer catch and
                        // ends in a retry.
                        val lastContent = contentType.last()
                        val uriString = lastContent.downloadUrl
                        try {
                            val filename = fileUtilsService.getFileName(uriString)
                            // Media is stored under filesDir/<mediaId>/<filename>, e.g.
                            // filesDir/42/clip.mp4 for id "42" and file "clip.mp4".
                            val parent = File(applicationContext.filesDir, mediaId)
                            val file = File(parent, filename)

                            // A file already on disk is not downloaded again, so a retried run
                            // skips media it already has.
                            if (!fileUtilsService.isFilePresent(file)) {
                                fileUtilsService.createDirectory(parent)
                                repository.downloadFile(uriString, parent)
                            }
                        } catch (e: Exception) {
                            // A download failure reports the event and returns retry right away,
                            // so the remaining payloads are left for the next run.
                            repository.sendNotificationDownloadEvent(
                                notificationPayload.notification.id,
                                "download_failed",
                                null
                            )
                            PushLog.e(e)
                            return Result.retry()
                        }
                    }

                    // This is computed once for the entry test below; the later branches call
                    // isLocationInsidePolygon again.
                    val isInsidePolygon =
                        geofenceManager.isLocationInsidePolygon(triggeredLatLng, geofence.vertices)

                    if (geofence.trigger == GeofenceTrigger.EXIT) {
                        continue
                    }

                    // A geofence that isPolygon rejects always takes this branch. A polygon takes
                    // it only when the location is inside it.
                    if (!geofenceManager.isPolygon(geofence.vertices) || isInsidePolygon) {
                        // First entry: report it, mark the geofence as triggered and show the notification
                        if (!geofenceManager.hasEnteredGeofence(mediaId)) {
                            geofence.trigger = GeofenceTrigger.ENTRY
                            eventRepository.sendGeofenceTriggeredEvent(geofence)
                            // The pending flag is set for every notification id found for this
                            // run, not only for this payload's id.
                            notificationDao.updateGeofencePendingStatus(notificationIds, true)
                            notificationDao.updateGeofenceEntryTrigger(listOf(geofence.id), true)
                            notificationManager.showNotification(notificationPayload.notification)
                            repository.sendNotificationDownloadEvent(
                                notificationPayload.notification.id,
                                "downloaded",
                                null
                            )
                        }
                        // After the delay, which is in milliseconds, a polygon geofence is removed
                        // and registered again.
                        if (geofenceManager.isPolygon(geofence.vertices)) {
                            delay(geofenceDelay)
                            geofenceManager.removeGeofences(listOf(geofence.id))
                            geofenceManager.startMonitoring(geofence)
                        }
                    } else if (geofenceManager.isPolygon(geofence.vertices)
                        && geofenceManager.hasEnteredGeofence(mediaId)
                        && !geofenceManager.hasExitedGeofence(mediaId)
                        && !geofenceManager.isLocationInsidePolygon(triggeredLatLng, geofence.vertices)
                    ) {
                        // This branch applies to a polygon the location is outside of, after entry
                        // and before exit. It reports EXIT, deletes the geofence's content and
                        // clears its notification.
                        geofence.trigger = GeofenceTrigger.EXIT
                        eventRepository.sendGeofenceTriggeredEvent(geofence)
                        repository.deleteExpiredContentsOnExitGeofence(
                            applicationContext,
                            listOf(geofence.id)
                        )
                        notificationManager.clearNotifications(listOf(notificationPayload.notification.id))
                    } else if (geofenceManager.isPolygon(geofence.vertices)
                        && !geofenceManager.hasEnteredGeofence(mediaId)
                        && !geofenceManager.isLocationInsidePolygon(triggeredLatLng, geofence.vertices)
                    ) {
                        // Not inside the polygon yet: re-register the geofence after a delay
                        delay(geofenceDelay)
                        geofenceManager.removeGeofences(listOf(geofence.id))
                        geofenceManager.startMonitoring(geofence)
                    } else {
                        geofence.trigger = GeofenceTrigger.EXIT
                        eventRepository.sendGeofenceTriggeredEvent(geofence)
                        repository.deleteExpiredContentsOnExitGeofence(
                            applicationContext,
                            listOf(geofence.id)
                        )
                        notificationManager.clearNotifications(listOf(notificationPayload.notification.id))
                    }
                }
            }

            // Success is returned only after every payload has been processed without an early
            // return.
            Result.success()
        } catch (e: Exception) {
            PushLog.e(e)
            // An HTTP 403 ends the work with no event. Any other exception sends download_failed
            // for the current mediaId and is retried, up to the retryCount limit checked at the
            // start.
            if (e is HttpException && e.code() == 403) {
                return Result.failure()
            }
            repository.sendNotificationDownloadEvent(mediaId, "download_failed", null)
            Result.retry()
        }
    }
}
