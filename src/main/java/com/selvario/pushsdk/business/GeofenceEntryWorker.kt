/*
 * Handles a geofence-entry work request by reading the triggered geofence ids from the input data,
 * finding notifications still pending on them and deciding for each stored payload whether to show
 * it. Polygon geofences are skipped, and expired geofences are removed from monitoring. Video
 * notifications first get their last video file downloaded into a per-notification folder under
 * filesDir. Failures ask WorkManager to retry until runAttemptCount reaches retryCount, sending
 * download_failed on the final attempt, while an HTTP 403 fails the work at once.
 */
package com.selvario.pushsdk.business

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvario.pushsdk.common.FileUtilsService
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.datasource.network.entity.GeofenceTrigger
import com.selvario.pushsdk.datasource.network.entity.Notification
import com.selvario.pushsdk.datasource.network.entity.NotificationContent
import com.selvario.pushsdk.datasource.network.entity.NotificationPayload
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import java.io.File

class GeofenceEntryWorker(
    context: Context,
    private val gson: Gson,
    private val retryCount: Int,
    workerParams: WorkerParameters
) :
    CoroutineWorker(context, workerParams), KoinComponent {

    override suspend fun doWork(): Result {
        PushLog.i("Geofence entered")
        // Dependencies are resolved through Koin on each run, while gson and retryCount come in
        // through the constructor.
        val pushRepository: PushRepository by KoinJavaComponent.inject(PushRepository::class.java)
        val pushNotificationManager: PushNotificationManager by KoinJavaComponent.inject(PushNotificationManager::class.java)
        val notificationDao: NotificationDao by KoinJavaComponent.inject(NotificationDao::class.java)
        val fileUtilsService: FileUtilsService by KoinJavaComponent.inject(FileUtilsService::class.java)
        val geofenceManager: GeofenceManager by KoinJavaComponent.inject(GeofenceManager::class.java)
        val eventRepository: EventRepository by KoinJavaComponent.inject(EventRepository::class.java)

        // Declared outside the try so the outer catch can report the last notification reached; it
        // stays empty if the failure comes before any payload is processed.
        var notificationId = ""
        try {
            // runAttemptCount starts at 0, so with retryCount 3, attempts 0, 1 and 2 do the work
            // and attempt 3 fails at once.
            if (runAttemptCount >= retryCount) {
                return Result.failure()
            }

            // The input is a JSON array of id strings, and the TypeToken keeps the String element
            // type for Gson.
            val triggeredGeofenceIds: List<String> =
                gson.fromJson(
                    inputData.getString("triggeredGeofenceIds"),
                    object : TypeToken<List<String>>() {}.type
                )

            // Narrows the triggered ids to those with a notification still waiting, and an empty
            // result ends as success with nothing shown.
            val notificationGeofenceIds =
                notificationDao.findPendingNotificationGeofenceIds(triggeredGeofenceIds)
            if (notificationGeofenceIds.isEmpty()) {
                PushLog.i("No pending geofence notifications")
                return Result.success()
            }

            val notificationPayloads =
                notificationDao.findNotificationPayloadByGeofenceIds(notificationGeofenceIds)

            for (payload in notificationPayloads) {
                val notificationPayload = gson.fromJson(payload, NotificationPayload::class.java)
                val geofence = notificationPayload.geofence
                if (geofenceManager.isPolygon(geofence?.vertices)) {
                    continue
                }
                // An expired geofence is removed from monitoring and skipped, so later payloads
                // in this batch are still handled.
                if (!geofenceManager.isValid(geofence)) {
                    //geofence is valid period of time has passed
                    //remove it from the monitored geofences
                    geofenceManager.removeGeofences(listOf(geofence?.id!!))
                    continue
                }
                notificationId = notificationPayload.notification.id

                if (notificationPayload.notification.type == Notification.Type.VIDEO) {
                    val videoContents = notificationPayload.notification.contents.filter {
                        it.mediaType == NotificationContent.MediaType.VIDEO
                    }
                    // Only the last VIDEO content is fetched; if there is none, last() throws and
                    // the outer catch turns that into a retry.
                    val url = videoContents.last().downloadUrl
                    // Download failures are reported and retried separately
                    try {
                        val fileName = fileUtilsService.getFileName(url)
                        val selvarioCacheDir =
                            File(
                                applicationContext.filesDir,
                                notificationId
                            )
                        val file = File(selvarioCacheDir, fileName)

                        if (!fileUtilsService.isFilePresent(file)) {
                            fileUtilsService.createDirectory(selvarioCacheDir)
                            pushRepository.downloadFile(url, selvarioCacheDir)
                        }
                    } catch (e: Exception) {
                        // With retryCount 3 this matches attempt 2, the last that runs, so
                        // download_failed is sent once.
                        if (runAttemptCount == retryCount - 1) {
                            pushRepository.sendNotificationDownloadEvent(
                                notificationPayload.notification.id,
                                "download_failed",
                                null
                            )
                        }
                        PushLog.e(e)
                        // Returning here leaves the rest of the batch; the next attempt re-reads
                        // it, and non-EXIT payloads handled earlier in this run are no longer
                        // pending.
                        return Result.retry()
                    }
                }

                // Only EXIT leaves this geofence pending; every other trigger, including null,
                // clears its pending status below.
                var trigger = false
                when (geofence?.trigger) {
                    GeofenceTrigger.EXIT -> {
                        // For EXIT the entry is only recorded, and nothing is shown here.
                        notificationDao.updateGeofenceEntryTrigger(
                            ids = listOf(geofence.id),
                            entryTriggered = true
                        )
                        trigger = true
                    }

                    else -> {
                        // Keyed by notification id, so a notification already marked as entered is
                        // not shown again, though its pending flag is still cleared below.
                        if (!geofenceManager.hasEnteredGeofence(notificationId)) {
                            notificationDao.updateGeofenceEntryTrigger(
                                ids = listOf(geofence!!.id),
                                entryTriggered = true
                            )
                            // The payload's trigger is set to ENTRY before the event is sent, so
                            // the event reports an entry.
                            geofence.trigger = GeofenceTrigger.ENTRY
                            eventRepository.sendGeofenceTriggeredEvent(geofence)
                            pushNotificationManager.showNotification(notificationPayload.notification)
                            pushRepository.sendNotificationDownloadEvent(
                                notificationPayload.notification.id,
                                "downloaded",
                                null
                            )
                        }
                    }
                }
                // listOfNotNull gives an empty id list when the payload has no geofence.
                notificationDao.updateGeofencePendingStatus(
                    ids = listOfNotNull(geofence?.id),
                    pendingNotification = trigger
                )
            }
            return Result.success()
        } catch (e: Exception) {
            if (e is HttpException) {
                // A 403 ends the work as failure with no retry and no download_failed event.
                if (e.code() == 403) {
                    return Result.failure()
                }
            }
            // The same last-attempt rule as for downloads applies, and notificationId may still be
            // empty here.
            if (runAttemptCount == retryCount - 1) {
                pushRepository.sendNotificationDownloadEvent(notificationId, "download_failed", null)
            }
            PushLog.e(e)
            return Result.retry()
        }
    }
}
