/*
 * Waits the given delay, then reloads a cached entry's videos by passing its stored data source,
 * broadcaster id, live flag and extra back into PrefetchCache.getVideos.
 */
package videos

import com.ixsafen.fenrinex.shared.FenriNex
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal class RefreshEntryVideos(private val delayMillis: Long, private val entryId: String)
{
    suspend operator fun invoke()
    {
        try
        {
            delay(delayMillis)
            // A failed cache read is reported and treated as no entry.
            val existingVideoEntry = try
            {
                PrefetchCache.videoEntries[entryId]
            } catch (t: Throwable)
            {
                null.also { FenriNex.globalThrowableCatcher(t, null) }
            }
            // Entries no longer cached are skipped, so nothing is fetched.
            existingVideoEntry ?: return
            PrefetchCache.getVideos(existingVideoEntry.dataSource, entryId, existingVideoEntry.broadcasterId, isLive = existingVideoEntry.isLive, extra = existingVideoEntry.extra)
        } catch (e: CancellationException)
        {
            // Cancellation is rethrown so the coroutine stops instead of being reported as an
            // error.
            throw e
        } catch (t: Throwable)
        {
            // Other failures are reported here and never rethrown.
            FenriNex.globalThrowableCatcher(t, null)
        }
    }
}
