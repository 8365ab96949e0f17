/*
 * Single-argument callback whose expected argument type depends on actionId: 0 takes a
 * PlayerState, 1 a PlaybackReason, and any other id a Boolean loading flag. A mismatched argument
 * makes the cast throw ClassCastException.
 */
package player

import playlist.MomentsItem
import state.PlaybackReason
import playback.PlayerState

internal class StateActionHandler(
    private val actionId: Int,
    private val owner: BasePlayableViewModel
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (actionId) {
            0 -> {
                val state = p as PlayerState
                owner.playerState.value = state
                owner.sendEvent(PlayerEvent.PlayerStateChanged(state))
            }

            1 -> {
                val reason = p as PlaybackReason
                // Reasons are forwarded only while the current item is media content and are
                // dropped for other content.
                if (owner.currentPlayable()?.content is MomentsItem.Content.Media) {
                    owner.reasonEvents.post(reason)
                }
            }

            else -> {
                val inProgress = p as Boolean
                // A true flag resets the retry counter and marks the item as loaded; false leaves
                // both unchanged.
                if (inProgress) {
                    owner.retryCount = 0
                    owner.hasLoaded.set(true)
                }
                owner.onLoadingChanged(inProgress)
                // The event is sent for both true and false flags.
                owner.sendEvent(PlayerItem)
            }
        }
    }
}
