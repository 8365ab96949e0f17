/*
 * Action and UI event carrying the rider whose table row was tapped.
 */
package app.results2

import app.event.RiderEntity
import app.mvi.UiEvent

data class OnRiderRowTapped(
    val rider: RiderEntity,
) : BaseAction(), UiEvent
