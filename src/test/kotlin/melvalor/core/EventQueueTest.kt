/*
 * Checks batching, throttling and persistence of the SDK's event queue against the class-wide
 * server. Tests build a harness, sometimes with server configuration for eventThrottleLimit and
 * eventThrottleInterval. They track actions through eventLogger and read back the actions the
 * server received, batch by batch. The first event leaves alone; events tracked while a batch is
 * in flight are gathered into the next one, up to fifty.
 */
package melvalor.core

import android.os.Looper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EventQueueTest {

    @Test
    fun eventsQueuedWhileABatchIsInFlightLeaveTogetherInTheNextOne() {
        val melvalor = MelvalorHarness(server)
        melvalor.awaitReady()
        listOf("a", "b", "c").forEach { melvalor.sdk.eventLogger.trackAction(it) }
        melvalor.awaitSent(3)
        // a goes out at once; b and c are queued while its request is in flight and then leave
        // together.
        assertEquals(listOf(listOf("a"), listOf("b", "c")), melvalor.sentActions())
    }

    @Test
    fun eventsPastTheThrottleLimitWithinItsIntervalAreDropped() {
        val melvalor = MelvalorHarness(server, """{"eventThrottleLimit": 2, "eventThrottleInterval": 60}""")
        melvalor.awaitReady()
        listOf("a", "b", "c").forEach { melvalor.sdk.eventLogger.trackAction(it) }
        melvalor.awaitSent(2)
        // A further second of looper time gives any pending send a chance to run. With a limit of
        // 2 over 60 s, c is dropped rather than left in the queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(listOf("a"), listOf("b")), melvalor.sentActions())
        assertEquals(0, melvalor.sdk.eventTracker.queue.size)
    }

    @Test
    fun aBatchHoldsAtMostFiftyEvents() {
        val melvalor = MelvalorHarness(server, """{"eventThrottleLimit": 100}""")
        melvalor.awaitReady()
        repeat(61) { melvalor.sdk.eventLogger.trackAction("e$it") }
        melvalor.awaitSent(61)
        // The 61 events split into 1 sent at once, then 50 at the cap, then the remaining 10; the
        // flattened list checks that order is kept across batches.
        assertEquals(listOf(1, 50, 10), melvalor.sentActions().map { it.size })
        assertEquals((0 until 61).map { "e$it" }, melvalor.sentActions().flatten())
    }

    @Test
    fun eventsNotYetSentWhenTheAppGoesToTheBackgroundAreSavedForTheNextQueue() {
        val melvalor = MelvalorHarness(server)
        // Sending waits for the server configuration, which the main looper has not yet taken in.
        melvalor.sdk.eventLogger.trackAction("kept")
        // Pausing and stopping the only activity moves the app to the background before any send
        // could happen.
        melvalor.controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("background", melvalor.sdk.appState.appState)
        assertEquals(0, melvalor.sentEvents().size)
        // A newly built EventQueue is read here, so kept can only come from what was saved when
        // the app went to the background.
        assertEquals(listOf("kept"), EventQueue().queue.map { (it as org.json.JSONObject).getString("action") })
    }

    companion object {
        private val server = StandInServer().start()

        @AfterClass
        @JvmStatic
        fun tearDown() = server.close()
    }
}
