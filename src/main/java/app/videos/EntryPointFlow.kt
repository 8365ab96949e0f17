/*
 * Turns each incoming entry id into the current or a registered EntryPointInfo and passes it to
 * the upstream collector. Ids that match nothing for this player type are dropped.
 */
package app.videos

import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import kotlinx.coroutines.flow.FlowCollector

internal class EntryPointFlow(private val upstream: FlowCollector<EntryPointInfo>, private val playerType: BlazePlayerType) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        var entryPoint = EntryPointRegistry.currentEntryPoint
        val incomingEntryPoint = EntryPointRegistry.entryPoints.find { it.entryId == value && it.playerType == playerType }
        // A "prepare" entry point belonging to the current one is consumed and nothing is emitted
        val result = if (incomingEntryPoint != null && incomingEntryPoint.entryId == entryPoint?.entryId + "prepare" && incomingEntryPoint.playerType == entryPoint?.playerType) {
            EntryPointRegistry.entryPoints.remove(incomingEntryPoint)
            null
        } else {
            // True when the registered entry shares at least one id with the current entry; null
            // when nothing registered matched.
            val ids = incomingEntryPoint?.let { it.ids.intersect((entryPoint?.ids ?: emptyList()).toSet()).isNotEmpty() }
            if (value == entryPoint?.entryId) entryPoint else if (ids == true) incomingEntryPoint else null
        }
        // Only this local copy changes; EntryPointRegistry.currentEntryPoint is left as it was.
        entryPoint = result
        if (entryPoint != null) {
            upstream.emit(entryPoint)
        }
    }
}
