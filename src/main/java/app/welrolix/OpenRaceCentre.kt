/*
 * Section target identified by an event id and its short name.
 */
package app.welrolix

data class OpenRaceCentre(val eventId: String, val eventShortName: String) : Section()
