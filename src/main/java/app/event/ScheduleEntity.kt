package app.event

import java.time.OffsetDateTime

data class ScheduleEntity(val options: ArrayList<ScheduleOptionsEntity>, val isTrackTime: Boolean) {

    fun getNextSessionTime(): OffsetDateTime {
        val localDate = OffsetDateTime.now()
        // if isTrackTime is true, the offset of the options' dateStart is used for comparisons
        val zoneOffset = (if (isTrackTime) options.firstOrNull()?.dateStart?.offset else null) ?: localDate.offset
        // Keeps the same instant and only expresses it in the chosen offset.
        val corrTime = OffsetDateTime.now().withOffsetSameInstant(zoneOffset)

        // try to find a schedule on the same day of the week
        val nextDate = options.find {
            val date: OffsetDateTime? = it.dateStart
            // Compares weekday only, and throws if any checked dateStart is null.
            date!!.dayOfWeek == corrTime.dayOfWeek

        }?.dateStart
        if (nextDate != null) return nextDate

        // use the first schedule if it is still in the future
        val maxDate = options.firstOrNull()?.dateStart?.takeIf { it.isAfter(corrTime) }
        // Empty options skip both checks and return corrTime.
        if (maxDate == null) {
            // use the last schedule if it is already in the past
            val minDate = options.lastOrNull()?.dateStart?.takeIf { it.isBefore(corrTime) }
            if (minDate != null) return minDate
            // otherwise fall back to the current time
            return corrTime
        }
        return maxDate
    }
}
