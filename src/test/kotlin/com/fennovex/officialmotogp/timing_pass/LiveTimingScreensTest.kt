package com.fennovex.officialmotogp.timing_pass

import android.Manifest
import android.location.LocationManager
import app.di2.appComponent
import com.fennovex.officialmotogp.main.MainActivity
import app.model.ModalInputPayload
import com.fennovex.officialmotogp.race_centre.entity.EventDetailsModalData
import com.fennovex.officialmotogp.race_centre.entity.WelroLixData
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.usecase.LoginUseCase
import content.defaults.EventDetailsModalDestination
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.fennovex.timinglibrary.TimingMessages
import com.fennovex.timinglibrary.TimingTestHost
import testsupport.AppStart

/**
 * From the program's start: the live timing's welcome of a live event, then the timing pass: its paywall for a user
 * without the pass, the live timing on the stand-in timing server for a user with it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveTimingScreensTest {
    /** Signs Ana in through the app's graph; [perms] are the licences the sign-in server gives her. */
    private fun signIn(app: AppStart, perms: String) = runBlocking {
        app.server.give("POST /login/token", """{"access_token":"a1","refresh_token":"r1","expires_in":3600}""")
        app.server.give("/perms/me", perms)
        app.server.give("/profile/api/profile/me", """{"uuid":"u7","email":"ana@example.org","name":{"name":"Ana","surname":"Ruiz"},"locale":"es","country_code":"ES"}""")
        val component = appComponent()
        LoginUseCase(component.loginRepository.get() as LoginRepository, component.userDataStoreRepository.get() as UserDataStoreRepository)
            .login("ana@example.org", "secret")
    }

    private fun openWelcome(app: AppStart) {
        val data = EventDetailsModalData("SPA", showWelroLixWelcome = true, welroLixData = WelroLixData(liveEvent = true, year = "2026", raceName = "Spain"))
        app.open(EventDetailsModalDestination(ModalInputPayload(data, EventDetailsModalData.serializer())).navigationUrl)
    }

    /** The device's location is on and the app may read it. */
    private fun locationOn() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @Test
    fun theWelcomeLeadsAUserWithoutThePassToThePaywall() = AppStart().use { app ->
        locationOn()
        signIn(app, "[]")
        openWelcome(app)
        assertTrue("no welcome: ${app.texts()}", app.waitForText("LIVE TIMING"))
        app.save("live-timing-welcome")
        app.click("Live timing")
        assertTrue("no paywall: ${app.texts()}", app.waitForText("TIMING PASS"))
        app.save("timing-pass-wall")
        assertTrue("The live timing needs a timing pass." in app.texts())
    }

    @Test
    fun aUserWithThePassGetsTheLiveTimingOnTheStandInTimingServer() = AppStart().use { app ->
        locationOn()
        // The pass: the sign-in server's licences, given by this test alone. The timing server gives the access to the
        // stand-in's live feed (the library keeps one feed, with its first token, for the process: TimingTestHost's).
        signIn(app, """[{"id":"p1","licence":{"type":"TIMING_PASS"}}]""")
        val timing = TimingTestHost.server
        app.server.give("/timing-gateway/welrolix/app", """{"token":"token-1","path":"${TimingTestHost.SOCKET_PATH}","domain_websocket":"${timing.url}"}""")
        timing.giveSocket(TimingTestHost.SOCKET_PATH, listOf(
            """0{"sid":"s1","upgrades":[],"pingInterval":60000,"pingTimeout":60000,"maxPayload":1000000}""",
            """40{"sid":"n1"}""",
            """42["message",${TimingMessages.practice()}]""",
        ))
        openWelcome(app)
        assertTrue(app.waitForText("LIVE TIMING"))
        app.click("Live timing")
        assertTrue("the live timing did not start: ${timing.requests.map { it.path }}",
            app.waitFor(10_000) { timing.requests.any { it.path!!.startsWith(TimingTestHost.SOCKET_PATH) } })
        assertTrue("TIMING PASS" !in app.texts())
        // Leaving the timing pass stops the live timing (the library's feed serves the next view).
        (app.activity as MainActivity).modalNavController!!.popBackStack()
        assertTrue(app.waitFor { "LIVE TIMING" in app.texts() })
    }
}
