/*
 * Defines the player's event types; the single case carries a new playback state.
 */
package player

import playback.PlayerState

sealed class PlayerEvent {
    data class PlayerStateChanged(
        val state: PlayerState
    ) : PlayerEvent()
}
