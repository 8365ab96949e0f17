/*
 * States a playable item passes through: an initial state whose item may be absent, ready to play,
 * and ready to prepare the UI with a start position and a flag for an item already playing.
 */
package player

import playlist.MomentsItem

internal sealed class PlaybackState {
    data class Initial(val playable: MomentsItem?) : PlaybackState()
    data class ReadyToPlay(val playable: MomentsItem) : PlaybackState()

    data class ReadyToPrepareUI(
        val playable: MomentsItem,
        val startingPositionMs: Long = 0L,
        val isAlreadyPlayingPlayable: Boolean = false
    ) : PlaybackState() {
        /**
         * Custom toString prints the label ReadyToPrepareUIFor and the key startingPositionMS
         * rather than the generated names.
         */
        override fun toString() = "ReadyToPrepareUIFor(playable=$playable, " +
                "startingPositionMS=$startingPositionMs, " +
                "isAlreadyPlayingPlayable=$isAlreadyPlayingPlayable)"
    }
}
