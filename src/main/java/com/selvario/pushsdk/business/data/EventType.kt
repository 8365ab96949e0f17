package com.selvario.pushsdk.business.data

/**
 * These two constants are the only event kinds.
 */
enum class EventType {
    NOTIFICATION_TAPPED, VIDEO_CLOSED
}
