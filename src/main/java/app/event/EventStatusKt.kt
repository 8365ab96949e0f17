package app.event

/**
 * True only for CURRENT. Every other BroadcastStatus value gives false.
 */
val BroadcastStatus.isCurrent: Boolean
    get() = this == BroadcastStatus.CURRENT
