/*
 * Tests AtCircuitHomeViewModel as graphViewModels provides it from the graph that
 * localAppComponent builds on a local server. At-the-circuit mode is switched on through the
 * component's AtCircuitModeUseCase before the view model is made. The first test loads the screen,
 * the live stream and the user, turns an EventSelected action into a Details effect built from the
 * event's circuit, then leaves the mode. The second test recovers from a failed screen load with
 * Reload. Each step waits with idleMainUntil on a condition over the state or the collected
 * effects.
 */
package com.fennovex.officialmotogp.home

import androidx.lifecycle.viewModelScope
import app.di2.graphViewModels
import app.di2.localAppComponent
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.usecase.AtCircuitModeUseCase
import com.fennovex.officialmotogp.home.screens.atcircuit.AtCircuitHomeAction
import com.fennovex.officialmotogp.home.screens.atcircuit.AtCircuitHomeEffect
import com.fennovex.officialmotogp.home.screens.atcircuit.AtCircuitHomeViewModel
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.race_centre.entity.WelroLixData
import com.fennovex.officialmotogp.sso_domain.entity.User
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
/** The at-the-circuit home: its CMS screen, the live stream, an event's circuit for the schedule, and leaving the mode. */
class AtCircuitHomeViewModelTest {
    /**
     * Each test instance gets its own server. stop closes it after each test and clears
     * motogp.localServerUrl.
     */
    private val server = StandInServer().start()

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    @Test
    fun loadsTheAtCircuitScreenOpensAnEventsCircuitAndLeavesTheMode() = runBlocking {
        val component = localAppComponent(server)
        val mode = component.atCircuitModeToggle.get() as AtCircuitModeUseCase
        mode.setAtCircuitMode(true)
        // All answers are registered before the view model is created. No load action is sent
        // afterwards, so the waits below rely on loading starting with the view model itself.
        server.give("/graphql", """{"data":{"screen":{"id":"s2","identifier":"at_circuit","properties":[],"widgets":[]}}}""")
        server.give("/racing/v1/video-gateway/live/v2/mgp/prod/player-data", """{"video_info":{"title":"Race","event":"Grand Prix of Spain","access":"free"},"cdns":["https://cdn.example/live.m3u8"]}""")
        server.give("/racing/v1/events/SPA", """{"id":"e1","name":"Grand Prix of Spain","shortname":"SPA","country":"ES","kind":"GP","status":"CURRENT",
            "date_start":"2026-05-01T00:00:00+02:00","date_end":"2026-05-03T23:59:59+02:00",
            "circuit":{"id":"c1","name":"Jerez","lat":"36.7","lng":"-6.03","user_location":{"radius":"2000"},"track":{"id":"t1"}}}""")

        val viewModel = graphViewModels(component)[AtCircuitHomeViewModel::class.java]
        val effects = mutableListOf<AtCircuitHomeEffect>()
        // The collector runs in viewModelScope and adds each effect to the list that the later
        // waits count.
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        // The wait needs loading to be over and both videoState and user to be set, because the
        // checks below read all three.
        idleMainUntil { viewModel.uiState.value.let { !it.isLoading && it.videoState != null && it.user != null } }
        val state = viewModel.uiState.value
        assertNull(state.error)
        assertEquals(User.Unknown, state.user)
        assertEquals("Grand Prix of Spain", state.videoState?.title)
        // The screen query travels in the request path, so the first GraphQL path must name
        // at_circuit.
        val screenQuery = server.requests.first { it.path.orEmpty().startsWith("/graphql") }.path.orEmpty()
        assertTrue(screenQuery, screenQuery.contains("at_circuit"))

        // An event of the screen opens its schedule with the circuit's place and the user's radius round it.
        viewModel.handleAction(AtCircuitHomeAction.EventSelected("SPA"))
        idleMainUntil { effects.isNotEmpty() }
        // Worked values: the circuit's lat "36.7" and lng "-6.03" become the floats 36.7f and
        // -6.03f. user_location's radius "2000" becomes 2000L, and the event's name comes last.
        // The other fields are expected exactly as written.
        assertEquals(listOf(AtCircuitHomeEffect.Details("SPA", WelroLixData(36.7f, -6.03f, 2000L, true, "2026", "Grand Prix of Spain"))), effects)

        // Leaving the mode is expected to emit Hidden as the second effect and to turn the shared
        // AtCircuitModeUseCase's mode off.
        viewModel.handleAction(AtCircuitHomeAction.ExitAtCircuit)
        idleMainUntil { effects.size == 2 }
        assertEquals(AtCircuitHomeEffect.Hidden, effects.last())
        assertFalse(mode.isAtCircuitMode())
    }

    @Test
    fun aReloadAfterAFailedLoadShowsTheScreen() = runBlocking {
        val component = localAppComponent(server)
        (component.atCircuitModeToggle.get() as AtCircuitModeUseCase).setAtCircuitMode(true)
        // A 503 answer with a GraphQL errors body is expected to surface as ErrorType.Network in
        // the state.
        server.give("/graphql", """{"errors":[{"message":"down"}]}""", code = 503)
        val viewModel = graphViewModels(component)[AtCircuitHomeViewModel::class.java]
        idleMainUntil { viewModel.uiState.value.error != null }
        assertEquals(ErrorType.Network, viewModel.uiState.value.error)

        // This answer replaces the failing one before Reload. The reloaded screen then has one
        // playlist widget whose CONTENT_REFERENCE names playlist 7, which is served at the next
        // path.
        server.give("/graphql", """{"data":{"screen":{"id":"s2","identifier":"at_circuit","properties":[],"widgets":[
            {"id":"w1","identifier":"playlist","version":1,"title":"Onboards","properties":[
              {"label":"Playlist","name":"playlist","type":"CONTENT_REFERENCE","value":"[{\"reference\":\"7\",\"type\":\"PLAYLIST\"}]"}]}]}}}""")
        server.give("/content/racing/PLAYLIST/en/7", """{"id":7,"type":"PLAYLIST","title":"Onboards","items":[{"id":42,"type":"VIDEO","response":{"id":42,"type":"VIDEO","title":"Lap 42","mediaId":"m-42"}}]}""")
        viewModel.handleAction(AtCircuitHomeAction.Reload)
        // The wait asks for both a cleared error and loaded widgets, because the checks below need
        // the error gone and exactly one widget.
        idleMainUntil { viewModel.uiState.value.let { it.error == null && it.widgets.isNotEmpty() } }
        assertNull(viewModel.uiState.value.error)
        assertEquals(1, viewModel.uiState.value.widgets.size)
    }
}
