/*
 * Sends a session event as a WorkManager job, taking the session start time and duration from
 * input data and allowing a bounded number of attempts.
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

class SendSessionEventWorker(
    context: Context,
    private val retryCount: Int,
    params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

    override suspend fun doWork(): Result {
        // Resolved lazily, so the repository is only looked up once the send actually runs.
        val repository: PushRepository by inject(PushRepository::class.java)

        //stop once the retry limit is reached
        if (runAttemptCount >= retryCount) {
            return Result.failure()
        }

        // Both values arrive as strings, and a missing key passes null through; toLong runs before
        // the try, so a non-numeric value throws out of doWork instead of reaching the retry
        // handling.
        val startTime = inputData.getString(KEY_START_TIME)?.toLong()

        val duration = inputData.getString(KEY_DURATION)?.toLong()

        return try {
            repository.sendSessionEvent(startTime, duration)

            Result.success()
        } catch (e: Exception) {
            PushLog.e(e)
            // Only a 403 stops the work for good; every other exception schedules a retry until
            // the attempt limit is hit.
            if (e is HttpException && e.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    companion object{
        const val KEY_START_TIME = "startTime"
        const val KEY_DURATION = "duration"
    }
}
