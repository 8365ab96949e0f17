/*
 * WorkManager job that fetches the personalisation schema through the PushRepository resolved from
 * Koin. It retries on any exception.
 */
package com.selvario.pushsdk.business

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.selvario.pushsdk.common.PushLog
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent.inject

internal class PersonalisationWorker(
	context: Context,
	private val retryCount: Int,
	params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {
	override suspend fun doWork(): Result {
		val repository by inject<PushRepository>(PushRepository::class.java)
		// runAttemptCount starts at 0, so with retryCount 3 attempts 0, 1 and 2 fetch, and the
		// fourth run fails without fetching.
		if (runAttemptCount >= retryCount) {
			return Result.failure()
		} else {
			try {
				repository.fetchPersonalisationSchema()
				return Result.success()
			} catch (e: Exception) {
				PushLog.e(e)
				return Result.retry()
			}
		}
	}
}
