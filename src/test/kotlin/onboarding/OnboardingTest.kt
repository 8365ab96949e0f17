/*
 * Runs a first start of the app against a StandInServer loaded with answer files and walks the
 * onboarding screens to the main screen. The launcher activity is found through the package
 * manager and built by Robolectric. Its content is one ComposeView, read through the semantics
 * tree. waitFor renders and idles the main looper in rounds until a condition holds or five
 * seconds pass. click invokes the OnClick action of the last clickable node whose subtree has the
 * given text, then lets one round settle. Screenshots are written under target/.
 */
package onboarding

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di2.localAppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import testsupport.render
import testsupport.restartComposeDispatcher
import testsupport.savePng
import testsupport.semanticsRoots
import java.io.File

/** A first start, from the program's start: the onboarding (get started, sign-in, location, notifications), then the main screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTest {
    @Test
    fun aFirstStartShowsTheOnboardingThenTheMainScreen() {
        // The answers are loaded from files before the app component is pointed at the server.
        val server = StandInServer().start().apply { giveFiles(File("stubs/standin/answers")) }
        try {
            // This must run before the activity is built, so the app's component uses this server.
            localAppComponent(server)
            restartComposeDispatcher()
            val context = RuntimeEnvironment.getApplication()
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            // single fails unless exactly one activity answers the launcher intent, so the test
            // starts whichever activity is marked as launcher.
            val launcher = context.packageManager.queryIntentActivities(launch, 0).single().activityInfo
            // The class is only known by name at runtime, hence the unchecked cast; setup takes
            // the activity through create, start and resume.
            @Suppress("UNCHECKED_CAST")
            val start = Robolectric.buildActivity(Class.forName(launcher.name) as Class<out Activity>, launch.setClassName(context, launcher.name)).setup().get()
            // The cast fails unless the first child of the content view is a ComposeView.
            val view = start.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView

            // The first commit's get-started screen: its title (upper-cased by the screen) and its button.
            assertTrue(texts(view).toString(), waitFor(view) { texts(view).containsAll(listOf("WELCOME", "Get started")) })
            view.savePng(File("target/onboarding-get-started.png"))
            click(view, "Get started")
            // The sign-in screen is recognised by its forgotten-password text, and Not now skips
            // it.
            assertTrue(texts(view).toString(), waitFor(view) { "Forgot your password?" in texts(view) })
            click(view, "Not now")
            // The location screen is skipped the same way.
            assertTrue(texts(view).toString(), waitFor(view) { "Allow location" in texts(view) })
            click(view, "Not now")
            // The first commit's notification permission screen: its sample notification, its title and button.
            assertTrue(texts(view).toString(), waitFor(view) {
                texts(view).containsAll(listOf("Lights out! The race has started.", "NEVER MISS A MOMENT", "Enable notifications"))
            })
            view.savePng(File("target/onboarding-notifications.png"))
            click(view, "Not now")

            // Declining notifications ends the onboarding: the activity starts MainActivity and
            // finishes itself.
            assertTrue(waitFor(view) { shadowOf(start).peekNextStartedActivity() != null })
            assertEquals("com.fennovex.officialmotogp.main.MainActivity", shadowOf(start).nextStartedActivity.component!!.className)
            assertTrue(start.isFinishing)
        } finally {
            // The property is cleared and the server closed even when an assertion fails, so later
            // tests do not see them.
            System.clearProperty("motogp.localServerUrl")
            server.close()
        }
    }

    private fun waitFor(view: ComposeView, done: () -> Boolean): Boolean {
        // The deadline is 5000 ms of wall-clock time; the sleep between rounds gives background
        // work real time to progress.
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            // Three render-and-idle rounds per check let a recomposition and the work it posts
            // settle before done is tested.
            repeat(3) {
                view.render()
                shadowOf(Looper.getMainLooper()).idle()
            }
            if (done()) return true
            Thread.sleep(20)
        }
        // Returns false on timeout, so the caller's assertion can report the texts.
        return false
    }

    private fun click(view: ComposeView, text: String) {
        // clickables lists a node before its descendants, and a clickable container also holds its
        // children's text, so last picks the innermost or latest match.
        val node = view.semanticsRoots().flatMap { clickables(it) }.last { text in texts(it) }
        // action!! assumes the OnClick entry carries a lambda.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // One settling round, with a condition that is always true, lets the click's effects
        // render.
        waitFor(view) { true }
    }

    /**
     * Walks the tree in pre-order: each node comes before its descendants.
     */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    private fun texts(view: ComposeView): List<String> = view.semanticsRoots().flatMap { texts(it) }

    /**
     * Each node's Text is a list of annotated strings; a node without one adds nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
