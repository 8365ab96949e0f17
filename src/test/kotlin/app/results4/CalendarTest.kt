/*
 * Fetches one season's events with `EventFetchAction` through the graph's `ResultsRepository`,
 * against a StandInServer given a canned JSON answer. The test checks the single request path and
 * the `EventEntity` fields mapped from two events. The first event is complete; the second has
 * only a status and a flag asset.
 */
package app.results4

import app.di2.localAppComponent
import app.event.EventCategory
import app.event.EventEntity
import app.event.EventStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The calendar's events from the sports server's stand-in, through the graph's results repository and its EventMapper. */
@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    /**
     * The server is started for each test instance; `stop` clears the URL property and closes it.
     */
    private val server = StandInServer().start()

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    @Test
    fun aSeasonsUpcomingEventsAreMappedFromTheSportsServersAnswer() = runBlocking {
        val component = localAppComponent(server)
        server.give("/racing/v1/events", """[{"id":"e1","name":"Grand Prix of Spain","shortname":"SPA","country":"ES",
            "kind":"GP","status":"NOT-STARTED","date_start":"2026-04-24T00:00:00+02:00","date_end":"2026-04-26T23:59:59+02:00",
            "categories":[{"id":"c3","name":"MotoE","active":true,"sequence":4}],
            "event_categories":[{"category_id":"c1","num_laps":25}],
            "broadcasts":[{"id":"b1","name":"Race","kind":"RACE","date_start":"2026-04-26T14:00:00+02:00",
              "date_end":"2026-04-26T15:00:00+02:00","is_live_timing":true,"category":{"id":"c1","name":"MotoGP"}}]},
            {"id":"e2","name":"Test","shortname":"JER","country":"ES","kind":"TEST","status":"TBC",
            "assets":[{"id":"a1","type":"FLAG","path":"https://images.example/es.svg","mimetype":"SVG"}]}]""")

        // The action is invoked with season "2026" and 1. Its untyped result is cast to a list,
        // and its items are cast one by one below.
        val events = EventFetchAction(component.resultsRepository.get() as ResultsRepository, "2026", 1)() as List<*>

        // `single()` also proves that exactly one request was made. The season argument becomes
        // `seasonYear`, and `upcoming=false` is sent.
        assertEquals("/racing/v1/events?seasonYear=2026&upcoming=false", server.requests.single().path)
        val spain = events[0] as EventEntity
        assertEquals("Grand Prix of Spain", spain.title)
        // The status "NOT-STARTED" maps to `EVENT_UPCOMING`; further down, "TBC" maps to
        // `EVENT_TBC`.
        assertEquals(EventStatus.EVENT_UPCOMING, spain.status)
        assertEquals(EventCategory.EVENT_GP, spain.kind)
        // The label comes from `date_start` 2026-04-24 and `date_end` 2026-04-26 (both at +02:00),
        // giving "24 Apr - 26 Apr".
        assertEquals("24 Apr - 26 Apr", spain.startAndEndDay)
        assertEquals(2026, spain.eventMonth.year)
        // `motoeActive` follows the active MotoE entry in categories, and `isTimingLive` follows
        // the broadcast's `is_live_timing`.
        assertTrue(spain.motoeActive && spain.isTimingLive)
        assertEquals("Race", spain.broadcasts.single().name)
        assertEquals(25L, spain.eventCategories.single().numLaps)
        // Spain's entry has no assets, yet its flag URL still ends in /es.svg. The test event's
        // flag URL is its FLAG asset's path, unchanged.
        assertTrue(spain.flagUrl.endsWith("/es.svg"))
        val test = events[1] as EventEntity
        assertEquals(EventStatus.EVENT_TBC, test.status)
        assertEquals("https://images.example/es.svg", test.flagUrl)
    }
}
