package more

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fennovex.officialmotogp.main.MainActivity
import com.fennovex.officialmotogp.webview.components.WebViewControllerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The more tab from the program's start: its menu, and a page of the site in the app's web view. */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest {
    @Test
    fun moreShowsItsMenuAndTheRidersPageOpensInTheWebView() {
        val context = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        settle(view)

        click(view, "MORE")
        val texts = texts(view)
        for (row in listOf("Sign in", "Notification settings", "Cookie settings", "Riders", "Help centre", "Environment")) {
            assertTrue("the more menu shows no $row: $texts", row in texts)
        }

        // The riders' page opens over the main screen, in the web view that the screen's controller (id 57) made.
        click(view, "Riders")
        val entry = activity.modalNavController!!.currentBackStackEntry!!
        assertEquals("Riders", entry.arguments?.getString("web_view_title"))
        val controller = ViewModelProvider(entry.viewModelStore, ViewModelProvider.NewInstanceFactory())[WebViewControllerViewModel::class.java]
        val loaded = shadowOf(controller.screenState.webView).lastLoadedUrl
        assertTrue("the web view loaded $loaded", loaded.substringBefore("?").endsWith("/riders"))
    }

    private fun settle(view: ComposeView) = repeat(4) {
        view.render()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(view: ComposeView, text: String) {
        val node = view.semanticsRoots().flatMap { clickables(it) }.first { text in texts(it) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(view)
    }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    private fun texts(view: ComposeView): List<String> = view.semanticsRoots().flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
