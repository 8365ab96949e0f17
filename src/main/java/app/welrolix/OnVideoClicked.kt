/*
 * Event carrying the clicked video, as both UiEvent and UserAction.
 */
package app.welrolix

import app.content4.VideoEntity
import app.mvi.UserAction

data class OnVideoClicked(val video: VideoEntity) : UiEvent(), UserAction
