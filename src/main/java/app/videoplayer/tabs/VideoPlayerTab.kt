package app.videoplayer.tabs

import app.placeholder.Placeholder

/** A tab of the video player (the related videos or the video's collection) and its title. */
sealed class VideoPlayerTab {
    abstract val title: Placeholder
}
