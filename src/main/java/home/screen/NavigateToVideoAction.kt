/*
 * Recommendations effect for opening a video; toString prints it as NavigateToVideo.
 */
package home.screen

import app.content4.VideoEntity

data class NavigateToRecommendedVideo(val video: VideoEntity) : RecommendationsEffect() {
    override fun toString(): String = "NavigateToVideo(video=$video)"
}
