/*
 * Starts `SplashActivity` with a VIEW intent for a link, after pointing the graph's environment at
 * a StandInServer in LOCAL mode, marking onboarding as shown and answering /app/update with
 * "none". It polls until the splash starts its next activity. It then checks that this is
 * `MainActivity` carrying the same link, that the splash is finishing, and that the update
 * endpoint was called.
 */
package com.fennovex.officialmotogp

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.datastore.EnvironmentStore
import app.di2.AppComponent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import com.fennovex.officialmotogp.common_domain.entity.Environment
import com.fennovex.officialmotogp.onboarding_data.datastore.OnboardingDataStoreRepository

/** The start screen runs the app's start-up and hands a returning user on to the main screen with the link that it was opened with. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * The server is started for each test instance; `stop` clears the URL property and closes it.
     */
    private val server = StandInServer().start()

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    @Test
    fun handsOnToTheMainScreenWithTheAlarmsLink() {
        // The URL property is set before the graph's stores are used below.
        System.setProperty("motogp.localServerUrl", server.url)
        val application = RuntimeEnvironment.getApplication() as MotoGpApplication
        val component = application.generatedComponent() as AppComponent
        // `runBlocking` is needed because these store calls suspend.
        runBlocking { (component.environmentStore.get() as EnvironmentStore).setEnvironment(Environment.LOCAL) }
        // A returning user: the onboarding was shown before.
        runBlocking { (component.onboardingRepository.get() as OnboardingDataStoreRepository).update { it.copy(onboardingShown = true) } }
        // The update check answers "none", so nothing holds the hand-on to the main screen.
        server.give("/app/update", """{"update":"none"}""")

        // A session alarm's notification opens its link here (AlarmReceiver).
        val link = Uri.parse("motogp://home_root")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        // Polls for up to 5 seconds, running the main looper on each pass and sleeping 20 ms
        // between passes. Each read of `nextStartedActivity` takes that intent off the queue.
        val deadline = System.currentTimeMillis() + 5_000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
            if (next == null) Thread.sleep(20)
        }

        // If nothing was started before the deadline, `next` is null and the `!!` fails the test.
        assertEquals("com.fennovex.officialmotogp.main.MainActivity", next!!.component!!.className)
        // The started intent targets the app's own package.
        assertEquals(application.packageName, next.`package`)
        assertEquals(link, next.data)
        assertTrue(splash.isFinishing)
        assertTrue(server.requests.any { it.path == "/app/update" })
    }
}
