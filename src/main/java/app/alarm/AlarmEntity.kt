/*
 * Immutable alarm value holding an id, a LocalDateTime, message text, an EventAlarmType and a
 * Boolean flag.
 */
package app.alarm

import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmType
import java.time.LocalDateTime

data class AlarmEntity(
    val id: String,
    val alarmTime: LocalDateTime,
    val message: String,
    val time: EventAlarmType,
    val isRedirectToVideoPass: Boolean,
)
