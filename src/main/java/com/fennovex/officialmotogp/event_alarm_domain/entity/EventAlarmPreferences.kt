package com.fennovex.officialmotogp.event_alarm_domain.entity

import km.PreferenceEntity
import kotlinx.serialization.Serializable
import app.alarm.AlarmType

/**
 * One stored alarm: the event id paired with its chosen AlarmType.
 */
@Serializable
data class EventAlarmPreferences(
    val id: String,
    val time: AlarmType,
) : PreferenceEntity
