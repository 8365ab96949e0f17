package app.timing

/** A rider's status in a session's classification. */
enum class RiderStatus {
    CLASSIFIED,
    NOT_CLASSIFIED,
    NOT_FINISHED_FIRST_LAP,
    EXCLUDED,
    NOT_STARTED,
    RESERVE,
    DISQUALIFIED,
    RETIRED,
}
