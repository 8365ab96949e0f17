/*
 * Result for a non-test event with a non-media session, carrying event id and name.
 */
package app.state2

import app.event.BroadcastEntity

data class OpenRaceCentre(val eventId: String, val eventShortName: String, val item: BroadcastEntity): BaseController()
