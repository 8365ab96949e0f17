/*
 * Schedules delayed moment reloads for one entry by handing StoryRefreshScheduler RETRY_COUNT, a
 * one-minute interval and the loader's load function.
 */
package app.moments

import app.session2.StoryRefreshScheduler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

class MomentsRetryScheduler(
    val delayMillis: Long,
    val entryId: String,
) {
    /**
     * Because this is a member extension on CoroutineScope, callers need both receivers, e.g.
     * with(scheduler) { scope.schedule() }.
     */
    suspend fun CoroutineScope.schedule() {
        val retryIntervalMillis = TimeUnit.MINUTES.toMillis(1)
        val loader = DelayedEntryMomentsLoader(delayMillis, entryId)
        StoryRefreshScheduler.schedule(RETRY_COUNT, retryIntervalMillis, loader::load)
    }

    companion object {
        const val RETRY_COUNT = 3
    }
}
