package app.event

/** The state of a championship event, from the sports service's event status (see EventMapper). */
enum class EventStatus {
    EVENT_FINISHED,
    EVENT_CURRENT,
    EVENT_UPCOMING,
    EVENT_CANCELLED,
    EVENT_TBD,
    EVENT_TBA,
    EVENT_TBC,
    EVENT_POSTPONED,
}
