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
     * The part before the first "+" is parsed as a date-time at the offset that follows it and converted to the system default time zone.
     * If the string is null or cannot be parsed, or if any other exception occurs during parsing,
     * the current date and time is returned instead.
     *
     * @return The converted [LocalDateTime].
     */
    fun String?.toLocalDateTime(): LocalDateTime {
        return try {
            // Without a "+", indexOf gives -1 and subSequence throws, so the current time is
            // returned. The offset after "+" is applied when reading the date-time.
            this?.let { s ->
                val plus = s.indexOf("+")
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
