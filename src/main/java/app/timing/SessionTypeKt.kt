package app.timing

/**
 * Only SessionType.RACE gives true; every other type gives false.
 */
val SessionType.isRace get() = this == SessionType.RACE
