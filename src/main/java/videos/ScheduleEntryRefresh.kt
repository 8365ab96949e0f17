/*
 * Hands a delayed entry refresh to StoryRefreshScheduler in the caller's coroutine scope, passing
 * maxAttempts 3 and a one-minute interval.
 */
package videos

import app.session2.StoryRefreshScheduler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

internal class ScheduleEntryRefresh(private val delayMillis: Long, private val entryId: String)
{
    context (CoroutineScope)
    suspend operator fun invoke()
    {
        StoryRefreshScheduler.schedule(maxAttempts = 3, intervalMillis = TimeUnit.MINUTES.toMillis(1), RefreshEntryVideos(delayMillis, entryId)::invoke)
    }
}
