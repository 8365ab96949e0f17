/*
 * Runs the whole app through `AppStart` and drives the sign-in modal by its visible text. It
 * covers a refused and then accepted sign-in, a registration whose POST is checked on
 * `app.server`, and a password reset. `openSignIn` opens the sign-in row under MORE and waits for
 * the form. `tick` finds check boxes in the Compose semantics tree of the activity's content view.
 */
package app.sso

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppStart
import testsupport.all
import testsupport.semanticsRoots

/** The sign-in from the program's start: MORE, then its sign-in row, against the stand-in sign-in server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun signInShowsTheRefusalOfAWrongPasswordThenSignsIn() = AppStart().use { app ->
        openSignIn(app)
        // The stand-in sign-in server refuses any password but its account's (stubs/standin/answers/login).
        app.type("Email", "ana@example.org")
        app.type("Password", "wrong")
        app.click("Sign in")
        // Passing `texts()` as the assertion message shows what the screen held if the wait fails.
        assertTrue(app.texts().toString(), app.waitForText("Wrong email address or password"))

        // The refusal dialog is dismissed before the password is typed again.
        app.click("OK")
        app.type("Password", "secret")
        app.click("Sign in")
        // Signed in, the modal closes and the more menu shows the user.
        assertTrue(app.texts().toString(), app.waitForText("Ana Ruiz"))
        // Once the form's "Forgot your password?" link is gone, the modal is known to have closed.
        assertTrue("Forgot your password?" !in app.texts())
    }

    @Test
    fun registrationSendsTheNewAccountThenAsksForTheEmailsVerification() = AppStart().use { app ->
        openSignIn(app)
        app.click("No account yet? Register")
        app.type("Email", "bo@example.org")
        app.type("Password", "secret")
        // The first check box on the registration form is ticked before Register is pressed.
        app.tick(0)
        app.click("Register")
        assertTrue(app.texts().toString(), app.waitForText("Go to sign in"))
        // `last` with a path match picks the registration call out of any other requests the app
        // made.
        val request = app.server.requests.last { it.path == "/login/v1/users" }
        assertEquals("POST", request.method)
        assertTrue(request.body.readUtf8().contains("bo@example.org"))
    }

    @Test
    fun passwordResetSendsItsRequest() = AppStart().use { app ->
        openSignIn(app)
        app.click("Forgot your password?")
        app.type("Email", "ana@example.org")
        app.click("Reset password")
        assertTrue(app.texts().toString(), app.waitForText("We sent an email to ana@example.org with a link to reset your password."))
        assertTrue(app.server.requests.any { it.method == "POST" && it.path == "/login/v1/password-reset" })
    }

    private fun openSignIn(app: AppStart) {
        app.chooseTab("MORE")
        app.click("Sign in")
        // The "Forgot your password?" link marks that the sign-in form is showing.
        assertTrue(app.texts().toString(), app.waitForText("Forgot your password?"))
    }

    /**
     * Takes the content view's first child as the `ComposeView` and flattens every semantics root
     * into a single list of nodes.
     */
    private fun AppStart.nodes(): List<SemanticsNode> =
        (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).semanticsRoots().flatMap { it.all() }

    /** Ticks the [index]th check box of the screen. */
    private fun AppStart.tick(index: Int) {
        // Check boxes are the nodes that carry a `ToggleableState`; `index` counts them in tree
        // order.
        val box = nodes().filter { SemanticsProperties.ToggleableState in it.config }[index]
        // Invokes the node's `OnClick` action directly rather than sending a touch event.
        box.config[SemanticsActions.OnClick].action!!.invoke()
        // The condition never holds, so this waits the full 200 to let the screen settle.
        waitFor(200) { false }
    }
}
