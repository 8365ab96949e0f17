/*
 * Reports a notification download event to the server in the background through PushRepository,
 * taking the push id, download status and clicked URL from the work input data. The worker gives
 * up when the attempt count reaches retryCount or the server answers 403. Any other exception asks
 * WorkManager to retry.
 */
package com.selvario.pushsdk.business

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.selvario.pushsdk.common.PushLog
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException

internal class NotificationDownloadEventWorker (context: Context, private val retryCount: Int, workerParams:WorkerParameters): CoroutineWorker(context, workerParams), KoinComponent {

    //region Events
    override suspend fun doWork(): Result {
        val pushRepo: PushRepository by KoinJavaComponent.inject(PushRepository::class.java)

        // runAttemptCount starts at 0, so with retryCount 3 the send is tried on attempts 0, 1 and
        // 2, and attempt 3 returns failure without sending.
        if (runAttemptCount >= retryCount) {
            return Result.failure()
        }

        val eventPushId = inputData.getString("pushId")
        val downloadStatus = inputData.getString("downloadStatus")
        val targetUrl = inputData.getString("clickedUrl")
        try {
            pushRepo.sendNotificationDownloadEvent(eventPushId, downloadStatus, targetUrl)
        } catch (e: Exception) {
            PushLog.e(e)
            if (e is HttpException && e.code() == 403) {
                return Result.failure()
            }
            return Result.retry() // retries automatically if failed
        }
        return Result.success()
    }
    //endregion

}
