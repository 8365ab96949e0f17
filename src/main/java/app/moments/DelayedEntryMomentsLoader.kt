/*
 * Waits the given delay, then reloads moments for one entry using the parameters cached for it in
 * MomentsRepository, and returns early when nothing is cached.
 */
package app.moments

import com.ixsafen.fenrinex.shared.FenriNex
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class DelayedEntryMomentsLoader(
    private val delayMillis: Long,
    private val entryId: String,
) {
    // Any failure is reported to the SDK's global catcher instead of being rethrown
    suspend fun load() {
        try {
            delay(delayMillis)
            // A failing cache lookup is reported and then treated like a missing entry, so no
            // fetch follows.
            val cachedParams = try {
                MomentsRepository.cache[entryId]
            } catch (e: Throwable) {
                FenriNex.globalThrowableCatcher.invoke(e, null)
                null
            } ?: return
            MomentsRepository.getMoments(
                momentsDataSourceType = cachedParams.dataSource,
                entryId = entryId,
                broadcasterId = cachedParams.broadcasterId,
                isLive = cachedParams.isLive,
                sessionId = cachedParams.sessionId
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }
}
