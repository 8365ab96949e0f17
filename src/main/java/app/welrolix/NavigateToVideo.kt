/*
 * Section effect carrying the clicked video, emitted on video clicks.
 */
package app.welrolix

import content.Video

data class NavigateToVideo(
    val video: Video
) : Section()
