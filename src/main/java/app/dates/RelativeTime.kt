package app.dates

/**
 * How long ago content was published, as the content lists show it: under an hour, or a number of
 * hours. (app/model/ZeroSpan.java and HourSpan.java are decompiled forms of its two kinds.)
 */
sealed class RelativeTime {
    data object Zero : RelativeTime()

    data class Hour(val elapsedAmount: Int) : RelativeTime()
}
