/*
 * Runs a background job that calls the injected RecommendationManager's updateRecommendations, and
 * schedules that job with WorkManager. The nested factory builds each worker with the manager it
 * was given through the WorkerFactory interface. schedule first cancels work tagged "worker_tag",
 * then enqueues an hourly request under the unique name "worker_tag". The request starts after a
 * one-minute delay and runs only while a network is connected.
 */
package com.fennovex.motogpapp.worker

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.fennovex.motogpapp.RecommendationManager
import com.fennovex.motogpapp.di.workers.WorkerFactory
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class RecommendationWorker(
    context: Context,
    params: WorkerParameters,
    private val recommendationManager: RecommendationManager
) : RxWorker(context, params) {

    /**
     * The update runs inside createWork before the Single is built, and the list passed is empty.
     * The result is always success, so this worker never asks WorkManager for a retry or reports
     * failure.
     */
    override fun createWork(): Single<Result> {
        Log.i("FennovexChannels", "Worker")
        recommendationManager.updateRecommendations(emptyList())
        return Single.just(Result.success())
    }

    /**
     * Every worker this factory creates shares the single RecommendationManager instance held
     * here.
     */
    class RecommendationWorkerFactory(private val recommendationManager: RecommendationManager) : WorkerFactory {
        override fun createWorker(context: Context, params: WorkerParameters): ListenableWorker {
            return RecommendationWorker(context, params, recommendationManager)
        }
    }

    companion object {
        fun schedule(context: Context) {
            WorkManager.getInstance(context).cancelAllWorkByTag("worker_tag")
            val periodicWorkRequest = PeriodicWorkRequestBuilder<RecommendationWorker>(
                60,
                TimeUnit.MINUTES
            )
                .setInitialDelay(1, TimeUnit.MINUTES)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
            // With REPLACE, a call made while this unique work is already enqueued cancels the
            // existing request and enqueues the new one, so the one-minute initial delay starts
            // again on each call.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("worker_tag", ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest)
        }
    }
}
