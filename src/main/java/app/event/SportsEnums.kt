package app.event

/** The status of an event of the calendar, from the sports server's status word (EventMapper). */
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

/** The status of a session's broadcast (ResponseMapper.toBroadcast). */
enum class BroadcastStatus {
    NOT_STARTED,
    CURRENT,
    FINISHED;

    companion object {
        /** Whether the session is on now (the schedule's rows ask it of a status). */
        fun isCurrent(status: BroadcastStatus): Boolean = status.isCurrent
    }
}

/** The kind of session a broadcast shows (ResponseMapper.toBroadcast). */
enum class SessionType {
    PRACTICE,
    QUALIFYING,
    WARM_UP,
    RACE,
    PRESS,
}

/** Whether a broadcast is a session on track or a media appointment. */
enum class BroadcastType {
    SESSION,
    MEDIA,
}

/** The kind of an event: a grand prix, a media event or a test (EventKindUtil). */
enum class EventCategory {
    EVENT_GP,
    EVENT_MEDIA,
    EVENT_TEST,
}

/**
 * How a rider ended a session, as the results server names it in [value]; the results table groups
 * riders by it (StandingsTable).
 */
enum class ClassificationStatus(val value: String) {
    CLASSIFIED("CLASSIFIED"),
    FINISHED_THROUGH_PITS("FINISHED_THROUGH_PITS"),
    OUT_OF_LAPS("OUT_OF_LAPS"),
    NON_CLASSIFIED("NON_CLASSIFIED"),
    NOT_STARTED("NOT_STARTED"),
    NO_FIRST_LAP("NO_FIRST_LAP"),
    DISQUALIFIED("DISQUALIFIED"),
    RETIRED("RETIRED"),
    UNKNOWN("UNKNOWN");

    companion object {
        val statuses: List<ClassificationStatus> get() = entries
    }
}

/** Who may watch a video: anyone, registered users, or holders of a pass ([value] as the server writes it). */
enum class AccessLevel(val value: String) {
    FREE("free"),
    REGISTERED("registered"),
    PREMIUM("premium");

    companion object {
        fun findByValue(value: String?): AccessLevel? = entries.find { it.value == value }
    }
}

/** The kind of events that the results list: grand prix or tests ([code] as the results server names it). */
enum class FlowModes(val code: String) {
    GP("GP"),
    TEST("TEST");

    fun isTest(): Boolean = this == TEST
}

/**
 * How an event's number reads: only a round shows one (ResponseMapper.toEventTitle). Parsed from
 * the event's kind by its name; anything else is a plain event.
 */
enum class EventType {
    MULTI_DAY,
    SINGLE_DAY,
    ROUND,
    EVENT;

    companion object {
        fun parseEventKind(kind: String): EventType = entries.find { it.name == kind } ?: EVENT
    }
}
