package com.fennovex.officialmotogp.event_alarm_domain.entity

import kotlinx.serialization.Serializable

/**
 * How long before a broadcast its alarm rings, in minutes ([value]); EMPTY means no alarm is set.
 */
@Serializable
enum class EventAlarmType(val value: Int) {
    EMPTY(0),
    FIFTEEN(15),
    THIRTY(30),
    SIXTY(60),
}
