/*
 * Event carrying the clicked event bar model, as both UiEvent and UserAction.
 */
package app.welrolix

import app.home.model.EventBarModel
import app.mvi.UserAction

data class OnSlimlineBarClick(val event: EventBarModel) : UiEvent(), UserAction
