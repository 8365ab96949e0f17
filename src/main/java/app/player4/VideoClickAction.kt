/*
 * Player action and UI event carrying the clicked VideoEntity.
 */
package app.player4

import app.content4.VideoEntity
import app.mvi.UiEvent

data class VideoClickAction(val video: VideoEntity) : PlayerAction(), UiEvent {
    override fun toString(): String = "VideoClick(video=$video)"
}
