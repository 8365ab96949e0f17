package app.event

/** The kind of a championship event, from the sports service's "kind" (see parseEventKind). */
enum class EventCategory {
    EVENT_GP,
    EVENT_MEDIA,
    EVENT_TEST,
}
