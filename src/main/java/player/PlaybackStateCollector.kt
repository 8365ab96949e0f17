/*
 * Forwards every state from the owner's state machine handler flow into the given collector,
 * suspending until that flow completes.
 */
package player

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PlaybackStateCollector(private val owner: BasePlayableViewModel) {

    suspend fun collect(collector: FlowCollector<PlaybackState>) {
        collector.emitAll(owner.playbackStateMachineHandler.playbackStateValue())
    }
}
