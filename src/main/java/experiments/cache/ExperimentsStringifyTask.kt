/*
 * Joins the assignments as "id:variant" pairs separated by commas, such as "x:A,y:B". An empty
 * store gives null rather than an empty string.
 */
package experiments.cache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class ExperimentsStringifyTask {
    suspend operator fun invoke(scope: CoroutineScope): String? {
        ExperimentsStore.mutex.withLock {
            if (ExperimentsStore.experiments.isEmpty()) return null
            return ExperimentsStore.experiments.entries.joinToString(",") { ComposeMapper(0)(it) as String }
        }
    }
}
