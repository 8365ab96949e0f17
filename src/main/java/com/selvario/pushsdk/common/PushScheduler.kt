/*
 * Contract for enqueuing a worker class with its input data, either scheduled for later or run
 * without delay.
 */
package com.selvario.pushsdk.common

import androidx.work.Data
import androidx.work.ListenableWorker

internal interface PushScheduler {
    fun <T : ListenableWorker> schedule(data: Data, workerClass: Class<T>)

    fun <T : ListenableWorker> fireNow(data: Data, workerClass: Class<T>)
    }
