/*
 * Route whose analytics path is a VideoPlayerItem, built once from videoName and the numeric
 * videoId, and returned unchanged on each call.
 */
package app.analytics

import app.tabs.Destination
import app.tabs.VideoPlayerItem

data class VideoPlayerDestination(
    val videoName: String,
    val videoId: Long
) : RouteBase() {
    val event: VideoPlayerItem = VideoPlayerItem(videoName, videoId)
    override fun getAnalyticsPath(): Destination = event

    override fun toString(): String = "VideoPlayer(videoName=$videoName, videoId=$videoId)"
}
