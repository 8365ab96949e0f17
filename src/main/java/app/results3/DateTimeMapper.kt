package app.results3

import app.datetime.now
import app.mapper.Mapper
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * A utility class to map dates to [LocalDateTime] objects.
 *
 * This class is responsible for converting a date string to a [LocalDateTime] object.
 */
class DateTimeMapper : Mapper<Any?, Any?>() {

    /**
     * Maps the given input to a [LocalDateTime] object.
     *
     * @param input The input to map, expected to be a date string.
     * @return The mapped [LocalDateTime].
     */
    override fun map(input: Any?): Any? {
        // A non-String input throws ClassCastException here, outside the try below. Only null or
        // bad strings fall back to the current time.
        return (input as String?).toLocalDateTime()
    }

    /**
     * Converts a date string to a [LocalDateTime] object.
     *
     * The part before the offset ("+", "-" or "Z" after the time) is parsed as a date-time at that offset and converted to the system default time zone.
     * If the string is null or cannot be parsed, or if any other exception occurs during parsing,
     * the current date and time is returned instead.
     *
     * @return The converted [LocalDateTime].
     */
    fun String?.toLocalDateTime(): LocalDateTime {
        return try {
            // Without an offset, indexOfAny gives -1 and substring throws, so the current time is
            // returned. The offset is applied when reading the date-time.
            this?.let { s ->
                val plus = s.indexOfAny(charArrayOf('+', '-', 'Z'), s.indexOf('T'))
                LocalDateTime.parse(s.substring(0, plus))
                    .toInstant(UtcOffset.parse(s.substring(plus)))
                    .toLocalDateTime(TimeZone.currentSystemDefault())
            } ?: LocalDateTime.now()
        } catch (e: Exception) {
            // Parse failures give the current time, so they look like a real timestamp.
            LocalDateTime.now()
        }
    }
}
