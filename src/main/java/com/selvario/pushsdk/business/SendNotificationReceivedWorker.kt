/*
 * Reports that a push was received, as a WorkManager job that reads the push id from input data
 * and calls the repository within a bounded number of attempts.
 */
package com.selvario.pushsdk.business

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.selvario.pushsdk.common.PushLog
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent.inject
import retrofit2.HttpException
import java.net.HttpURLConnection

/**
 * retryCount is a constructor argument, so WorkManager's default factory cannot create this worker
 * and a custom factory has to supply it.
 */
class SendNotificationReceivedWorker(
    context: Context,
    private val retryCount: Int,
    params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

    override suspend fun doWork(): Result {
        // The lazy delegate resolves the repository only on first use inside the try, so the early
        // returns never resolve it.
        val repository: PushRepository by inject(PushRepository::class.java)

        //stop once the retry limit is reached
        if (runAttemptCount >= retryCount) {
            // runAttemptCount starts at 0, so with retryCount 3, attempts 0 to 2 run and the
            // fourth fails without sending.
            return Result.failure()
        }
        val notificationId = inputData.getString(
            KEY_NOTIFICATION_ID,
        ) ?: return Result.success()

        return try {
            repository.sendNotificationReceivedEvent(
                notificationId,
            )

            Result.success()
        } catch (e: Exception) {
            PushLog.e(e)
            // A 403 is final and fails the work; any other error, HTTP or not, is retried.
            if (e is HttpException && e.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    companion object{
        const val KEY_NOTIFICATION_ID = "pushId"
    }
}
