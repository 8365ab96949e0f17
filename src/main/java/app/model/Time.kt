/*
 * Duration holding raw hour, minute and second counts plus their text.
 */
package app.model

data class Time(
    override val hoursRaw: Long,
    override val minutesRaw: Long,
    override val secondsRaw: Long,
    val hours: String,
    val minutes: String,
    val seconds: String,
) : Duration()
