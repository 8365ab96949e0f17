/*
 * Runs as a WorkManager job that sends one geofence trigger event, read as JSON from the
 * "geofencePayload" input key, through PushRepository. It stops once the attempt limit is reached,
 * fails on HTTP 403 and retries on any other error.
 */
package com.selvario.pushsdk.business

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.datasource.network.entity.Geofence
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent.inject
import retrofit2.HttpException

internal class GeofenceTriggeredEvent(
    context: Context,
    private val retryCount: Int,
    private val gson: Gson,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    override suspend fun doWork(): Result {
        val pushRepository: Lazy<PushRepository> = inject(PushRepository::class.java)
        // For example, with retryCount 3, attempts 0 to 2 run and the fourth fails at once.
        if (runAttemptCount >= retryCount) return Result.failure()
        val serializedGeofence =
            inputData.getString("geofencePayload")
        val geofence: Geofence =
            gson.fromJson(serializedGeofence, Geofence::class.java) ?: return Result.success()
        return try {
            pushRepository.value.sendGeofenceTriggeredEvent(geofence)
            Result.success()
        } catch (e: Exception) {
            PushLog.e(e)
            if (e is HttpException && e.code() == 403) {
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }
}
