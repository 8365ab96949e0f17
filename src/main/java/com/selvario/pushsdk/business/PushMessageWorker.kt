/*
 * Processes one incoming push in the background. It parses the payload that PushRepository returns
 * for the "root" input, adds the receive time, personalisation JSON, render options and client
 * metadata, and reports receipt. Then it branches on type: regular notifications are stored, video
 * content is downloaded, and the notification is either shown or passed to geofence handling.
 * In-app messages get their media prefetched or downloaded, are stored, and may be shown while the
 * app is in the foreground. The attempt count limits retries: the last attempt reports
 * "download_failed", and an HTTP 403 stops at once.
 */
package com.selvario.pushsdk.business

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.selvario.pushsdk.common.FileUtilsService
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.common.extentions.toLocal
import com.selvario.pushsdk.common.extentions.toLocalInAppMessage
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.datasource.network.entity.InApp
import com.selvario.pushsdk.datasource.network.entity.Notification
import com.selvario.pushsdk.datasource.network.entity.NotificationContent
import com.selvario.pushsdk.datasource.network.entity.NotificationPayload
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent.inject
import retrofit2.HttpException
import java.io.File

internal class PushMessageWorker(
    context: Context,
    private val gson: Gson,
    private val retryCount: Int,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    /**
     * Dependencies are lazy Koin delegates, so each one is resolved only when it is first used in
     * this run.
     */
    override suspend fun doWork(): Result {
        val pushRepository: PushRepository by inject(PushRepository::class.java)
        val notificationManager: PushNotificationManager by inject(PushNotificationManager::class.java)
        val notificationDao: NotificationDao by inject(NotificationDao::class.java)
        val fileUtils: FileUtilsService by inject(FileUtilsService::class.java)
        val geofenceManager: GeofenceManager by inject(GeofenceManager::class.java)
        val activityManager: ActivityManager by inject(ActivityManager::class.java)
        val bitmapService: NotificationBitmapService by inject(NotificationBitmapService::class.java)

        // Declared outside the try so the outer catch can report "download_failed" for this batch;
        // it stays empty if the failure happens before the payload is parsed.
        var batchId = ""
        return try {
            // runAttemptCount starts at 0. With retryCount 3, attempts 0 to 2 do the work, and any
            // later run fails without doing anything.
            if (runAttemptCount >= retryCount) {
                return Result.failure()
            }

            val data = inputData.getString("root")
            val clientMetadata = inputData.getString("metadata")

            // A malformed payload throws here and is handled by the outer catch like any other
            // error.
            val payload =
                gson.fromJson(pushRepository.getNotificationPayload(data), NotificationPayload::class.java)
            batchId = payload.notification.id
            payload.notification.time = System.currentTimeMillis()
            payload.notification.replacements = gson.toJson(payload.notification.personalisation)
            payload.notification.renderOptions = payload.renderOptions
            payload.notification.clientMetadata = clientMetadata

            // a failed "received" event is only logged, processing goes on
            try {
                pushRepository.sendNotificationReceivedEvent(batchId)
            } catch (e: Exception) {
                PushLog.e(e)
                Result.retry()
            }

            // The schema is fetched again only when personalisation is present and one of its
            // variables is missing from the stored schema.
            if (!payload.notification.personalisation.isNullOrEmpty() &&
                pushRepository.isVariableMissingInSchema(payload.notification.replacements)
            ) {
                pushRepository.fetchPersonalisationSchema()
            }

            val containsNotificationId = notificationDao.containsNotificationId(batchId)
            if (containsNotificationId && runAttemptCount == 0) {
                // message already inserted in database
                return Result.failure()
            }
            // Any known type other than INAPP takes the stored-notification path.
            if ((payload.notification.type
                    in Notification.Type.values() && payload.notification.type != Notification.Type.INAPP)
            ) {
                val json = gson.toJson(payload)
                var localNotification = payload.toLocal(json, gson.toJson(payload.notification.personalisation))

                // An expired geofence ends with success, so nothing is stored and the work is not
                // retried.
                payload.geofence?.let {
                    if (!geofenceManager.isValid(it)) {
                        PushLog.i("Notification data expired")
                        return Result.success()
                    }
                }

                notificationDao.insertNotification(localNotification)

                // The first video content is downloaded into filesDir/<batchId>. If there is no
                // video content, first() throws and the outer catch handles it.
                if (payload.notification.type == Notification.Type.VIDEO) {

                    val videoContents =
                        payload.notification.contents.filter { it.mediaType == NotificationContent.MediaType.VIDEO }
                    val downloadUrl = videoContents.first().downloadUrl
                    val notificationDirectory = File(applicationContext.filesDir, batchId)
                    fileUtils.createDirectory(notificationDirectory)

                    try {
                        pushRepository.downloadFile(
                            downloadUrl,
                            notificationDirectory
                        )

                        val videoFileName =
                            fileUtils.getFileName(videoContents.first().downloadUrl)
                        val contentId = payload.notification.contents.first().id
                        // Marks the stored content as downloaded and records the file name taken
                        // from the download URL.
                        notificationDao.updateNotification(true, contentId, videoFileName)
                    } catch (e: Exception) {
                        // With retryCount 3, attempts 0 and 1 log the error and retry, and attempt
                        // 2 reports "download_failed" and fails.
                        if (runAttemptCount != retryCount - 1) {
                            PushLog.e(e)
                            return Result.retry()
                        }
                        pushRepository.sendNotificationDownloadEvent(batchId, "download_failed", null)
                        return Result.failure()
                    }
                }
                val geofence = payload.geofence
                // Without a geofence the notification is shown now and reported as "downloaded";
                // with one, display is left to handleGeofencePush.
                if (geofence == null) {
                    notificationManager.showNotification(payload.notification)
                    pushRepository.sendNotificationDownloadEvent(payload.notification.id, "downloaded", null)
                } else {
                    pushRepository.handleGeofencePush(geofence, payload.notification.id)
                }
            } else if (payload.notification.type == Notification.Type.INAPP) {
                payload.inApp?.let {
                    payload.inApp?.replacements = gson.toJson(payload.notification.personalisation)
                }
                val localInAppMessage = payload.inApp?.let { payload.toLocalInAppMessage(it, gson.toJson(payload)) }
                // IMAGE prefetches its single bitmap and CAROUSEL prefetches one bitmap per
                // content. VIDEO downloads into a directory named after the in-app message id.
                // Other types fetch nothing.
                when (localInAppMessage?.type) {
                    InApp.TYPE.IMAGE -> {
                        localInAppMessage.downloadUrl?.let {
                            bitmapService.getBitmaps(listOf(it))
                        }
                    }
                    InApp.TYPE.CAROUSEL -> {
                        bitmapService.getBitmaps(payload.inApp!!.contents.map {
                            it.downloadUrl
                        })
                    }
                    InApp.TYPE.VIDEO -> {
                        localInAppMessage.downloadUrl?.let {
                            val inAppFile = File(applicationContext.filesDir, localInAppMessage.id)
                            if (!inAppFile.exists()) {
                                inAppFile.mkdir()
                            }
                            pushRepository.downloadFile(
                                it, inAppFile
                            )
                        }
                    }
                    else -> {
                    }
                }

                localInAppMessage?.let {
                    notificationDao.insertInAppMessage(localInAppMessage)
                }
                pushRepository.sendNotificationDownloadEvent(payload.notification.id, "downloaded", null)
                // The message is shown right away only in the foreground and only when it is not
                // tied to a custom event; a null message also passes the customEvent check.
                if (activityManager.isRunningOnForeground() && localInAppMessage?.customEvent == null) {
                    if (pushRepository.shouldShowInApp()) {
                        pushRepository.showInAppMessage(applicationContext)
                    }
                }
            } else {
                // Unknown types fail without a retry, because retrying cannot change the type.
                PushLog.i("Unknown notification type received")
                return Result.failure()
            }
            Result.success()
        } catch (e: Exception) {
            PushLog.e(e)
            // Order matters here: a 403 fails at once, other errors retry until the last attempt,
            // and the last attempt reports "download_failed" for batchId before failing.
            when {
                e is HttpException && e.code() == 403 -> {
                    Result.failure()
                }
                runAttemptCount != retryCount - 1 -> {
                    Result.retry()
                }
                else -> {
                    pushRepository.sendNotificationDownloadEvent(batchId, "download_failed", null)
                    Result.failure()
                }
            }
        }
    }
}
