/*
 * Returns a copy of the experiment assignments, taken while holding the store's mutex, so later
 * changes to the store don't show in the result.
 */
package experiments.cache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class ExperimentsReadTask {
    suspend operator fun invoke(scope: CoroutineScope): Map<String, String> {
        ExperimentsStore.mutex.withLock {
            return ExperimentsStore.experiments.toMap()
        }
    }
}
