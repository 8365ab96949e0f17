/*
 * Builds the session's alarm broadcast, hands it to the system alarm manager, then rewrites the
 * stored list of session alarms. The store is read before the alarm is set and written only after
 * it. If setting the alarm throws, the stored list stays as it was.
 */
package com.fennovex.officialmotogp.event_alarm_domain.usecase

import alarm.scheduler.AlarmScheduler
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import app.alarm.AlarmEntity
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.event_alarm_data.broadcast.AlarmReceiver
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmPreferences
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmsPreferences
import java.time.ZoneId

/**
 * Sets the alarm of a session: the system rings [AlarmReceiver] at [AlarmEntity.alarmTime] (in the
 * device's zone), and the session's alarm is kept, one per session id.
 */
class ScheduleAlarmUseCase(private val alarmScheduler: AlarmScheduler) {
    suspend operator fun invoke(alarm: AlarmEntity) {
        // Any earlier entry with this id is dropped before the new one is appended, so scheduling
        // a session again replaces its entry rather than adding a second one.
        val alarms = alarmScheduler.reminderStore.getAlarmsPreferences().alarms.filterNot { it.id == alarm.id } +
            EventAlarmPreferences(alarm.id, alarm.time)
        val context = alarmScheduler.context
        val intent = Intent(context, AlarmReceiver::class.java)
            .putExtra("extra_message", context.getString(R.string.session_alarm_body, alarm.message, alarm.time.value.toString()))
            .putExtra("extra_is_redirect_to_video_pass", alarm.isRedirectToVideoPass)
        // The request code is the id's hash code, as in CancelAlarmUseCase, so a new schedule for
        // a session replaces its pending broadcast and cancel can find it. The time goes in as
        // epoch milliseconds: epoch second 1,700,000,000 becomes 1,700,000,000,000.
        alarmScheduler.alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            alarm.alarmTime.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000L,
            PendingIntent.getBroadcast(context, alarm.id.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT),
        )
        alarmScheduler.reminderStore.dataStore.updateData { EventAlarmsPreferences(alarms) }
    }
}
