/*
 * Returns a coroutine block that syncs one log batch, then suspends for the given delay.
 */
package logs.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal fun DelayedStep(delay: Long): suspend CoroutineScope.() -> Unit = {
    LogSyncer.syncLogs()

    delay(delay)
}
