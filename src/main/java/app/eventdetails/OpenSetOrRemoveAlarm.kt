/*
 * Navigation item and UI event carrying the broadcast whose alarm is to be set or removed.
 */
package app.eventdetails

import app.event.BroadcastEntity
import app.mvi.UiEvent

data class OpenSetOrRemoveAlarm(
    val item: BroadcastEntity,
) : NavigationItem(), UiEvent
