/*
 * Registers a FetchStoryByEntryId run with StoryRefreshScheduler, giving it up to three retries
 * and a one-minute (60,000 ms) refresh interval.
 */
package app.stories.api

import app.session2.StoryRefreshScheduler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

internal class ScheduleStoryRefresh(
    private val delayMillis: Long,
    private val entryId: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The task lambda builds a new FetchStoryByEntryId each time it is invoked, so delayMillis
        // is waited again on every run.
        StoryRefreshScheduler.schedule(
            maxRetries = MAX_RETRIES,
            refreshInterval = TimeUnit.MINUTES.toMillis(1L),
            task = { FetchStoryByEntryId(delayMillis, entryId)() },
        )
    }

    private companion object {
        const val MAX_RETRIES = 3
    }
}
