package profile

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.fennovex.officialmotogp.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppStart
import testsupport.semanticsRoots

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
        app.waitFor(200) { false }
    }

    private fun AppStart.type(label: String, text: String) {
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
        val field = view.semanticsRoots().flatMap { all(it) }.first { SemanticsActions.SetText in it.config && label in it.texts() }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        waitFor(200) { false }
    }
}
