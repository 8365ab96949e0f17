/*
 * Enqueues one-time WorkManager jobs for a given worker class and input data, applying the
 * constructor's constraints and backoff settings to every request. schedule delays the first run
 * by the backoff delay, while fireNow leaves out the initial delay. Both methods then retry under
 * the same backoff policy.
 */
package com.selvario.pushsdk.common

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

internal class DefaultPushScheduler(
    private val workManager: WorkManager,
    private val constraints: Constraints,
    private val backOffPolicy: BackoffPolicy,
    private val backOffDelay: Long,
    private val backOffDelayTimeUnit: TimeUnit
) : PushScheduler {
    /**
     * backOffDelay serves twice here, as the initial delay and as the backoff base: with 30
     * seconds and EXPONENTIAL, the first run waits 30 s and retries follow after about 30 s, then
     * 60 s, then 120 s.
     */
    override fun <T : ListenableWorker> schedule(
        data: Data,
        workerClass: Class<T>
    ) {
        // Each call enqueues a new request that is not unique, so repeated calls with the same
        // data run the worker again rather than replacing earlier work.
        workManager.enqueue(
            OneTimeWorkRequest.Builder(workerClass)
                .setInputData(data)
                .setInitialDelay(backOffDelay, backOffDelayTimeUnit)
                .setConstraints(constraints)
                .setBackoffCriteria(
                    backOffPolicy,
                    backOffDelay,
                    backOffDelayTimeUnit
                )
                .build()
        )
    }

    override fun <T : ListenableWorker> fireNow(
        data: Data,
        workerClass: Class<T>
    ) {
        workManager.enqueue(
            OneTimeWorkRequest.Builder(workerClass)
                .setInputData(data)
                .setConstraints(constraints)
                .setBackoffCriteria(
                    backOffPolicy,
                    backOffDelay,
                    backOffDelayTimeUnit
                )
                .build()
        )
    }
}
