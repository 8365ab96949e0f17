package app.welrolix

/**
 * Requests opening the event identified by [eventId].
 */
public data class OpenEvent(val eventId: String) : Section()
