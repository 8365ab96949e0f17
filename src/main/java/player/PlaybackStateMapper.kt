/*
 * Re-emits each playback state from the owner's repository flow into the collector, suspending
 * until the source ends.
 */
package player

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PlaybackStateMapper(private val owner: PlayerViewModel) {

    suspend fun map(collector: FlowCollector<PlaybackState>) {
        collector.emitAll(owner.repository.playbackState())
    }
}
