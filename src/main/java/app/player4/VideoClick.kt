/*
 * Player dialog event, also a UiEvent, carrying the clicked video entity.
 */
package app.player4

import app.content4.VideoEntity
import app.mvi.UiEvent

internal data class VideoClick(val video: VideoEntity) : PlayerDialogEvent(), UiEvent
