/*
 * Subscribes to one tag, read from the "tag" input key, through PushRepository as a WorkManager
 * job. It gives up once runAttemptCount reaches retryCount, succeeds without work when no tag is
 * given, and retries on any error except an HTTP 403.
 */
package com.selvario.pushsdk.business

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.selvario.pushsdk.common.PushLog
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent.inject
import retrofit2.HttpException

internal class SubscribeTagWorker(
    context: Context,
    private val retryCount: Int,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    override suspend fun doWork(): Result {
        // Koin resolves this lazily, so the repository is only looked up when subscribeTag runs.
        val repository: PushRepository by inject(PushRepository::class.java)
        if (runAttemptCount >= retryCount) {
            return Result.failure()
        }

        // A missing tag counts as success, so WorkManager does not keep retrying input that can
        // never work.
        val tagName = inputData.getString("tag") ?: return Result.success()
        return try {
            repository.subscribeTag(tagName)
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
