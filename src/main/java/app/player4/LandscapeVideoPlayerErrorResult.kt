/*
 * Navigation event that carries a player error parcel; equality compares that parcel.
 */
package app.player4

import app.video.player.VideoPlayerParcel

internal data class LandscapeVideoPlayerErrorResult(val error: VideoPlayerParcel) : NavigationEventBase()
