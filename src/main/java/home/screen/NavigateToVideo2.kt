/*
 * Home navigation effect that carries the video the screen should open.
 */
package home.screen

import app.content4.VideoEntity

data class NavigateToVideo(val video: VideoEntity) : HomeEffect()
