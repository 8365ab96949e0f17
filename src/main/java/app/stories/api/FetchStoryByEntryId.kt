/*
 * Waits delayMillis, then looks up the cached stories request for entryId and repeats it through
 * fetchStories. The repeat uses the cached source type, story id, force flag and cursor. A missing
 * entry ends the call without a report, while failures in the lookup or the fetch go to
 * globalThrowableCatcher.
 */
package app.stories.api

import com.ixsafen.fenrinex.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.fenrinex.shared.FenriNex
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal class FetchStoryByEntryId(
    private val delayMillis: Long,
    private val entryId: String,
) {
    suspend operator fun invoke() {
        runCatching {
            delay(delayMillis)

            // runCatching is inline, so the elvis return leaves invoke itself and a missing cache
            // entry skips the fetch without going through onFailure.
            val entry = runCatching { StoriesRepositoryImpl.cachedRequests[entryId] }
                .onFailure { FenriNex.globalThrowableCatcher(it, null) }
                .getOrNull() ?: return

            StoriesRepositoryImpl.fetchStories(
                dataSourceType = entry.dataSourceType,
                entryId = entryId,
                storyId = entry.storyId,
                isForced = entry.isForced,
                cursor = entry.cursor,
            )
        }.onFailure {
            // Cancellation is rethrown so the cancelled caller stops; other failures are reported.
            if (it is CancellationException) throw it
            FenriNex.globalThrowableCatcher(it, null)
        }
    }
}
