package home.screen

import app.content4.VideoEntity
import app.mvi.UiEvent

/**
 * Derives from HomeAbstractState rather than HomeAction; it is also a UiEvent.
 */
data class OnVideoTapped(val video: VideoEntity): HomeAbstractState(), UiEvent
