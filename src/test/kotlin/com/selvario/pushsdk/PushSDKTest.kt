/*
 * Tests the public SDK entry point end to end against the test server, and defines awaitMain,
 * which every other test here uses to wait for asynchronous work. awaitMain runs the paused main
 * looper in a loop until a condition holds. The single test calls init, waits for the customer id
 * to be readable, then sets a token and checks the register request that reaches the server. The
 * server lives in the companion object, so it is shared by the class, and Koin is stopped only
 * once all its tests have run.
 */
package com.selvario.pushsdk

import android.os.Looper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Runs the main looper until [done] holds, for at most [seconds]. */
internal fun awaitMain(seconds: Int = 20, done: () -> Boolean) {
    // The deadline is fixed once, so the default of 20 seconds means 20_000 ms from the call; if
    // done() already holds, the loop body never runs and the looper is not idled at all.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        // Past the deadline this throws IllegalStateException("timed out"), which fails the test
        // rather than letting it hang.
        check(System.currentTimeMillis() < end) { "timed out" }
        // Robolectric queues main-thread tasks without running them, so each pass runs whatever is
        // pending, such as callbacks posted from background threads.
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep gives worker and network threads time to post their results before
        // done() is checked again.
        Thread.sleep(20)
    }
}

@RunWith(RobolectricTestRunner::class)
class PushSDKTest {

    @Test
    fun initThenTokenRegistersTheDeviceWithTheServer() {
        // Stubs the reply to the register call before init can trigger it.
        server.give("POST /v1/subscriber/register", """{"message":"accepted","eventId":"e-1"}""")
        val config = PushConfig(
            apiKey = "key-1", apiSecret = "secret-1", appVersion = "9.9", customerId = "fan-7",
            downloadConnectionType = ConnectionType.ALL, enableDebug = false, trackLocation = false,
            enableGeofence = false, baseUrl = server.url + "v1/",
        )
        // init starts WorkManager, which must be cleared first or it would stay bound to an
        // earlier test's Application.
        resetWorkManager()
        PushSDK.init(RuntimeEnvironment.getApplication(), config)
        val deviceId = PushSDK.getDeviceId()
        assertTrue(deviceId.isNotEmpty())

        // The wait lets init's stored values become readable before the token is set.
        awaitMain { PushSDK.getCustomerId() == "fan-7" }
        PushSDK.setFCMToken("fcm-token-1")
        awaitMain { PushSDK.getFCMToken() == "fcm-token-1" }

        // single fails the test if the register path was hit zero times or more than once.
        val request = server.requests.single { it.path == "/v1/subscriber/register" }
        assertEquals("key-1", request.getHeader("x-api-key"))
        assertEquals("secret-1", request.getHeader("x-api-secret"))
        val body = request.body.readUtf8()
        // The body is passed as the assertion message, so a failure shows what was actually sent.
        assertTrue(body, body.contains("\"fcmToken\":\"fcm-token-1\"") && body.contains("\"deviceId\":\"$deviceId\""))
        assertTrue(body, body.contains("\"customerId\":\"fan-7\"") && body.contains("\"appVersion\":\"9.9\""))
    }

    companion object {
        /**
         * Started once and shared by every test in the class, it is closed in tearDown.
         */
        private val server = StandInServer().start()

        @AfterClass
        @JvmStatic
        fun tearDown() {
            // Stops the Koin context that init started, so later test classes can start their own.
            stopKoin()
            server.close()
        }
    }
}
