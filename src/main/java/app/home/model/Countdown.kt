package app.home.model

/** The time left until the event's next session starts (EventBarModel.getCountdown). */
data class Countdown(
    val days: Long,
    val hours: Long,
    val minutes: Long,
    val seconds: Long
)
