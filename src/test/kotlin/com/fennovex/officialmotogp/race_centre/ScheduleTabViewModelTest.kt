/*
 * Uses the event details view model to load an event with three broadcasts from the server, then
 * hands that event to the schedule tab view model built through the graph. The schedule state
 * groups the sessions into days and shows one day's sessions at a time. The track time mode takes
 * the broadcasts' own offset. A session refresh sends a ShowDayPlan effect, caught by a collector
 * launched before any action.
 */
package com.fennovex.officialmotogp.race_centre

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.race_centre.screens.details.EventDetailsIntent
import com.fennovex.officialmotogp.race_centre.screens.details.EventDetailsViewModel
import com.fennovex.officialmotogp.race_centre.screens.details.schedule.ScheduleTabAction
import com.fennovex.officialmotogp.race_centre.screens.details.schedule.ScheduleTabEvent
import com.fennovex.officialmotogp.race_centre.screens.details.schedule.ScheduleTabViewModel
import com.fennovex.officialmotogp.race_centre.screens.details.schedule.TimeMode
import com.fennovex.officialmotogp.viewModelThroughGraph
import java.time.ZoneOffset
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
/** The race centre's schedule tab: the event's days and sessions, at the device's or the track's time. */
class ScheduleTabViewModelTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        // Cleared so that a later test's graph does not reach this closed server.
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    /**
     * Builds one broadcast, using the id as its short name and name as well.
     */
    private fun broadcast(id: String, type: String, kind: String, start: String, end: String) =
        """{"id":"$id","shortname":"$id","name":"$id","type":"$type","kind":"$kind","date_start":"$start","date_end":"$end","category":{"name":"MotoGP"}}"""

    @Test
    fun showsTheEventsDaysAndSessionsInTheChosenTimeAndFollowLiveOpensTheRaceCentre() = runBlocking {
        // FP1 and PRESS fall on 1 May and RAC on 3 May, all at +02:00, so two days are expected:
        // no broadcast falls on 2 May.
        server.give("/racing/v1/events/SPA", """{"id":"e1","name":"Grand Prix of Spain","shortname":"SPA","country":"ES","kind":"GP","status":"CURRENT",
            "date_start":"2026-05-01T00:00:00+02:00","date_end":"2026-05-03T23:59:59+02:00","circuit":{"id":"c1","name":"Jerez","track":{"id":"t1"}},
            "broadcasts":[${broadcast("FP1", "SESSION", "PRACTICE", "2026-05-01T10:00:00+02:00", "2026-05-01T10:45:00+02:00")},
            ${broadcast("PRESS", "MEDIA", "PRESS", "2026-05-01T16:00:00+02:00", "2026-05-01T17:00:00+02:00")},
            ${broadcast("RAC", "SESSION", "RACE", "2026-05-03T14:00:00+02:00", "2026-05-03T15:00:00+02:00")}]}""")
        // Loads the event the way the details screen does, so the schedule gets the event in the
        // same form.
        val details = viewModelThroughGraph(EventDetailsViewModel::class.java, server, Intent().putExtra("event_id", "SPA"))
        idleMainUntil { details.screenState.event != null }
        details.handleAction(EventDetailsIntent.Stop)
        val event = details.screenState.event!!

        val schedule = viewModelThroughGraph(ScheduleTabViewModel::class.java, server)
        val effects = mutableListOf<ScheduleTabEvent>()
        // Launched before the actions, so the one-shot effect is not missed.
        schedule.viewModelScope.launch { schedule.effect.collect { effects += it } }
        schedule.handleAction(ScheduleTabAction.SetEvent(event))
        // Checked right after SetEvent with no idling, so the days are built synchronously.
        assertEquals(2, schedule.screenState.dayItems.size)

        schedule.handleAction(ScheduleTabAction.SelectTimeMode(TimeMode.TRACK_TIME))
        // In track time the day takes the broadcasts' +02:00 offset.
        assertEquals(ZoneOffset.ofHours(2), schedule.screenState.currentDay.offset)
        schedule.handleAction(ScheduleTabAction.LoadSession(schedule.screenState.dayItems[0]))
        // The first day holds both the SESSION and the MEDIA broadcast, in start order.
        assertEquals(listOf("FP1", "PRESS"), schedule.screenState.sessions.map { it.id })
        schedule.handleAction(ScheduleTabAction.LoadSession(schedule.screenState.dayItems[1]))
        // single() fails unless the race is the third day's only session.
        val race = schedule.screenState.sessions.single()
        assertEquals("RAC", race.id)

        schedule.handleAction(ScheduleTabAction.RefreshSessions(race))
        idleMainUntil { effects.any { it is ScheduleTabEvent.ShowDayPlan } }
        // The effect carries the event's name and the refreshed session.
        assertEquals(ScheduleTabEvent.ShowDayPlan("Grand Prix of Spain", race), effects.last())
    }
}
