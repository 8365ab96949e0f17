package app.timing

/** A lite live timing session's kind, from the timing feed's session type (2, 4, 256; any other is a race). */
enum class SessionType {
    QUALIFICATION_PRACTICE,
    FREE_PRACTICE,
    WARM_UP,
    RACE;

    companion object {
        fun isRace(type: SessionType) = type == RACE
    }
}
