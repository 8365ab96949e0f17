/*
 * Event the view model handles by switching the shown day and its sessions.
 */
package app.state2

import app.event.ScheduleOptionsEntity
import app.mvi.UiEvent

data class ChangeGpDay(val newGpDay: ScheduleOptionsEntity): BaseListener(), UiEvent
