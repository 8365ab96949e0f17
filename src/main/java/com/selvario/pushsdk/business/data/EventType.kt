package com.selvario.pushsdk.business.data

/**
 * Visible only inside this module; these two constants are the only event kinds.
 */
internal enum class EventType {
    NOTIFICATION_TAPPED, VIDEO_CLOSED
}
