/*
 * Tab event carrying the year and race name to open.
 */
package app.eventdetails

data class OpenRenriTra(val year: String, val raceName: String) : TabEventBase()
