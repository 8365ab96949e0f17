/*
 * Wraps a VideoPlayerParcel error as one kind of VideoPlayerBase.
 */
package app.video.player

public data class Failure(
    val error: VideoPlayerParcel
) : VideoPlayerBase()
