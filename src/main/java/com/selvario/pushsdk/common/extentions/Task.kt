/*
 * Suspends a coroutine until a Play services Task finishes. It resumes with the result, rethrows
 * the failure, or throws CancellationException if the task is cancelled. awaitVoid does the same
 * for Task<Void> and returns Unit.
 */
package com.selvario.pushsdk.common.extentions

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal suspend fun <TResult> Task<TResult>.await(): TResult {
    // suspendCoroutine offers no cancellation hook, so cancelling the calling coroutine leaves the
    // task running.
    return suspendCoroutine { continuation ->
        addOnSuccessListener { result ->
            continuation.resume(result)
        }
        addOnFailureListener { exception ->
            continuation.resumeWithException(exception)
        }
        addOnCanceledListener {
            continuation.resumeWithException(CancellationException("Task was cancelled"))
        }
    }
}

internal suspend fun Task<Void>.awaitVoid() {
    return suspendCoroutine { continuation ->
        addOnSuccessListener {
            continuation.resume(Unit)
        }
        addOnFailureListener { exception ->
            continuation.resumeWithException(exception)
        }
        addOnCanceledListener {
            continuation.resumeWithException(CancellationException("Task was cancelled"))
        }
    }
}
