/*
 * Covers starting and stopping the timing view. startOffline gets a hand-built DataInfo and a
 * token, and must render the header and standing from it. It must also request the circuit's
 * weather images with that token. start, fed by the test server, must connect the socket, and stop
 * must disconnect it. Rendering, requests and socket state all change asynchronously, so every
 * check polls with waitUntil first.
 */
package com.fennovex.timinglibrary

import com.fennovex.timinglibrary.TimingTestHost.giveTiming
import com.fennovex.timinglibrary.TimingTestHost.server
import com.fennovex.timinglibrary.TimingTestHost.showTimingView
import com.fennovex.timinglibrary.TimingTestHost.texts
import com.fennovex.timinglibrary.TimingTestHost.waitUntil
import com.fennovex.timinglibrary.domain.entity.DataInfo
import com.fennovex.timinglibrary.domain.entity.EventInfo
import com.fennovex.timinglibrary.domain.entity.RiderInfo
import com.fennovex.timinglibrary.domain.entity.SessionInfo
import com.fennovex.timinglibrary.domain.entity.SessionInfoKind
import com.fennovex.timinglibrary.domain.entity.SessionStatusInfo
import com.fennovex.timinglibrary.domain.entity.SessionStatusInfoStatus
import com.fennovex.timinglibrary.domain.entity.StandingInfo
import com.fennovex.timinglibrary.domain.entity.StandingInfoType
import com.fennovex.timinglibrary.socket.RxWebSocket
import com.fennovex.timinglibrary.socket.SocketState
import com.fennovex.timinglibrary.ui.view.standing.StandingView
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimingLifecycleTest {
    @get:Rule val timing = TimingTestHost.TimingRule()

    @Test
    fun startOfflineShowsTheGivenDataAndFetchesWithTheGivenToken() {
        // The standing maps the CURRENT type to a map keyed by driver ID, so rider 1 is the only
        // row; numLaps 0 and status STARTED describe a running practice.
        val info = DataInfo(
            event = EventInfo(11, "Offline Grand Prix", "OFF"),
            session = SessionInfo(kind = SessionInfoKind.FP, shortName = "FP3", numLaps = 0),
            sessionStatus = SessionStatusInfo(SessionStatusInfoStatus.STARTED),
            rider = mapOf(1 to RiderInfo(driverID = 1, riderNumber = 93, shortName = "ALB", abbreviationName = "Alba")),
            standing = mapOf(StandingInfoType.CURRENT to mutableMapOf(1 to StandingInfo(StandingInfoType.CURRENT, order = 1, position = 1, driverID = 1))),
        )
        val view = showTimingView()
        view.startOffline(info, "offline-token")

        // FP3 comes from the session's shortName in the given DataInfo.
        waitUntil { texts(view.binding.headerView).contains("FP3") }
        val rows = (view.binding.container.getChildAt(0) as StandingView).binding.standingRecyclerView
        waitUntil { texts(rows).contains("Alba") }
        // the circuit's images come from the server that EnvironmentConfig names, with ServiceLocator's token
        waitUntil { server.requests.any { it.path == "/timing-gateway/weather-images/OFF" } }
        // last picks the newest matching request in case the images were fetched more than once.
        val request = server.requests.last { it.path == "/timing-gateway/weather-images/OFF" }
        // The header is the token passed to startOffline with a Bearer prefix.
        assertEquals("Bearer offline-token", request.getHeader("Authorization"))
    }

    @Test
    fun stopClosesTheSocket() {
        giveTiming(TimingMessages.practice())
        val view = showTimingView()
        TimingTestHost.start(view)
        // getInstance with a new client is expected to return the socket the view already uses, so
        // its state can be checked here.
        val socket = RxWebSocket.getInstance(OkHttpClient())
        waitUntil { texts(view.binding.headerView).contains("FP1") }
        // Once FP1 shows in the header, data has come through the socket, so it must be connected.
        assertEquals(SocketState.CONNECTED, socket.getCurrentSocketState())

        view.stop()
        // Closing completes asynchronously, hence the poll for DISCONNECTED.
        waitUntil { socket.getCurrentSocketState() == SocketState.DISCONNECTED }
        // the socket's request carried the token given to start()
        val upgrade = server.requests.last { it.path.orEmpty().startsWith(TimingTestHost.SOCKET_PATH) }
        // endsWith checks only the token, whatever prefix comes before it in the header.
        assertTrue(upgrade.getHeader("Authorization").orEmpty().endsWith("token-1"))
    }
}
