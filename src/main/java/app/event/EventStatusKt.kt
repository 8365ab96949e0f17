package app.event

/**
 * True only for CURRENT. Every other EventStatus2 value gives false.
 */
val EventStatus2.isCurrent: Boolean
    get() = this == EventStatus2.CURRENT
