/*
 * Checks the SDK's send path: fetching and applying the configuration, the fields added to each
 * event, and how the tracker reacts to refused, unreachable and unknown-configuration answers.
 * Most tests use the class-wide server. The retry test starts its own, so closing it leaves the
 * others untouched. Tracker state such as inFlight, lastAttempt, queue and throttleLimit is read
 * directly to see what was decided.
 */
package melvalor.core

import com.selvario.pushsdk.awaitMain
import org.junit.AfterClass
import android.os.Looper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SendTasksTest {

    @Test
    fun configIsFetchedAndAppliedThenEventsAreSent() {
        val melvalor = MelvalorHarness(server, """{"eventThrottleLimit": 7}""")
        melvalor.awaitReady()
        // 7 comes from the server configuration given to the harness, which shows the fetched
        // configuration was applied, not just received.
        assertEquals(7, melvalor.sdk.eventTracker.throttleLimit)

        melvalor.sdk.eventLogger.trackAction("Opened Videos")
        awaitMain { melvalor.sentEvents().isNotEmpty() && melvalor.sdk.eventTracker.inFlight == null }
        val event = melvalor.sentEvents().single().getJSONObject(0)
        assertEquals("Opened Videos", event.getString("action"))
        // Besides the action, the event carries .ri and .anonId; .anonId must equal the config
        // store's anonymousId.
        assertEquals("Global", event.getString(".ri"))
        assertEquals(melvalor.sdk.configStore.anonymousId, event.getString(".anonId"))
        // The send timestamp travels in the query string, not in the event body.
        assertTrue(server.requests.last().path!!.contains("clientSendTimestamp="))
    }

    @Test
    fun aBatchTheServerRefusesIsDroppedAndNotSentAgain() {
        val melvalor = MelvalorHarness(server)
        melvalor.awaitReady()
        // A 500 answer refuses the next batch. awaitSent(1) still completes, because the request
        // was made and nothing stays in flight.
        server.give(MelvalorHarness.EVENTS, "[]", 500)
        melvalor.sdk.eventLogger.trackAction("a")
        melvalor.awaitSent(1)
        server.give(MelvalorHarness.EVENTS, "[]")
        melvalor.sdk.eventLogger.trackAction("b")
        melvalor.awaitSent(2)
        // b goes out alone, so a was dropped after the 500 rather than sent again.
        assertEquals(listOf(listOf("a"), listOf("b")), melvalor.sentActions())
    }

    @Test
    fun aBatchThatCannotReachTheServerIsKeptAndRetriedAfterAGrowingDelay() {
        val down = StandInServer().start()
        val melvalor = MelvalorHarness(down)
        melvalor.awaitReady()
        // Closing the server after the configuration is in makes the next send fail to connect
        // instead of getting an answer.
        down.close()
        val events = melvalor.sdk.eventTracker
        melvalor.sdk.eventLogger.trackAction("a")
        // lastAttempt is 1000 after the first failure and 2000 after the retry that one more
        // second of looper time lets run.
        awaitMain { events.lastAttempt == 1000L }
        // inFlight is cleared after the failure, so the batch can be tried again.
        assertNull(events.inFlight)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitMain { events.lastAttempt == 2000L }
        // a is still queued after both failures.
        assertEquals(listOf("a"), events.queue.map { (it as JSONObject).getString("action") })
    }

    @Test
    fun aConfigurationTheServerDoesNotKnowTurnsTheSdkOff() {
        // The configuration request gets a 404. There is no awaitReady, since sending never
        // becomes ready.
        val melvalor = MelvalorHarness(server, configCode = 404)
        awaitMain { melvalor.sdk.disabled }
        melvalor.sdk.eventLogger.trackAction("a")
        // A second of looper time would let any scheduled send run, yet none reaches the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, melvalor.sentEvents().size)
    }

    companion object {
        private val server = StandInServer().start()

        @AfterClass
        @JvmStatic
        fun tearDown() = server.close()
    }
}
