package com.fennovex.officialmotogp.event_alarm_domain.entity

import kotlinx.serialization.Serializable

/**
 * How long before a broadcast its alarm rings; EMPTY means no alarm is set.
 */
@Serializable
enum class EventAlarmType {
    EMPTY,
    FIFTEEN,
    THIRTY,
    SIXTY,
}
