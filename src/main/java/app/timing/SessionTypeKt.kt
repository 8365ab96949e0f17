/*
 * Adds isRace, true only when the SessionType equals SessionType.RACE.
 */
package app.timing

import app.event.SessionType

val SessionType.isRace get() = this == SessionType.RACE
