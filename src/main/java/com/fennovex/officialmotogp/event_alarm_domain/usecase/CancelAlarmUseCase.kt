package com.fennovex.officialmotogp.event_alarm_domain.usecase

import alarm.scheduler.AlarmScheduler
import android.app.PendingIntent
import android.content.Intent
import app.alarm.AlarmEntity
import com.fennovex.officialmotogp.event_alarm_data.broadcast.AlarmReceiver
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmsPreferences

/** Takes a session's alarm off: the system alarm is cancelled and the session's alarm forgotten. */
class CancelAlarmUseCase(private val alarmScheduler: AlarmScheduler) {
    suspend operator fun invoke(alarm: AlarmEntity) {
        val alarms = alarmScheduler.reminderStore.getAlarmsPreferences().alarms.toMutableList()
        // An alarm that was never set is not there to take off.
        val index = alarms.indexOfFirst { it.id == alarm.id }
        if (index >= 0) alarms.removeAt(index)
        val context = alarmScheduler.context
        alarmScheduler.alarmManager.cancel(
            PendingIntent.getBroadcast(
                context,
                alarm.id.hashCode(),
                Intent(context, AlarmReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        )
        alarmScheduler.reminderStore.dataStore.updateData { EventAlarmsPreferences(alarms.toList()) }
    }
}
