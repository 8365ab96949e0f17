/*
 * Holds the play button's two flags: whether it shows playing and whether taps are accepted.
 */
package player

data class PlayerPlayButtonState(
    val isPlaying: Boolean,
    val isUserInteractionEnabled: Boolean,
)
