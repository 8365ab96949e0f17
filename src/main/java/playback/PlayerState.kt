package playback

import androidx.media3.common.Player

/** The state of a media3 player, as the players' view models read it. */
enum class PlayerState(val value: Int) {
    STATE_IDLE(Player.STATE_IDLE),
    STATE_BUFFERING(Player.STATE_BUFFERING),
    STATE_READY(Player.STATE_READY),
    STATE_ENDED(Player.STATE_ENDED);

    companion object {
        fun of(state: Int): PlayerState = entries.firstOrNull { it.value == state } ?: STATE_IDLE
    }
}
