/*
 * Videos screen that appends the video name and then its id as text to the path; the title shows
 * only the name.
 */
package app.tabs

data class VideoPlayerItem(
    val videoName: String,
    val videoId: Long,
) : BaseScreen(Tab.videos) {
    override fun getTitle(): String = "videos - $videoName"
    override fun getPathSegments(): List<*> = super.getPathSegments() + videoName + videoId.toString()

    override fun toString(): String = "VideoPlayer(videoName=$videoName, videoId=$videoId)"
}
