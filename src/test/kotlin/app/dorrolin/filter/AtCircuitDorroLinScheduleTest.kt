/*
 * Tests the at-circuit schedule view model, which is built through the app graph against a
 * StandInServer. Selecting a day updates `screenState.selectedDay`. `buildFilterList` turns one
 * day of an `EventSchedule` into a single filter entry that lists that day's locations. Opening
 * the filter sets which panel `screenState` shows.
 */
package app.dorrolin.filter

import app.event.BroadcastStatus
import app.event.ScheduleOptionsEntity
import com.fennovex.officialmotogp.viewModelThroughGraph
import eventschedule.EventSchedule
import eventschedule.FanScheduleEvent
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
/** The at-circuit fan schedule's filters: the day chosen and the day's locations to filter by. */
class AtCircuitDorroLinScheduleTest {
    /**
     * A server is started for each test instance and closed again in `stop`.
     */
    private val server = StandInServer().start()

    @After
    fun stop() {
        // Clearing the URL property before closing the server stops a later test in the same JVM
        // from reading this server's address.
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    /**
     * Every event shares the same time range and status, so only the location and title set the
     * events apart.
     */
    private fun event(location: String?, title: String) = FanScheduleEvent("10:00 - 11:00", location, title, null, BroadcastStatus.NOT_STARTED)

    @Test
    fun picksTheDayAndListsItsLocationsOnceEachInOrder() = runBlocking {
        val friday = ScheduleOptionsEntity(OffsetDateTime.parse("2026-05-01T00:00:00Z"))
        val saturday = ScheduleOptionsEntity(OffsetDateTime.parse("2026-05-02T00:00:00Z"))
        // `linkedMapOf` keeps the days in the order they were inserted: Friday, then Saturday.
        val schedule = EventSchedule(linkedMapOf(
            friday to listOf(event("Stage B", "Concert"), event("Stage A", "Stunt show"), event("Stage B", "Quiz"), event(null, "Parade")),
            saturday to listOf(event("Paddock", "Autographs")),
        ))
        val viewModel = viewModelThroughGraph(AtCircuitDorroLinScheduleScreenViewModel::class.java, server)

        viewModel.handleAction(OnDaySelected(saturday))
        assertEquals(saturday, viewModel.screenState.selectedDay)
        // Saturday's single event gives one filter entry, and its only location is "Paddock".
        assertEquals(listOf("Paddock"), viewModel.buildFilterList(schedule, saturday).single().locations)
        val fridayFilter = viewModel.buildFilterList(schedule, friday).single()
        // Friday has the locations B, A, B and null, and the result is A then B. The null location
        // and the repeated Stage B are dropped, and Stage A comes first even though Stage B
        // appears first in the input.
        assertEquals(listOf("Stage A", "Stage B"), fridayFilter.locations)
        // A freshly built filter entry starts at `DEFAULT_FILTER`.
        assertEquals(FilterElement.DEFAULT_FILTER, fridayFilter.filter)

        // Opening the location filter shows its panel.
        viewModel.handleAction(OnOpenFilterClicked)
        assertEquals(FilterId.LOCATION, viewModel.screenState.filterDisplayed)
    }
}
