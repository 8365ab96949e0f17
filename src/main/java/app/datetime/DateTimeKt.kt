@file:JvmName("DateTimeKt")

package app.datetime

import java.time.OffsetDateTime

import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant


/**
 * Transform a [Long] that represents epoch millis
 * to a [LocalDateTime]
 *
 * @param epochMillisSystem the epochMillis to be converted to [LocalDateTime]
 * @return the [epochMillisSystem] transformed to a [LocalDateTime]
 */
fun LocalDateTime.Companion.toLocalDateTimeOrNow(
  epochMillisSystem: Long?,
): LocalDateTime {
  // A null input falls back to the current time in the system default zone.
  return epochMillisSystem?.let {
    Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.currentSystemDefault())
  } ?: now()
}

/**
 * Compare an [OffsetDateTime] to how it should
 * be if it were the same day of [date2]
 *
 * @param date2 A date to compare to
 * @return whether this [OffsetDateTime] represents the same day as [date2]
 */
fun OffsetDateTime.isSameDay(
  date2: OffsetDateTime?,
): Boolean {
  // Null never matches. Year and day-of-year are compared in each value's own offset, not
  // normalised first.
  return date2?.let { dateAtStartOfDay2 ->
    dayOfYear == dateAtStartOfDay2.dayOfYear && year == dateAtStartOfDay2.year
  } ?: false
}

/**
 * Transform a [LocalDateTime] to millis since 01/01/1970.
 * @return the provided [LocalDateTime] as millis from 01/01/1970.
 */
fun LocalDateTime.toEpochMillis(): Long {
  val instant: Instant = toInstant(TimeZone.currentSystemDefault())
  val nanos = instant.nanosecondsOfSecond
  val seconds = instant.epochSeconds
  // Saturating conversion of seconds and nanoseconds to milliseconds
  var millis = 1000L
  if (seconds >= 0L) {
    // When seconds is exactly 1, millis keeps its preset 1000.
    if (seconds != 1L) {
      if (seconds != 0L) {
        millis = seconds * 1000L
        // Overflow is detected by dividing back, and the result saturates at Long.MAX_VALUE.
        if (millis / 1000L != seconds) {
          return Long.MAX_VALUE
        }
      } else {
        millis = 0L
      }
    }
    val nanoMillis = (nanos / 1000000).toLong()
    val sum = millis + nanoMillis
    // Addition overflows only when both operands share a sign that the sum lacks.
    if ((millis xor sum) >= 0L || (nanoMillis xor millis) < 0L) {
      return sum
    }
    return Long.MAX_VALUE
  }
  // Borrow one second so the nanosecond part turns negative: seconds -2 with 500,000,000 nanos
  // gives -1000 + -500 = -1500.
  val shiftedSeconds = seconds + 1L
  if (shiftedSeconds != 1L) {
    if (shiftedSeconds != 0L) {
      millis = shiftedSeconds * 1000L
      if (millis / 1000L != shiftedSeconds) {
        return Long.MIN_VALUE
      }
    } else {
      millis = 0L
    }
  }
  val nanoMillis = (nanos / 1000000 - 1000).toLong()
  val sum = millis + nanoMillis
  if ((millis xor sum) >= 0L || (nanoMillis xor millis) < 0L) {
    return sum
  }
  return Long.MIN_VALUE
}

/**
 * Get the current datetime
 * @return the current [LocalDateTime]
 */
fun LocalDateTime.Companion.now(): LocalDateTime =
  Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())

/**
 * Add a period to a [LocalDateTime]
 * @param period the period to add
 * @return the [LocalDateTime] with the period added
 */
operator fun LocalDateTime.plus(period: DateTimePeriod): LocalDateTime {
  // One zone serves all three conversions, so the period's calendar parts follow that zone's
  // rules.
  val tz = TimeZone.currentSystemDefault()
  return this.toInstant(tz).plus(period, tz).toLocalDateTime(tz)
}
