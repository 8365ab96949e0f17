/*
 * Fullscreen-player key that @Parcelize makes Parcelable, carrying a VideoPlayerParcel.
 */
package app.videoplayer.tabs

import app.modal.feature.ToolbarKey
import app.video.player.VideoPlayerParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LandscapeVideoPlayerResult(val error: VideoPlayerParcel): ToolbarKey.FullscreenPlayer
