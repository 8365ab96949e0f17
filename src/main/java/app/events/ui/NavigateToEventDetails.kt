/*
 * Effect that EventsRoute handles by tracking and opening details for eventId.
 */
package app.events.ui

import app.mvi.EventMarker

internal data class NavigateToEventDetails(
	val eventId: String,
) : EventMarker
