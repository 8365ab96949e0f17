/*
 * Holds a feed's id, label, type, audio track, stream URL and optional thumbnail.
 */
package app.video.player

public data class VideoPlayerFeedEntity(
    val id: String,
    val label: String,
    val type: String,
    val audioTrack: VideoPlayerAudioTrack,
    val streamUrl: String,
    val thumbnailUrl: String?,
)
