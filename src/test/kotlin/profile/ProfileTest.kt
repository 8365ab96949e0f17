/*
 * Drives the profile end to end in a started app: each test signs in through the MORE tab with the
 * email and password that openProfile types, then taps the user's name. The first test opens the
 * change-password and notification screens, returning through back, and signs out. The second
 * confirms account deletion. Both then wait for the server to record the logout or DELETE request
 * and for the screen to offer sign-in again.
 */
package profile

import com.fennovex.officialmotogp.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppStart

/** The profile from the program's start: MORE, signed in, then the user's row. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Test
    fun theProfileShowsTheUserOpensItsSettingsAndSignsOut() = AppStart().use { app ->
        openProfile(app)
        assertTrue(app.texts().toString(), "ana@example.org" in app.texts())

        app.click("Change password")
        assertTrue(app.texts().toString(), app.waitForText("Change your password"))
        back(app)
        app.click("Push notifications")
        assertTrue(app.texts().toString(), app.waitForText("Enable all notifications"))
        back(app)

        app.click("Sign out")
        // The request can arrive after the tap, so the check polls through waitFor (15 seconds by
        // default) instead of reading the requests once.
        assertTrue(app.server.requests.toString(), app.waitFor { app.server.requests.any { it.path == "/login/v1/users/logout" } })
        // Signed out, the profile offers the sign-in.
        assertTrue(app.texts().toString(), app.waitFor { "Sign out" !in app.texts() && "Sign in" in app.texts() })
    }

    @Test
    fun deletingTheAccountAsksFirstThenDeletesItOnTheServer() = AppStart().use { app ->
        openProfile(app)
        app.click("Delete account")
        assertTrue(app.texts().toString(), app.waitForText("Your account and its data will be deleted. This cannot be undone."))
        app.click("Delete")
        assertTrue(app.server.requests.toString(), app.waitFor { app.server.requests.any { it.method == "DELETE" && it.path == "/login/v1/users/u7" } })
        assertTrue(app.texts().toString(), app.waitFor { "Sign in" in app.texts() })
    }

    private fun openProfile(app: AppStart) {
        app.chooseTab("MORE")
        app.click("Sign in")
        assertTrue(app.waitForText("Forgot your password?"))
        app.type("Email", "ana@example.org")
        app.type("Password", "secret")
        app.click("Sign in")
        assertTrue(app.texts().toString(), app.waitForText("Ana Ruiz"))
        app.click("Ana Ruiz")
        assertTrue(app.texts().toString(), app.waitForText("Sign out"))
    }

    private fun back(app: AppStart) {
        (app.activity as MainActivity).mainNavController!!.popBackStack()
        // A condition that never holds just runs frames for 200 ms, letting the previous screen
        // come back before the next tap.
        app.waitFor(200) { false }
    }
}
