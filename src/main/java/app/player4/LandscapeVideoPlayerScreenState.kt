/*
 * Landscape player screen state that by default is loading, with no error, no IP-address error
 * text and no player config.
 */
package app.player4

import app.video.player.VideoPlayerConfigBuilder
import app.orientation.mode.ErrorInfo
import app.mvi.ScreenState

data class LandscapeVideoPlayerScreenState(
    val isLoading: Boolean = true,
    val error: ErrorInfo? = null,
    val ipAddressErrorValue: String? = null,
    val data: VideoPlayerConfigBuilder? = null,
) : ScreenState
