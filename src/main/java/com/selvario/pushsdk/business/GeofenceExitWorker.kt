/*
 * Handles a geofence exit as a WorkManager job. It reads the triggered geofence ids and exit
 * location from the input data, keeps only geofences cached in the local database, and works
 * through the pending notification payloads tied to them. Depending on each payload's trigger, it
 * downloads video content, clears an entry notification, re-arms monitoring or shows the
 * notification. Every cached geofence whose trigger is not EXIT then either resumes entry
 * monitoring or has its contents deleted and its notification cleared. notificationId is shared by
 * both loops and the catch block, and errors lead to a retry until retryCount attempts have run.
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
import com.selvario.pushsdk.common.extentions.toLocal
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.datasource.network.entity.GeofenceTrigger
import com.selvario.pushsdk.datasource.network.entity.Notification
import com.selvario.pushsdk.datasource.network.entity.NotificationContent
import com.selvario.pushsdk.datasource.network.entity.NotificationPayload
import kotlinx.coroutines.delay
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent.inject
import retrofit2.HttpException
import java.io.File

/**
 * geofenceDelay is the pause in milliseconds, passed to delay, before a geofence is registered
 * again. retryCount caps how many runs of this worker may do any work.
 */
class GeofenceExitWorker(
    context: Context,
    private val geofenceDelay: Long,
    private val retryCount: Int,
    private val gson: Gson,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    override suspend fun doWork(): Result {
        // Each dependency is taken lazily from Koin, so it is only resolved when first used.
        val repository: PushRepository by inject(PushRepository::class.java)
        val notificationManager: PushNotificationManager by inject(PushNotificationManager::class.java)
        val notificationsDao: NotificationDao by inject(NotificationDao::class.java)
        val fileUtilsService: FileUtilsService by inject(FileUtilsService::class.java)
        val geofenceManager: GeofenceManager by inject(GeofenceManager::class.java)
        // This holds the id of the last payload whose geofence passed isValid. It stays empty when
        // none did, which turns off entry re-arming in the second loop.
        var notificationId = ""
        try {
            // runAttemptCount starts at 0, so with retryCount 3 only attempts 0, 1 and 2 run and
            // attempt 3 fails at once.
            if (runAttemptCount >= retryCount) {
                return Result.failure()
            }

            val triggeredGeofenceIds = gson.fromJson<List<String>>(
                inputData.getString("triggeredGeofenceIds"),
                object : TypeToken<List<String>>() {}.type
            )

            val triggeredGeofenceLocationInput =
                inputData.getString("triggeredGeofenceLocation")
            val parsedLocation =
                gson.fromJson(triggeredGeofenceLocationInput, LatLng::class.java)
            // The parsed coordinates are copied into a newly built LatLng, which is then used for
            // the polygon check.
            val triggeredGeofenceLocation =
                LatLng(parsedLocation.latitude, parsedLocation.longitude)

            // With no triggered ids the job ends as a success without touching the database.
            if (triggeredGeofenceIds.isEmpty()) return Result.success()

            val dataGeofences = notificationsDao.findGeoFencesByIds(triggeredGeofenceIds)

            val geofenceIds = dataGeofences.map { it.id }

            // Ids that have no cached geofence are ignored, and if none are cached there is
            // nothing to clear.
            if (geofenceIds.isEmpty()) {
                PushLog.d("No cached geoFences to be cleared")
                return Result.success()
            }

            // Only geofences still marked as pending are kept, and their stored payload JSON
            // strings are then loaded.
            val geofences =
                notificationsDao.findPendingNotificationGeofenceIds(triggeredGeofenceIds)
            val payloadStringList = notificationsDao.findNotificationPayloadByGeofenceIds(geofences)

            payloadStringList.forEach {
                val notificationPayload =
                    gson.fromJson(it, NotificationPayload::class.java)
                val geofence = notificationPayload.geofence
                if (geofenceManager.isValid(notificationPayload.geofence)) {
                    notificationId = notificationPayload.notification.id
                    val notification = notificationPayload.notification
                    // The payload's render options are copied onto the notification object so that
                    // a later showNotification call sees them.
                    notification.renderOptions = notificationPayload.renderOptions

                    if (notificationPayload.notification.type == Notification.Type.VIDEO) {
                        val contentFile =
                            notificationPayload.notification.contents.filter { content ->
                                content.mediaType == NotificationContent.MediaType.VIDEO
                            }
                        // last() throws when no content has the VIDEO media type, and the outer
                        // catch turns that into a retry.
                        val videoContent = contentFile.last()
                        val fileName = fileUtilsService.getFileName(videoContent.downloadUrl)

                        try {
                            val directory =
                                File(applicationContext.filesDir, notificationId)
                            val filePath =
                                File(directory, fileName)
                            // An existing file is not downloaded again, so a retried run skips
                            // content it already stored under the notification's directory.
                            if (!fileUtilsService.isFilePresent(filePath)) {
                                fileUtilsService.createDirectory(directory)
                                repository.downloadFile(videoContent.downloadUrl, directory)
                            }
                        } catch (e: Exception) {
                            // The failure event is sent only on the last attempt that still runs,
                            // so earlier retries stay silent.
                            if (runAttemptCount == retryCount - 1) {
                                repository.sendNotificationDownloadEvent(
                                    notificationPayload.notification.id,
                                    "download_failed",
                                    null
                                )
                            }
                            PushLog.e(e)
                            return Result.retry()
                        }
                    }

                    // Payloads with an ENTRY-only trigger need no exit handling here.
                    if (notificationPayload.geofence?.trigger != GeofenceTrigger.ENTRY) {
                        if (notificationPayload.geofence?.trigger == GeofenceTrigger.BOTH) {
                            // On Exit trigger, if the entry triggered notification is still
                            // shown, delete it
                            if (notificationManager.getActiveNotificationIDs()
                                    .contains(notificationPayload.notification.id)
                            ) {
                                PushLog.d("Deleting the entry triggered notification to avoid the same being shown twice!")
                                notificationManager.clearNotifications(
                                    listOf(notificationPayload.notification.id)
                                )
                            }
                        } else if (geofence?.trigger == GeofenceTrigger.EXIT) {
                            // An exit reported while the location still lies inside the polygon is
                            // treated as not a real exit. All triggered ids are removed, the
                            // geofences are marked pending, and monitoring restarts after
                            // geofenceDelay.
                            if (geofenceManager.isPolygon(geofence.vertices) &&
                                geofenceManager.isLocationInsidePolygon(
                                    triggeredGeofenceLocation,
                                    geofence.vertices
                                )
                            ) {
                                // Still inside the polygon: re-register the geofence later
                                geofenceManager.removeGeofences(triggeredGeofenceIds)
                                notificationsDao.updateGeofencePendingStatus(geofences, true)
                                delay(geofenceDelay)
                                geofenceManager.startMonitoring(geofence)
                            } else {
                                // A real exit stops monitoring of this geofence alone.
                                geofenceManager.removeGeofences(listOf(geofence.id))

                                // Handling entrance scenario
                                if (geofenceManager.hasEnteredGeofence(notificationId)) {
                                    // showing entry notification
                                    notificationManager.showNotification(notificationPayload.notification)

                                    repository.sendNotificationDownloadEvent(
                                        notificationPayload.notification.id,
                                        "downloaded",
                                        null
                                    )

                                    // The geofence is marked as no longer pending once its
                                    // notification has been shown and reported.
                                    notificationsDao.updateGeofencePendingStatus(listOf(geofence.id), false)
                                } else {
                                    // Without a recorded entry, monitoring of the same geofence
                                    // resumes after the delay.
                                    delay(geofenceDelay)
                                    geofenceManager.startMonitoring(geofence)
                                }
                            }
                        }
                    }
                } else {
                    // An invalid geofence is removed from monitoring and skipped, so later payloads
                    // and the cached-geofence loop are still handled.
                    geofenceManager.removeGeofences(
                        listOf(notificationPayload.geofence?.id!!)
                    )
                    // This acts like continue, so the remaining payloads and the second loop still
                    // run.
                    return@forEach
                }
            }

            dataGeofences.forEach { geofence ->
                if (geofence.trigger != GeofenceTrigger.EXIT) {
                    // On a nullable value toString() gives "null", so this test needs vertices to
                    // be non-null. Entry monitoring is re-armed only for a known notification that
                    // has not been entered.
                    if (geofence.vertices.toString() != "null" &&
                        !notificationId.isNullOrEmpty() &&
                        !geofenceManager.hasEnteredGeofence(notificationId)
                    ) {
                        delay(geofenceDelay)
                        geofenceManager.startMonitoring(geofence.toLocal(GeofenceTrigger.ENTRY))
                    } else {
                        // In every other case the expired contents of this one geofence are
                        // deleted.
                        repository.deleteExpiredContentsOnExitGeofence(
                            applicationContext,
                            listOf(geofence.id)
                        )

                        // Only this geofence's notification is cleared.
                        val notificationIds = listOfNotNull(geofence.notificationDataId)
                        // A null notificationDataId gives an empty list, so nothing is cleared.
                        notificationManager.clearNotifications(notificationIds)
                    }
                }
            }
        } catch (e: Exception) {
            // A 403 response ends the work for good instead of being retried.
            if (e is HttpException && e.code() == 403) {
                return Result.failure()
            } else {
                if (runAttemptCount == retryCount - 1) {
                    // notificationId may still be empty here if the error came before any valid
                    // payload.
                    repository.sendNotificationDownloadEvent(notificationId, "download_failed", null)
                }
                PushLog.e(e)
                return Result.retry()
            }
        }
        // This is reached only when every payload and cached geofence was handled without
        // returning early.
        return Result.success()
    }
}
