package app.timing

/** A lite live timing session's status, from the timing feed's status letter (S, I, R, C, F; any other: not started). */
enum class SessionStatus {
    NOT_STARTED,
    STARTED,
    INTERRUPTED,
    RESTARTED,
    CHEQUERED_FLAG,
    FINISHED,
}
