/*
 * Serializable DataStoreItem wrapper that stores the whole list of EventAlarmPreferences as one
 * value.
 */
package com.fennovex.officialmotogp.event_alarm_domain.entity

import com.fennovex.officialmotogp.datastore.DataStoreItem
import kotlinx.serialization.Serializable

@Serializable
data class EventAlarmsPreferences(
    val alarms: List<EventAlarmPreferences>,
) : DataStoreItem
