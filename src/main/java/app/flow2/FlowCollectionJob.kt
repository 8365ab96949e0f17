/*
 * Polling loop: waits the initial delay, then repeatedly runs the block on the owner's IO
 * dispatcher, emits Unit and waits the interval.
 */
package app.flow2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class FlowCollectionJob(
    private val initialDelay: Long,
    private val intervalDelay: Long,
    private val owner: FlowLauncher,
    private val flowBlock: suspend () -> Unit,
) {
    suspend fun collect(collector: FlowCollector<Unit>) {
        delay(initialDelay)

        // Has no exit condition; only cancelling the collecting job ends it.
        while (true) {
            withContext(owner.dispatcherProvider.io()) { flowBlock() }
            collector.emit(Unit)
            delay(intervalDelay)
        }
    }
}
