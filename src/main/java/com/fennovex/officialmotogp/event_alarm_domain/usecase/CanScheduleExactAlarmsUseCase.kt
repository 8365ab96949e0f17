package com.fennovex.officialmotogp.event_alarm_domain.usecase

import alarm.scheduler.AlarmScheduler

/** Whether the app may set exact alarms (from Android 12 the user grants it). */
class CanScheduleExactAlarmsUseCase(private val alarmScheduler: AlarmScheduler) {
    operator fun invoke(): Boolean = alarmScheduler.alarmManager.canScheduleExactAlarms()
}
