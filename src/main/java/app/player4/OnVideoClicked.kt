/*
 * Carries the clicked video entity as a playback result value.
 */
package app.player4

import app.content4.VideoEntity

internal data class OnVideoClicked(
    val video: VideoEntity
) : PlaybackResultBase()
