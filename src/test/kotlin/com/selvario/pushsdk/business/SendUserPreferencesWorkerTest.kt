/*
 * Drives the preferences send from start to finish. The repository's sendUserPreferencesEvent
 * enqueues a SendUserPreferencesWorker, and the test waits on the main looper until that work's
 * input appears. It then runs the worker's doWork itself, off the main thread, with the same
 * input. The first test checks the posted event body and a success result. The second shows how
 * the worker maps HTTP answers: 403 gives failure and 503 gives retry. Koin must be started
 * against the server's v1 base URL before the repository is looked up.
 */
package com.selvario.pushsdk.business

import androidx.work.Data
import androidx.work.ListenableWorker
import com.google.gson.Gson
import com.selvario.pushsdk.UserPreferences
import com.selvario.pushsdk.awaitMain
import com.selvario.pushsdk.enqueuedInput
import com.selvario.pushsdk.offMain
import com.selvario.pushsdk.SdkTest
import com.selvario.pushsdk.startSdkKoin
import com.selvario.pushsdk.workerParameters
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SendUserPreferencesWorkerTest : SdkTest() {

    /**
     * Both tests use this to get the worker's result for one send of two preferences; Koin must
     * already be started, because the repository comes from it.
     */
    private fun sendPreferences(): ListenableWorker.Result {
        val events = KoinJavaComponent.get<EventRepository>(EventRepository::class.java)
        runBlocking { events.sendUserPreferencesEvent(listOf(UserPreferences("favouriteRider", "93"), UserPreferences("language", "it"))) }
        var input: Data? = null
        // Enqueueing happens asynchronously, so this polls until the worker's input Data is found;
        // the also block captures it, and the non-null check ends the wait.
        awaitMain { enqueuedInput(app, SendUserPreferencesWorker::class.java)?.also { input = it } != null }
        // doWork runs off the main thread inside runBlocking, so the network call can finish while
        // the main looper stays free; input!! holds because the wait above only ends once input is
        // set.
        return offMain { runBlocking { SendUserPreferencesWorker(app, 6, Gson(), workerParameters(input!!)).doWork() } }
    }

    @Test
    fun userPreferencesAreSentToTheServer() {
        server.give("POST /v1/event", """{"eventId":"e-6"}""")
        startSdkKoin(app, server.url + "v1/")

        assertEquals(ListenableWorker.Result.success(), sendPreferences())

        // single fails unless the event path was requested exactly once, so this also checks that
        // the worker posts one request.
        val body = server.requests.single { it.path == "/v1/event" }.body.readUtf8()
        assertTrue(body, body.contains("\"eventType\":\"preferences\"") && body.contains("favouriteRider") && body.contains("93"))
    }

    @Test
    fun aForbiddenAnswerEndsTheSendWhileOtherErrorsRetryIt() {
        server.give("POST /v1/event", """{"error":"forbidden"}""", code = 403)
        startSdkKoin(app, server.url + "v1/")
        assertEquals(ListenableWorker.Result.failure(), sendPreferences())

        // Koin and the worker setup are reused, so this call differs from the first one by the
        // status code alone.
        server.give("POST /v1/event", """{"error":"unavailable"}""", code = 503)
        assertEquals(ListenableWorker.Result.retry(), sendPreferences())
    }
}
