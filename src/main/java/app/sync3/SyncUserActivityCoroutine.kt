/*
 * Waits for delayMillis, then runs PageSyncManager.postUserActivity with its default limit and
 * reports any Throwable globally.
 */
package app.sync3

import com.ixsafen.fenrinex.shared.FenriNex
import kotlinx.coroutines.delay

suspend fun syncUserActivityCoroutine(
    delayMillis: Long
) {
    delay(delayMillis)

    try {
        PageSyncManager.postUserActivity()
    } catch (e: Throwable) {
        FenriNex.globalThrowableCatcher(e, null)
    }
}
