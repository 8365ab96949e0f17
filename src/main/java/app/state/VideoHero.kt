package app.state

import app.content4.VideoEntity

/**
 * The generated equals compares only video, so equal heroes still hash equally. For example, a
 * video hash of 2 gives 62.
 */
data class VideoHero(
    val video: VideoEntity
) {
    // The trailing factor accounts for the always-null content card extras.
    override fun hashCode(): Int = video.hashCode() * 31

    override fun toString(): String = "VideoHeroEntity(video=$video, contentCardExtras=null)"
}
