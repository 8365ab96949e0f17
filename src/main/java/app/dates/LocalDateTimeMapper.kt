/*
 * Parses the text with any trailing Z removed, reads it as UTC and shifts it to the device's
 * current time zone.
 */
package app.dates

import app.datetime.now
import app.mapper.Mapper
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

class LocalDateTimeMapper : Mapper<String?, LocalDateTime>() {
    override fun map(result: String?): LocalDateTime = try {
        LocalDateTime.parse(
            result!!.removeSuffix(
                "Z",
            ),
        ).toInstant(
            TimeZone.UTC,
        ).toLocalDateTime(
            TimeZone.currentSystemDefault(),
        )
    } catch (e: Exception) {
        // A null input fails at !! and lands here too, so null, empty or malformed text all become
        // the current time.
        LocalDateTime.now()
    }
}
