package app.lifecycle.bridge

import errors.SdkInitTimeoutException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * The calls of the SDK's services wait here until its set-up has succeeded.
 */
object SessionInitializer {
    const val TIMEOUT_MILLIS = 10_000L

    private val ready = CompletableDeferred<Unit>()

    /** Marks the set-up done and lets the waiting calls go. */
    fun complete() {
        ready.complete(Unit)
    }

    /** Suspends until the set-up is done; throws [SdkInitTimeoutException] after [TIMEOUT_MILLIS]. */
    suspend fun awaitWithTimeout() {
        try {
            withTimeout(TIMEOUT_MILLIS) { ready.await() }
        } catch (e: TimeoutCancellationException) {
            throw SdkInitTimeoutException.instance
        }
    }
}
