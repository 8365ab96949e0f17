/*
 * Uploads a JSON list of user preferences through PushRepository as a WorkManager job. It fails
 * once the attempt limit is reached and succeeds without sending when the input has no JSON. It
 * retries on any error except an HTTP 403.
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.UserPreferences

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvario.pushsdk.common.PushLog
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent.inject
import retrofit2.HttpException

internal class SendUserPreferencesWorker(
    context: Context,
    private val retryCount: Int,
    private val gson: Gson,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    override suspend fun doWork(): Result {
        val repository: PushRepository by inject(PushRepository::class.java)

        // runAttemptCount starts at 0, so with retryCount 3 attempts 0, 1 and 2 run and the fourth
        // returns failure.
        if (runAttemptCount >= retryCount) {
            return Result.failure()
        }

        val preferencesJson =
            inputData.getString("preferencesJson")
        // Gson returns null for a null JSON string, so a job without "preferencesJson" ends as
        // success and sends nothing.
        val userPrefs = gson.fromJson<List<UserPreferences>>(
            preferencesJson,
            object : TypeToken<List<UserPreferences>>() {}.type
        ) ?: return Result.success()

        return try {
            repository.sendUserPreferencesEvent(userPrefs)
            Result.success()
        } catch (e: Exception) {
            PushLog.e(e)
            if (e is HttpException && e.code() == 403) {
                // A 403 response is final, so it is not retried.
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }
}
