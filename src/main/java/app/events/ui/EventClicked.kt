/*
 * Wraps a clicked EventUI, usable as both a BaseDialogEvent and a UiEvent.
 */
package app.events.ui

import app.events.model.EventUI
import app.mvi.UiEvent

data class EventClicked(
	val event: EventUI,
): BaseDialogEvent(), UiEvent
