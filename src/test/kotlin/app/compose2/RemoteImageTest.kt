/*
 * Shows loadSizedImage at 40 dp in a ComposeView and pumps rendering and the main looper until the
 * load reports. It checks that the image URL is requested with the laid-out pixel width as a width
 * query. It also checks that a missing image reports only error, and that an SVG served with its
 * content type reports only success.
 */
package app.compose2

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import testsupport.render
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class RemoteImageTest {
    private val server = StandInServer().start()

    @After
    fun tearDown() = server.close()

    /** Shows the image of [path] 40 dp wide until [done] holds for the states it reported; gives its width in px. */
    private fun show(path: String, states: MutableList<String>, done: () -> Boolean): Int {
        // Each call makes its own activity and view, so the second load does not reuse the first
        // one's composition.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val view = ComposeView(activity).apply {
            setViewTreeLifecycleOwner(screen)
            setContent {
                loadSizedImage(
                    imageUrl = server.url.trimEnd('/') + path,
                    modifier = Modifier.size(40.dp),
                    onSuccess = { states += "success" },
                    onError = { states += "error" },
                )
            }
        }
        activity.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The loop renders, idles the main looper and sleeps 20 ms so the background load can
        // finish. The 15 s deadline stops a load that never reports. The asserts then print the
        // states seen.
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            view.render()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The expected width in px, rounded: density 2.0 gives 80 and density 2.625 gives 105.
        return (40 * activity.resources.displayMetrics.density).roundToInt()
    }

    @Test
    fun theImageIsAskedForAtItsLaidOutWidthAndReportsItsLoadOrItsFailure() {
        val states = mutableListOf<String>()
        // Nothing is given for /missing.png, and the test expects this load to end in error.
        val asked = show("/missing.png", states) { "error" in states }
        val paths = server.requests.map { it.path }
        assertTrue(states.toString(), "error" in states && "success" !in states)
        // The query must carry the width returned by show, for example /missing.png?width=80 at
        // density 2.0.
        assertTrue(paths.toString(), "/missing.png?width=$asked" in paths)

        // Served as image/svg+xml with a 10 by 10 SVG, which the loader must decode for success.
        server.give("/flag.svg", FLAG, contentType = "image/svg+xml")
        val loaded = mutableListOf<String>()
        show("/flag.svg", loaded) { "success" in loaded }
        assertTrue(loaded.toString(), "success" in loaded && "error" !in loaded)
    }

    private companion object {
        const val FLAG = """<svg xmlns="http://www.w3.org/2000/svg" width="10" height="10"><rect width="10" height="10" fill="#ff0000"/></svg>"""
    }
}
