/*
 * Serializable stored record that pairs an alarm id with its EventAlarmType as a DataStoreItem.
 */
package com.fennovex.officialmotogp.event_alarm_domain.entity

import com.fennovex.officialmotogp.datastore.DataStoreItem
import kotlinx.serialization.Serializable


@Serializable
data class EventAlarmPreferences(
    val id: String,
    val time: EventAlarmType,
) : DataStoreItem
