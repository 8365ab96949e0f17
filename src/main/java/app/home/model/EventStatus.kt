package app.home.model

/**
 * Where the home event bar's event stands (EventBarModel.getStatus): before its first session,
 * live, between sessions, after its last. The order is read by ordinal (the bar's labels and CTAs).
 */
enum class EventStatus {
    PRE,
    LIVE,
    IN_BETWEEN,
    FINISHED,
}
