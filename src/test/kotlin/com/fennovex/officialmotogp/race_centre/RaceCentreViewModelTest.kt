/*
 * Tests the race centre view model, built through the graph for the event short name SPA, while it
 * polls the server between StartAutoPulling and StopAutoPulling. The first test fills the event,
 * circuit, video, extras and timing head, and checks the extras request's path. It then fails the
 * timing answer on a later poll and shows the previous timing stays. A new view model whose first
 * event request fails shows the Network error. The second test shows that a user who is not signed
 * in is sent to login through the effect flow.
 */
package com.fennovex.officialmotogp.race_centre

import android.content.Intent
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.race_centre.screens.RaceCentreAction
import com.fennovex.officialmotogp.race_centre.screens.RaceCentreEffect
import com.fennovex.officialmotogp.race_centre.screens.RaceCentreViewModel
import com.fennovex.officialmotogp.viewModelThroughGraph
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
/** The race centre: its event, live video, live blog and live timing, polled from the servers. */
class RaceCentreViewModelTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        // Cleared so that a later test's graph does not reach this closed server.
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    /**
     * The event_short_name extra SPA matches the event path answered in the tests.
     */
    private fun raceCentre() =
        viewModelThroughGraph(RaceCentreViewModel::class.java, server, Intent().putExtra("event_short_name", "SPA"))

    @Test
    fun pollsTheEventWithItsVideoBlogAndTimingAndKeepsThemWhenAPartFailsLater() = runBlocking {
        server.give("/racing/v1/events/SPA", """{"id":"e1","name":"Grand Prix of Spain","shortname":"SPA","country":"ES","kind":"GP","status":"CURRENT",
            "date_start":"2026-05-01T00:00:00+02:00","date_end":"2026-05-03T23:59:59+02:00","circuit":{"id":"c1","name":"Jerez","track":{"id":"t1"}}}""")
        server.give("/racing/v1/video-gateway/live/v2/mgp/prod/player-data", """{"video_info":{"title":"Race","event":"Grand Prix of Spain","access":"free"},"cdns":["https://cdn.example/live.m3u8"]}""")
        server.give("/selritia/motogp/spa/", """{"content":[{"id":42}]}""")
        server.give("/racing/v1/timing-gateway/welrolix-lite", """{"head":{"circuit_name":"Jerez","event_shortname":"SPA"}}""")
        val viewModel = raceCentre()
        // Polling starts only on this action; the first round clears isLoading.
        viewModel.handleAction(RaceCentreAction.StartAutoPulling)
        idleMainUntil { !viewModel.screenState.isLoading }
        val state = viewModel.screenState
        assertNull(state.error)
        assertEquals("Grand Prix of Spain", viewModel.getEventTitle())
        assertEquals("Jerez", state.circuit?.name)
        // The extras value is the id 42 from the first content entry.
        assertEquals(42L, state.extras)
        assertEquals("Jerez", state.sessionInfo?.head?.circuitName)
        assertEquals("https://cdn.example/live.m3u8", state.video?.sourceUrl)
        // The references parameter takes the event's id e1 from the event answer, not the short
        // name.
        assertEquals("/selritia/motogp/spa/?limit=100&offset=0&references=MOTOGP_EVENT:e1&content-type=application-json",
            server.requests.first { it.path!!.startsWith("/selritia") }.path)
        // Stopped before the answers change, so the next poll is the first to see them.
        viewModel.handleAction(RaceCentreAction.StopAutoPulling)

        // A later poll whose timing fails keeps the session shown; a failed event on the first load is the error.
        server.give("/racing/v1/timing-gateway/welrolix-lite", "{}", code = 500)
        // The new stream URL marks that a later poll has run, and the wait below relies on it.
        server.give("/racing/v1/video-gateway/live/v2/mgp/prod/player-data", """{"video_info":{"title":"Race","access":"free"},"cdns":["https://cdn.example/next.m3u8"]}""")
        viewModel.handleAction(RaceCentreAction.StartAutoPulling)
        idleMainUntil { viewModel.screenState.video?.sourceUrl == "https://cdn.example/next.m3u8" }
        viewModel.handleAction(RaceCentreAction.StopAutoPulling)
        // The timing head from the first poll survives the 500.
        assertEquals("Jerez", viewModel.screenState.sessionInfo?.head?.circuitName)

        // This failure hits a fresh view model's first load, unlike the later failure above.
        server.give("/racing/v1/events/SPA", "{}", code = 500)
        val failed = raceCentre()
        failed.handleAction(RaceCentreAction.StartAutoPulling)
        idleMainUntil { !failed.screenState.isLoading }
        failed.handleAction(RaceCentreAction.StopAutoPulling)
        // With no earlier event to keep, the state shows the Network error and no race event.
        assertEquals(ErrorType.Network, failed.screenState.error)
        assertNull(failed.screenState.raceEvent)
    }

    @Test
    fun aSignedOutUserWhoAsksForTheUserIsSentToLogin() = runBlocking {
        val viewModel = raceCentre()
        // No one was signed in on this graph, so asking for the user sends NavigateToLogin.
        viewModel.handleAction(RaceCentreAction.UserRequested)
        assertEquals(RaceCentreEffect.NavigateToLogin, withTimeout(5_000) { viewModel.effect.first() })
    }
}
