/*
 * Pairs an audio track's identifier with its label string.
 */
package app.video.player

public data class VideoPlayerAudioTrack(
    val identifier: String,
    val label: String,
)
