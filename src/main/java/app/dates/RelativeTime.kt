package app.dates

/**
 * How long ago content was published, as the content lists show it: under an hour ("right now"), a number
 * of hours ("ago"), or a text given as is. (app/model/ZeroSpan.java and HourSpan.java are decompiled forms of
 * its first two kinds; ComposeUtilsKt.formatElapsedTime shows all three.)
 */
sealed class RelativeTime {
    data object Zero : RelativeTime()

    data class Hour(val elapsedAmount: Int) : RelativeTime()

    data class Exact(val text: String) : RelativeTime()
}
