/*
 * Tests the at-circuit view model, built through the app's graph and pointed at the local server.
 * The event must be assigned before Load, because the news request carries its id as the reference
 * and the fan entries are kept for that id only. The first test also collects the effect flow into
 * a list, to catch OpenDetails carrying the event's circuit and flags. The second test fails the
 * news page with a 503 and shows that Retry loads it again while the fan schedule stays.
 */
package com.fennovex.officialmotogp.race_centre

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.race_centre.navigation.CircuitDetailsNavigation.CircuitDetailsArgs
import com.fennovex.officialmotogp.race_centre.screens.details.at_circuit.AtCircuitAction
import com.fennovex.officialmotogp.race_centre.screens.details.at_circuit.AtCircuitEffect
import com.fennovex.officialmotogp.race_centre.screens.details.at_circuit.AtCircuitViewModel
import com.fennovex.officialmotogp.sports_domain.entity.RaceEvent
import com.fennovex.officialmotogp.sports_domain.entity.RaceEventCircuit
import com.fennovex.officialmotogp.viewModelThroughGraph
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
/** The race centre's at-circuit tab: the event's fan schedule and its news, and the circuit's details. */
class AtCircuitViewModelTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        // Cleared so that a later test's graph does not reach this closed server.
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    /**
     * Builds one ARTICLE entry; the title is inserted unescaped, so it must not contain quotes.
     */
    private fun article(id: Int, title: String) = """{"type":"ARTICLE","id":$id,"title":"$title","language":"en"}"""

    @Test
    fun showsTheEventsFanScheduleAndNewsAndOpensTheCircuitsDetails() = runBlocking {
        // Only f1 references event e1. f2 references e2, and the assertion on circuitInfo expects
        // it to be dropped.
        server.give("/eventmanagement/racing/events/", """{"contents":[
            {"id":"f1","title":"Fan zone opens","content":"Gate 3","tags":["fans"],"references":[{"id":1,"contentType":"MOTOGP_EVENT","reference":"e1"}]},
            {"id":"f2","title":"Another event's concert","references":[{"id":2,"contentType":"MOTOGP_EVENT","reference":"e2"}]}]}""")
        // Four entries with ids 1, 2, 2 and 3; the view model's list is expected to hold only ids
        // 1 and 3.
        server.give("/content/racing/ARTICLE/en", """{"pageInfo":{"page":0,"numPages":1,"pageSize":10,"numEntries":4},
            "content":[${article(1, "Paddock show")},${article(2, "Rider autographs")},${article(2, "Rider autographs")},${article(3, "Parking")}]}""")
        // The graph's dependencies send their requests to this server.
        val viewModel = viewModelThroughGraph(AtCircuitViewModel::class.java, server)
        // The circuit's 36.7, -6.0 and 14, the live flag and the series and category ids reappear
        // in the OpenDetails arguments checked below.
        viewModel.event = RaceEvent("e1", RaceEventCircuit(36.7f, -6.0f, 14), isLive = true, seriesId = "s1", categoryId = "c1")

        viewModel.handleAction(AtCircuitAction.Load)
        // Waits for both, since the circuit info and the news list are filled separately.
        idleMainUntil { viewModel.screenState.circuitInfo != null && viewModel.screenState.scheduleState.items.isNotEmpty() }
        assertEquals(listOf("Fan zone opens"), viewModel.screenState.circuitInfo!!.entries.map { it.title })
        assertEquals(listOf(1L, 3L), viewModel.screenState.scheduleState.items.map { it.id })
        val news = server.requests.last { it.path!!.startsWith("/content/racing/ARTICLE/en") }
        // The news request is filtered by the event reference built from the event's id.
        assertEquals("MOTOGP_EVENT:e1", news.requestUrl!!.queryParameter("references"))
        // The fan-event request asks for English.
        assertEquals("en", server.requests.last { it.path!!.startsWith("/eventmanagement/") }.requestUrl!!.queryParameter("language"))

        val effects = mutableListOf<AtCircuitEffect>()
        // The collector is launched before the action, so the one-shot effect is not missed.
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        viewModel.handleAction(AtCircuitAction.OpenDetails)
        idleMainUntil { effects.isNotEmpty() }
        // single() also fails if more than one effect was sent.
        assertEquals(AtCircuitEffect.OpenDetails(CircuitDetailsArgs(36.7f, -6.0f, 14, true, "s1", "c1")), effects.single())
    }

    @Test
    fun aFailedNewsPageLeavesTheScheduleShownAndRetryLoadsItAgain() = runBlocking {
        // A minimal fan entry whose reference has no id or content type.
        server.give("/eventmanagement/racing/events/", """{"contents":[{"id":"f1","title":"Fan zone opens","references":[{"reference":"e1"}]}]}""")
        // The news page fails with a 503 while the fan events succeed.
        server.give("/content/racing/ARTICLE/en", "unavailable", code = 503)
        val viewModel = viewModelThroughGraph(AtCircuitViewModel::class.java, server)
        // No circuit, series or category: Load still has to fill the circuit info.
        viewModel.event = RaceEvent("e1", null, isLive = false, seriesId = null, categoryId = null)

        viewModel.handleAction(AtCircuitAction.Load)
        idleMainUntil { viewModel.screenState.circuitInfo != null }
        // The failed news page leaves the list empty while the circuit info is shown.
        assertEquals(emptyList<Any>(), viewModel.screenState.scheduleState.items)

        // Replaces the failing answer before the retry.
        server.give("/content/racing/ARTICLE/en", """{"pageInfo":{"page":0,"numPages":1,"pageSize":10,"numEntries":1},"content":[${article(4, "Parking")}]}""")
        viewModel.handleAction(AtCircuitAction.Retry)
        // Checked with no idling, so Retry's result must already be in the state when handleAction
        // returns.
        assertEquals(listOf(4L), viewModel.screenState.scheduleState.items.map { it.id })
        // The loading flag must be cleared once the retry succeeds.
        assertEquals(false, viewModel.screenState.scheduleState.isLoading)
    }
}
