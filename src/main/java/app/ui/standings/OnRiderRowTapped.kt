/*
 * Action raised when a standings table row is tapped, carrying its rider.
 */
package app.ui.standings

import app.mvi.UiEvent
import app.event.RiderEntity

public data class OnRiderRowTapped(val rider: RiderEntity) : StandingsAction(), UiEvent
