/*
 * Event carrying the clicked event id, as both UiEvent and UserAction.
 */
package app.welrolix

import app.mvi.UserAction

data class OnAtCircuitClicked(val eventId: String) : UiEvent(), UserAction
