package com.fennovex.officialmotogp.racing

import app.di2.graphViewModels
import app.di2.localAppComponent
import app.event.EventEntity
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.racing.screens.FinishedEventsViewModel
import com.fennovex.officialmotogp.racing.screens.UpcomingEventsViewModel
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class RacingListsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own started server.
     */
    private val server = StandInServer().start()

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    /**
     * Builds one event's JSON from a dated window in the current year. The window runs from the
     * 10th at midnight to the 12th at 23:59:59, both at +02:00. The month is zero-padded, so month
     * 3 gives "-03-10" and "-03-12".
     */
    private fun event(id: String, kind: String, status: String, month: Int) =
        """{"id":"$id","name":"Event $id","shortname":"$id","country":"ES","kind":"$kind","status":"$status",
           "date_start":"$year-${"%02d".format(month)}-10T00:00:00+02:00","date_end":"$year-${"%02d".format(month)}-12T23:59:59+02:00"}"""

    private val year = OffsetDateTime.now().year

    @Test
    fun theUpcomingListKeepsTheEventsToComeAndTheSeasonListItsMediaEventsByMonth() = runBlocking {
        val component = localAppComponent(server)
        // m1 and gp1 are finished in March, m2 and gp2 are not started in May, and t1 is a
        // not-started TEST in June.
        server.give("/racing/v1/events", "[" + listOf(
            event("m1", "MEDIA", "FINISHED", 3), event("gp1", "GP", "FINISHED", 3), event("m2", "MEDIA", "NOT-STARTED", 5),
            event("gp2", "GP", "NOT-STARTED", 5), event("t1", "TEST", "NOT-STARTED", 6),
        ).joinToString() + "]")

        val provider = graphViewModels(component)
        val upcoming = provider[UpcomingEventsViewModel::class.java]
        val season = provider[FinishedEventsViewModel::class.java]
        idleMainUntil { !upcoming.screenState.isLoading && !season.screenState.isLoading }

        // The first request under /racing asks for the current year with upcoming=false, not just
        // the events to come.
        assertEquals("/racing/v1/events?seasonYear=$year&upcoming=false", server.requests.first { it.path!!.startsWith("/racing") }.path)
        // Every event not finished yet, under one month.
        val toCome = upcoming.screenState.events.values.single() as List<*>
        // Of the five events, only m1 and gp1 drop out as FINISHED. The three left keep the
        // answer's order and every kind, TEST included.
        assertEquals(listOf("m2", "gp2", "t1"), toCome.map { (it as EventEntity).id })
        // The season's media events month by month; the first one to come after a finished one is marked.
        val byMonth = season.screenState.events.values.map { month -> (month as List<*>).map { (it as EventEntity).id to it.isUpcoming } }
        // Only the MEDIA events stay: m1 in March and m2 in May, each in its own group. gp1, gp2
        // and t1 are left out.
        assertEquals(listOf(listOf("m1" to false), listOf("m2" to true)), byMonth)
        // Index 1 is m2's May group, the first group after the finished March one.
        assertEquals(1, season.screenState.liveOrUpcomingRaceIndex)
    }
}
