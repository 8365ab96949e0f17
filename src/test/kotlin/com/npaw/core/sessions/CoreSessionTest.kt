/*
 * Exercises CoreSession's lifecycle. A CoreSession built on a FastDataService pointed at the test
 * server asks /data for its collector config, and it moves from INIT to READY only when the answer
 * carries a non-empty token. A VideoSession bound to a core takes its value and state from it. The
 * fetch happens asynchronously, so awaitState and the sleep loops poll the state under a time cap.
 */
package com.npaw.core.sessions

import com.npaw.core.consumers.nqs.fastdata.FastDataService
import com.npaw.shared.core.nqs.Config
import com.npaw.shared.core.sessions.Session
import com.npaw.shared.core.sessions.Session.State
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class CoreSessionTest {
    private val server = StandInServer().start()

    @After
    fun stop() = server.close()

    /**
     * Returns either when the state matches or when five seconds have passed; it does not fail by
     * itself, the assertions after it do.
     */
    private fun awaitState(session: CoreSession, state: State) {
        val end = System.currentTimeMillis() + 5_000
        while (session.state != state && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    @Test
    fun coreGetsItsCollectorFromFastDataAndVideoSessionsFollowIt() {
        server.give("/data", """{"q":{"h":"collector.example","c":"tok1","pt":"5","i":{"bt":"30","st":"1"}}}""")
        val core = CoreSession(FastDataService(server.url, "motogp"))
        val video = VideoSession(42, core)
        awaitState(core, State.READY)

        // The FastData query carries the system name and asks for JSON output.
        assertEquals("system=motogp&outputformat=json", server.requests.single().requestUrl!!.query)
        assertEquals("collector.example", core.config.host)
        assertEquals(State.READY, video.state)
        // The video value is the core token, an underscore and the video id, so "tok1" and 42 give
        // "tok1_42".
        assertEquals("tok1_42", video.value)
        assertTrue(video.isActive())

        // The session expires once it has been idle longer than FastData's session time (1 s).
        video.onRequestSent()
        // Sleeps 100 ms past the one-second session time. Expiry belongs to the video session, and
        // the core stays READY.
        Thread.sleep(1_100)
        assertTrue(video.isExpired())
        assertEquals(State.READY, core.state)
    }

    @Test
    fun noTokenOrAFailedCallLeavesTheCoreWaitingAndARetryWorks() {
        // An empty token c leaves the core in INIT.
        server.give("/data", """{"q":{"h":"collector.example","c":""}}""")
        // With retryInterval 0, the test drives each further attempt itself by calling init.
        val core = CoreSession(FastDataService(server.url, "motogp"), retryInterval = 0)
        // Waits for the first request, then gives the answer 100 ms to be handled before checking
        // the state.
        while (server.requests.isEmpty()) Thread.sleep(10)
        Thread.sleep(100)
        assertEquals(State.INIT, core.state)

        // A 500 response also leaves the core in INIT.
        server.give("/data", "down", code = 500)
        core.init()
        while (server.requests.size < 2) Thread.sleep(10)
        Thread.sleep(100)
        assertEquals(State.INIT, core.state)

        server.give("/data", """{"q":{"h":"collector.example","c":"tok2"}}""")
        core.init()
        awaitState(core, State.READY)
        // The core's value is the bare token, with no suffix.
        assertEquals("tok2", core.value)
    }

    @Test
    fun aStateListenerThatRemovesItselfOnStopLetsTheSessionStop() {
        // As NqsSession's listener does once its session stops.
        val session = object : Session(Config(), null) {}
        val seen = mutableListOf<State>()
        lateinit var listener: (State, State) -> Unit
        listener = { _, new -> seen += new; if (new == State.STOPPED) session.removeStateListener(listener) }
        session.addStateListener(listener)
        session.updateState(State.READY)
        session.updateState(State.STOPPED)

        assertEquals(listOf(State.READY, State.STOPPED), seen)
        assertEquals(State.STOPPED, session.state)
    }
}
