package com.fennovex.motogpapp.data.dto

/**
 * Utility functions for Data Transfer Objects (DTOs).
 */
const val SECONDS_IN_HOUR: Int = 3600
const val SECONDS_IN_MINUTE: Int = 60
const val TEN_MINUTES: Int = 10
const val TEN_SECONDS: Int = 10

/**
 * Converts a duration in seconds to a formatted string.
 *
 * @param timeInSeconds The duration in seconds.
 * @return A formatted string representing the time duration.
 */
fun durationMapper(timeInSeconds: Int) : String {
    // Zero or negative input returns "". For example, 3725 is 1 h, 2 min and 5 s, which gives
    // "01:02:05". 125 gives "02:05", because a zero hour part is omitted.
    var timeInSecondsVar = timeInSeconds
    return if (timeInSecondsVar > 0) {
        val hours = timeInSecondsVar / SECONDS_IN_HOUR
        timeInSecondsVar -= (hours * SECONDS_IN_HOUR)
        val minutes = timeInSecondsVar / SECONDS_IN_MINUTE
        timeInSecondsVar -= (minutes * SECONDS_IN_MINUTE)
        val hoursString = getHoursString(hours)
        val minutesString = getMinutesString(minutes)
        val secondsString = getSecondsString(timeInSecondsVar)

        hoursString + minutesString + secondsString
    }  else {
        ""
    }
}

/**
 * Returns a formatted string representing hours.
 *
 * @param hours The hour value.
 * @return A formatted string representing hours.
 */
private fun getHoursString(hours: Int): String {
    return when {
        hours < 1 -> ""
        // Only hours 1 to 9 get padding, so 100 hours gives "100:".
        hours in 1..9 -> "0$hours:"
        else -> "$hours:"
    }
}

/**
 * Returns a formatted string representing minutes.
 *
 * @param minutes The minute value.
 * @return A formatted string representing minutes.
 */
private fun getMinutesString(minutes: Int): String {
    // After the hours are removed, minutes stay below 60, so this always gives two digits.
    return if (minutes < TEN_MINUTES) {
        "0$minutes:"
    } else {
        "$minutes:"
    }
}

/**
 * Returns a formatted string representing seconds.
 *
 * @param seconds The second value.
 * @return A formatted string representing seconds.
 */
private fun getSecondsString(seconds: Int): String {
    return if (seconds < TEN_SECONDS) {
        "0$seconds"
    } else {
        "$seconds"
    }
}
