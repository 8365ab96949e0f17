package app.dates

import app.datetime.now
import app.mapper.Mapper
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

class LocalDateMapper : Mapper<String?, LocalDate>() {
    override fun map(result: String?): LocalDate = parseLocalDate(result)

    companion object {
        /**
         * Parses a local date from the given string result.
         *
         * @param result The string representation of the date.
         * @return The parsed LocalDate object, or the current date if parsing fails.
         */
        @JvmStatic
        fun parseLocalDate(result: String?): LocalDate {
            return try {
                LocalDate.parse(result.orEmpty())
            } catch (e: Exception) {
                // Any parse failure, null input included, returns the current date instead of
                // throwing, so callers always get a date.
                LocalDateTime.now().date
            }
        }
    }
}
