package com.selvario.pushsdk.business

import android.content.Context
import androidx.work.CoroutineWorker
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
import java.io.File
import kotlinx.coroutines.delay
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent.inject
import retrofit2.HttpException

/**
 * Represents a geofence monitoring task that is responsible for identifying geofences that have been triggered and exited,
 * and dispatching the relevant notifications.
 *
 * @property context The application context.
 * @property geofenceDelay The delay in milliseconds before geofence monitoring is restarted.
 * @property gson The Gson instance used for serializing and deserializing objects.
 * @property retryCount The number of times the task should be retried in case of failure.
 * @property params The worker parameters containing a list of triggered geofence ids and the location of the trigger.
 */
internal class PolygonExitWorker(context: Context,
                                 private val geofenceDelay: Long,
                                 private val gson: Gson,
                                 private val retryCount: Int,
                                 params: WorkerParameters)
    : CoroutineWorker(context, params), KoinComponent {

    /**
     * Each pending payload with an EXIT polygon geofence is checked against the trigger location.
     * A retry from inside the loop ends the whole run, so any remaining payloads are skipped
     * until the next run.
     */
    override suspend fun doWork(): Result {
        val pushRepository: PushRepository by inject(PushRepository::class.java)
        val pushNotificationManager: PushNotificationManager by inject(PushNotificationManager::class.java)
        val notificationDao: NotificationDao by inject(NotificationDao::class.java)
        val fileUtilsService: FileUtilsService by inject(FileUtilsService::class.java)
        val geofenceManager: GeofenceManager by inject(GeofenceManager::class.java)
        val eventRepository: EventRepository by inject(EventRepository::class.java)

        // Holds the id of the payload being processed so the outer catch reports the failure
        // against it.
        var notificationId = ""

        try {
            // runAttemptCount starts at 0, so a retryCount of 3 allows attempts 0, 1 and 2 and
            // fails the fourth.
            if (runAttemptCount >= retryCount) {
                // return failure if retry limit has been reached
                return Result.failure()
            }

            // Get the IDs of the triggered geofences and the location of the trigger from
            // the worker parameters
            val triggeredGeofenceIds = gson.fromJson<List<String>>(inputData.getString("triggeredGeofenceIds"), object : TypeToken<List<String>>() {}.type)
            // If the key is absent Gson returns null, and the next line then throws into the outer
            // catch, which retries.
            val location = gson.fromJson(inputData.getString("triggeredGeofenceLocation"), LatLng::class.java)
            val latLng = LatLng(location.latitude, location.longitude)

            //  Get the IDs of the triggered geofences that are still pending
            //  then use those geofence IDs to get the associated NotificationPayloads
            val pendingNotificationGeofenceIds = notificationDao.findPendingNotificationGeofenceIds(triggeredGeofenceIds)
            val notificationPayloads = notificationDao.findNotificationPayloadByGeofenceIds(pendingNotificationGeofenceIds)
            notificationPayloads.forEach {
                val notificationPayload = gson.fromJson<NotificationPayload>(it, NotificationPayload::class.java)
                val geofence = notificationPayload.geofence
                if (geofence != null && geofence.trigger == GeofenceTrigger.EXIT && geofence.vertices != null) {
                    if (!geofenceManager.isValid(geofence)) {
                        // stop monitoring the expired geofence
                        geofenceManager.removeGeofences(listOf(geofence.id))
                        return@forEach
                    }
                    val notification = notificationPayload.notification
                    notificationId = notification.id
                    if (notification.type == Notification.Type.VIDEO) {
                        // download the video file if needed
                        val videoUrl = notification.contents.filter {
                            it.mediaType == NotificationContent.MediaType.VIDEO
                        }.last().downloadUrl
                        try {
                            val fileName = fileUtilsService.getFileName(videoUrl)
                            // Files live under filesDir/<notificationId>/<fileName>, so a retry
                            // finds an earlier download and skips it.
                            val fileDirectory = File(applicationContext.filesDir, notificationId)
                            val file = File(fileDirectory, fileName)
                            if (!fileUtilsService.isFilePresent(file)) {
                                // download the file if it is not present
                                fileUtilsService.createDirectory(file = fileDirectory)
                                pushRepository.downloadFile(videoUrl, fileDirectory)
                            }
                        } catch (ex: Exception) {
                            pushRepository.sendNotificationDownloadEvent(notification.id, "download_failed", null)
                            PushLog.e(ex)
                            // Retrying here means the notification is never shown without its
                            // video.
                            return Result.retry()
                        }
                    }

                    // Exit fires only once per notification: the device must be outside the
                    // polygon, have entered it before, and not have exited yet.
                    if (!geofenceManager.isLocationInsidePolygon(latLng, geofence.vertices)
                        && geofenceManager.hasEnteredGeofence(notificationId)
                        && !geofenceManager.hasExitedGeofence(notificationId)) {
                        // user is outside the geofence after having entered it:
                        // trigger the exit notification
                        geofenceManager.removeGeofences(listOf(geofence.id))
                        geofence.trigger = GeofenceTrigger.EXIT
                        // trigger the device exit event
                        eventRepository.sendGeofenceTriggeredEvent(geofence)
                        notificationDao.updateGeofenceExitTrigger(listOf(geofence.id), true)
                        pushNotificationManager.showNotification(notification)
                        pushRepository.sendNotificationDownloadEvent(notification.id, "downloaded", null)
                        // no longer need to monitor for exit events
                        notificationDao.updateGeofencePendingStatus(listOf(geofence.id), pendingNotification = false)
                    } else {
                        // location and latLng hold the same coordinates.
                        if (geofenceManager.isLocationInsidePolygon(location, geofence.vertices)
                            && !geofenceManager.hasEnteredGeofence(notificationId)) {
                            // user has triggered the entry event
                            notificationDao.updateGeofenceEntryTrigger(listOf(geofence.id), true)
                            // This changes only the in-memory copy, so the event reports an entry
                            // while the stored payload keeps EXIT.
                            geofence.trigger = GeofenceTrigger.ENTRY
                            // trigger the device entry event
                            eventRepository.sendGeofenceTriggeredEvent(geofence)
                        }
                        // Waits geofenceDelay ms, then removes and re-registers the geofence so
                        // monitoring starts fresh.
                        delay(geofenceDelay)
                        geofenceManager.removeGeofences(listOf(geofence.id))
                        // restart the monitoring
                        geofenceManager.startMonitoring(geofence)
                    }
                }
            }
            return Result.success()
        } catch (ex: Exception) {
            PushLog.e(ex)
            // A 403 fails for good and sends no download_failed event. Every other error is
            // reported and retried.
            if (ex is HttpException && ex.code() == 403) {
                return Result.failure()
            }
            pushRepository.sendNotificationDownloadEvent(notificationId, "download_failed", null)
            return Result.retry()
        }
    }
}
