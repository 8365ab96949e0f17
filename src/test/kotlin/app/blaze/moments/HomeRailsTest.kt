/*
 * Builds the stories and moments rail handlers with the app's factories. It shows each one in a
 * ComposeView, so the SDK widgets request their items from the StandInServer, and waits until the
 * items are loaded. Then it checks the request's labels and size, and that a CTA fired on the
 * handler's delegate reaches onCta. ctas records each CTA as its URL and whether it came as a
 * deeplink.
 */
package app.blaze.moments

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.moments2.BlazeCtaDelegate
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.ixsafen.fenrinex.awaitMain
import com.ixsafen.fenrinex.delegates.models.BlazeCTAActionType
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.moments.widgets.compose.grid.BlazeComposeMomentsWidgetGridView
import com.ixsafen.fenrinex.features.stories.widgets.compose.row.BlazeComposeStoriesWidgetRowView
import com.ixsafen.fenrinex.freshSdk
import com.ixsafen.fenrinex.initSdk
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenStyle
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerStyle
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The app's rails of stories and moments: the handlers that its factories make load their labels and hand CTAs back. */
@RunWith(RobolectricTestRunner::class)
class HomeRailsTest {
    private val server = StandInServer().start()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val ctas = mutableListOf<Pair<String, Boolean>>()
    /**
     * Held in a mutableStateOf because the factories and BlazeCtaDelegate take it in that form.
     * The lambda only appends to ctas.
     */
    private val onCta = mutableStateOf({ url: String, deeplink: Boolean -> ctas += url to deeplink })

    @Before
    fun setUp() {
        // freshSdk then initSdk reset and start the SDK against this test's server before any
        // handler is made.
        freshSdk(server)
        initSdk(server)
    }

    @After
    fun tearDown() = server.close()

    /** Shows [content] on a resumed screen, as the home screen shows its rails. */
    private fun show(content: @Composable () -> Unit) {
        // A LifecycleRegistry set straight to RESUMED gives the ComposeView a view-tree owner that
        // is already resumed.
        val screen = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        activity.setContentView(ComposeView(activity).apply { setViewTreeLifecycleOwner(screen); setContent(content) })
    }

    @Test
    fun theStoriesRailAsksForItsLabelsAndSizeAndHandsCtasToTheApp() {
        server.give("/api/fenrinex/v1.3/stories", """{"result":[{"id":"s1","title":"Race day"},{"id":"s2","title":"Podium"}]}""")
        // The trailing () invokes the factory to build the handler. It gets the prefix home, the
        // labels motogp and riders, and 5 as the item limit.
        val handler = StoriesStateHandlerFactory(BlazeWidgetLayout(), BlazeStoryPlayerStyle(), "home", listOf("motogp", "riders"), false, 5, onCta)()
        show { BlazeComposeStoriesWidgetRowView(Modifier, handler) }
        // Waits until both stories answered by the server are in the widget's native view.
        awaitMain { handler.widgetNativeView?.items?.size == 2 }

        val asked = server.requests.last().requestUrl!!
        // The widget id joins the prefix and labels with hyphens, giving home-motogp-riders. The
        // labels query joins them with commas.
        assertEquals("home-motogp-riders" to "motogp,riders", handler.widgetId to asked.queryParameter("labels"))
        assertEquals("5", asked.queryParameter("maxItems"))
        // A DEEPLINK CTA must reach onCta with the flag true.
        handler.widgetDelegate!!.onTriggerCTA(BlazePlayerType.STORIES, "home", BlazeCTAActionType.DEEPLINK, "motogp://news/1")
        assertEquals(listOf("motogp://news/1" to true), ctas)
    }

    @Test
    fun theMomentsRailAsksForItsOneLabelAndHandsWebCtasToTheApp() {
        server.give("/api/fenrinex/v1.3/moments", """{"result":[{"id":"m1","title":"Overtake"}]}""")
        // With an empty prefix, the id is just the single label moments.
        val handler = MomentsWidgetFactory.create(BlazeWidgetLayout(), BlazeIxneRenStyle(), "", listOf("moments"), BlazeCtaDelegate(onCta, 1))
        show { BlazeComposeMomentsWidgetGridView(Modifier, handler) }
        awaitMain { handler.widgetNativeView?.items?.size == 1 }

        assertEquals("moments" to "moments", handler.widgetId to server.requests.last().requestUrl!!.queryParameter("labels"))
        // A WEB CTA must reach onCta with the flag false.
        handler.widgetDelegate!!.onTriggerCTA(BlazePlayerType.MOMENTS, "moments", BlazeCTAActionType.WEB, "https://example.org")
        assertEquals(listOf("https://example.org" to false), ctas)
    }
}
