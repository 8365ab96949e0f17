/*
 * Builds the event details view model through the graph with event_id SPA and waits for the
 * server's event to reach the state. It then toggles an alarm for a race session built in the test
 * and picks the fifteen-minute option. The alarm is read back from Robolectric's AlarmManager
 * shadow, with exact alarms allowed beforehand so scheduling is not refused.
 */
package com.fennovex.officialmotogp.race_centre

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmType
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.race_centre.screens.details.EventDetailsIntent
import com.fennovex.officialmotogp.race_centre.screens.details.EventDetailsViewModel
import com.fennovex.officialmotogp.sports_domain.entity.RaceEventInfo
import com.fennovex.officialmotogp.sports_domain.entity.Session
import com.fennovex.officialmotogp.sports_domain.entity.SessionCategory
import com.fennovex.officialmotogp.sports_domain.entity.SessionStatus
import com.fennovex.officialmotogp.sports_domain.entity.SessionType
import com.fennovex.officialmotogp.viewModelThroughGraph
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
/** The event details: the event from the sports server, and a session's alarm set before it starts. */
class EventDetailsViewModelTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        // Cleared so that a later test's graph does not reach this closed server.
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    @Test
    fun loadsTheEventAndSetsASessionsAlarmTheChosenMinutesBeforeIt() = runBlocking {
        server.give("/racing/v1/events/SPA", """{"id":"e1","name":"Grand Prix of Spain","shortname":"SPA","country":"ES","kind":"GP","status":"CURRENT",
            "date_start":"2026-05-01T00:00:00+02:00","date_end":"2026-05-03T23:59:59+02:00","circuit":{"id":"c1","name":"Jerez","track":{"id":"t1"}}}""")
        // Lets the shadow report exact alarms as allowed before any alarm is scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The event_id extra SPA is the last segment of the event path answered above.
        val viewModel = viewModelThroughGraph(EventDetailsViewModel::class.java, server, Intent().putExtra("event_id", "SPA"))
        idleMainUntil { viewModel.screenState.event != null }
        assertEquals("Grand Prix of Spain", viewModel.screenState.event?.title)
        // Sent once the event is shown, before the alarm steps.
        viewModel.handleAction(EventDetailsIntent.Stop)

        // The race starts at 14:00 on 3 May 2026, two hours ahead of UTC, and has not started yet.
        val start = OffsetDateTime.parse("2026-05-03T14:00:00+02:00")
        val race = Session("race", "Grand Prix of Spain", "Race", start, start.plusHours(1), SessionStatus.NOT_STARTED, SessionType.RACE,
            SessionCategory.SESSION, 1, 1, false, false, false, false, RaceEventInfo("e1", "SPA", "MotoGP", false, 6, 2026), null, null)
        viewModel.handleAction(EventDetailsIntent.AlarmToggle(race))
        // The toggle first raises the permission and choice state, and the chosen minutes follow
        // as a separate action.
        assertTrue(viewModel.screenState.isAlarmPermissionShown)
        viewModel.handleAction(EventDetailsIntent.AlarmDateChanged(EventAlarmType.FIFTEEN))

        val alarms = RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Worked example: the wall-clock 14:00 minus 15 minutes is 13:45, read in the device's
        // zone and then multiplied by 1000 for milliseconds.
        val expected = LocalDateTime.of(2026, 5, 3, 14, 0).minusMinutes(15).atZone(ZoneId.systemDefault()).toEpochSecond() * 1000L
        // peekNextScheduledAlarm is null when nothing was scheduled, which fails the comparison.
        assertEquals(expected, shadowOf(alarms).peekNextScheduledAlarm()?.triggerAtTime)
    }
}
