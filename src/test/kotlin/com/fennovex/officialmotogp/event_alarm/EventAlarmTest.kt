/*
 * Follows one session alarm through AlarmScheduler. ScheduleAlarmUseCase sets it with the
 * AlarmManager and stores its preference in the scheduler's reminderStore. Firing the scheduled
 * PendingIntent's intent into AlarmReceiver posts a notification, and CancelAlarmUseCase removes
 * both the system alarm and the stored preference. Both tests build the scheduler on an
 * EventAlarmsDataSource over the Robolectric application. The second test checks that cancelling
 * an alarm that was never scheduled leaves the other stored preferences alone.
 */
package com.fennovex.officialmotogp.event_alarm

import alarm.scheduler.AlarmScheduler
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import app.alarm.AlarmEntity
import com.fennovex.officialmotogp.event_alarm_data.broadcast.AlarmReceiver
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmPreferences
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmType
import com.fennovex.officialmotogp.event_alarm_domain.usecase.CancelAlarmUseCase
import com.fennovex.officialmotogp.event_alarm_domain.usecase.ScheduleAlarmUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.EventAlarmsDataSource
import java.time.LocalDateTime
import java.time.ZoneId

/** A session's alarm: set with the system, kept on the device, rung as a notification, taken off. */
@RunWith(RobolectricTestRunner::class)
class EventAlarmTest {
    @Test
    fun sessionAlarmIsSetRingsAndIsCancelled() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        val scheduler = AlarmScheduler(EventAlarmsDataSource(context), context)
        // Two hours ahead keeps the time in the future. Dropping the nanoseconds keeps the exact
        // trigger-time comparison below valid, because that comparison works in whole seconds
        // times 1000.
        val at = LocalDateTime.now().plusHours(2).withNano(0)
        val alarm = AlarmEntity("race-93", at, "MotoGP Race", EventAlarmType.FIFTEEN, false)
        ScheduleAlarmUseCase(scheduler)(alarm)

        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(1, alarms.size)
        // The expected trigger time is the local date-time read in the system zone, in
        // milliseconds. For example, 3 600 epoch seconds give 3 600 000 ms.
        assertEquals(at.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000L, alarms[0].triggerAtTime)
        // The stored preference keeps only the alarm's id and type, not its time or title.
        assertEquals(listOf(EventAlarmPreferences("race-93", EventAlarmType.FIFTEEN)), scheduler.reminderStore.getAlarmsPreferences().alarms)

        // The receiver is called directly with the intent saved in the scheduled PendingIntent, in
        // place of the system firing the alarm.
        AlarmReceiver().onReceive(context, shadowOf(alarms[0].operation).savedIntent)
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The FIFTEEN type and the title "MotoGP Race" are expected to give the text "MotoGP Race
        // starts in 15 minutes".
        assertEquals("MotoGP Race starts in 15 minutes", shadowOf(notification).contentText)

        CancelAlarmUseCase(scheduler)(alarm)
        assertTrue(shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.isEmpty())
        assertTrue(scheduler.reminderStore.getAlarmsPreferences().alarms.isEmpty())
    }

    @Test
    fun cancellingAnAlarmThatWasNeverSetKeepsTheOthers() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        val scheduler = AlarmScheduler(EventAlarmsDataSource(context), context)
        val at = LocalDateTime.now().plusHours(2).withNano(0)
        ScheduleAlarmUseCase(scheduler)(AlarmEntity("race-93", at, "MotoGP Race", EventAlarmType.FIFTEEN, false))

        // sprint-94 was never scheduled, so race-93's preference must be the only one still
        // stored.
        CancelAlarmUseCase(scheduler)(AlarmEntity("sprint-94", at, "MotoGP Sprint", EventAlarmType.FIFTEEN, false))
        assertEquals(listOf(EventAlarmPreferences("race-93", EventAlarmType.FIFTEEN)), scheduler.reminderStore.getAlarmsPreferences().alarms)
    }
}
