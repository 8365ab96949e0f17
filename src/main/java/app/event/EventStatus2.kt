package app.event

/** The state of one broadcast (session) of an event. */
enum class EventStatus2 {
    NOT_STARTED,
    CURRENT,
    FINISHED,
}
