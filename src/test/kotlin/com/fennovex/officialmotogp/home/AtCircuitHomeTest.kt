package com.fennovex.officialmotogp.home

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppStart
import testsupport.semanticsRoots

/** The at-the-circuit mode, from the program's start, on the stand-in server's sample answers (stubs/standin/answers). */
@RunWith(RobolectricTestRunner::class)
class AtCircuitHomeTest {
    // The remote configuration lets the top bar show the at-the-circuit switch.
    @Before
    fun allowTheSwitch() {
        System.setProperty("motogp.remoteConfig.at_circuit_toggle_enabled", "true")
    }

    @After
    fun clear() {
        System.clearProperty("motogp.remoteConfig.at_circuit_toggle_enabled")
    }

    @Test
    fun theTopBarsSwitchShowsTheAtCircuitHomeWhoseEventOpensItsLiveTimingWelcome() = AppStart().use { app ->
        assertTrue(app.texts().toString(), app.waitForText("Bagnaia takes pole in Jerez"))
        assertTrue(app.texts().toString(), "At the circuit" in app.texts())

        app.flipSwitch()
        // The at-the-circuit home in the home's place: the CMS's "at_circuit" widgets and their items.
        assertTrue(app.texts().toString(), app.waitForText("Gates open at 8am"))
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("AT THE CIRCUIT", "The fan zone's programme")))
        assertFalse("Bagnaia takes pole in Jerez" in app.texts())
        assertTrue(app.server.requests.any { it.path.orEmpty().startsWith("/content/racing/PLAYLIST/en/103") })
        // A tapped article opens its page on the site.
        app.click("Gates open at 8am")
        val opened = shadowOf(app.activity).nextStartedActivity
        assertTrue("$opened", opened.dataString.orEmpty().endsWith("/511"))

        // The event's live timing promo opens the event's live timing welcome.
        app.click("LIVE TIMING AT THE CIRCUIT")
        assertTrue(app.route().orEmpty(), app.waitFor { app.route().orEmpty().startsWith("event_details_modal") })
        assertTrue(app.texts().toString(), app.waitForText("LIVE TIMING"))
        (app.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(app.route().orEmpty(), app.waitFor { app.route().orEmpty().startsWith("main") })

        // Turned off, the home comes back.
        app.flipSwitch()
        assertTrue(app.texts().toString(), app.waitForText("Bagnaia takes pole in Jerez"))
        assertFalse("Gates open at 8am" in app.texts())
    }

    /** Flips the switch of the top bar. */
    private fun AppStart.flipSwitch() {
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        val switch = view.semanticsRoots().flatMap { it.switches() }.single()
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(200) { false }
    }

    private fun SemanticsNode.switches(): List<SemanticsNode> =
        (if (config.getOrNull(SemanticsProperties.Role) == Role.Switch) listOf(this) else emptyList()) + children.flatMap { it.switches() }
}
