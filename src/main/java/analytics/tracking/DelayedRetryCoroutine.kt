package analytics.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Runs one sync pass, then waits before returning.
internal suspend fun delayedRetryCoroutine(
    scope: CoroutineScope,
    delayMillis: Long
) {
    // The sync runs first, so the wait only spaces out later passes.
    AnalyticsSyncManager.runSync(scope)
    delay(delayMillis)
}
