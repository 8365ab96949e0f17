/*
 * Runs one of five player actions on the owner view model, chosen by the id fixed at construction,
 * through a no-argument callback. Every id returns Unit except 2, which returns a session id
 * string.
 */
package player

import state.PlayerState
import java.util.UUID

internal class ActionDispatcher(private val actionId: Int, private val owner: BasePlayableViewModel) : () -> Any {
    override fun invoke(): Any {
        when (actionId) {
            0 -> {
                val progress = owner.progress
                // Position and total both use the full duration, so the bar shows complete before
                // the ended state is emitted.
                val position = Pair(owner.durationMs(), owner.durationMs())
                if (progress.updatePolicy.shouldUpdate(position)) {
                    progress.value = position
                }
                owner.playerState.tryEmit(PlayerState.STATE_MEDIA_ITEM_PLAYBACK_ENDED)
            }

            1 -> {
                // The flag makes initialize run only once across repeated calls, while readyState
                // is set every time.
                if (!owner.isInitialized) {
                    owner.initialize()
                    owner.isInitialized = true
                }
                owner.readyState.update(true)
            }

            // Without a playback session, a fresh random UUID is returned on each call.
            2 -> return owner.playbackSession?.sessionId() ?: UUID.randomUUID().toString()
            3 -> owner.retryPlayback()
            else -> owner.releasePlayback()
        }
        return Unit
    }
}
