/*
 * Hosts the Compose stories row in a ComposeView and checks that it loads once, shows the served
 * stories, and reports analytics when its screen pauses and resumes.
 * BlazeComposeWidgetStoriesStateHandler carries the widget's title, layout, source and delegate,
 * and it exposes the classic row view behind it as widgetNativeView. The view takes its lifecycle
 * from a LifecycleOwner that the test drives, not from the activity, so a pause and resume affect
 * only the widget's screen. Afterwards the test expects the same native view and a single load.
 */
package com.ixsafen.fenrinex.features.stories.widgets.compose

import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.ixsafen.fenrinex.SdkRecord
import com.ixsafen.fenrinex.awaitMain
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.data_source.BlazeWidgetLabel
import com.ixsafen.fenrinex.delegates.BlazeWidgetDelegate
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.stories.models.ui.StoryModel
import com.ixsafen.fenrinex.features.stories.widgets.compose.row.BlazeComposeStoriesWidgetRowView
import com.ixsafen.fenrinex.features.stories.widgets.row.BlazeStoriesWidgetRowView
import com.ixsafen.fenrinex.freshSdk
import com.ixsafen.fenrinex.initSdk
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import testsupport.render

@RunWith(RobolectricTestRunner::class)
class ComposeStoriesWidgetTest {
    private val server = StandInServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun theComposeRowShowsTheStoriesOnceAndReportsItsScreenGoingAwayAndBack() {
        freshSdk(server)
        initSdk(server)
        // Only the action of each analytics record is kept.
        val events = SdkRecord { it.event_action }.events
        server.give("/api/fenrinex/v1.3/stories", """{"result":[{"id":"s1","title":"Race day"},{"id":"s2","title":"Podium"}]}""")
        var loads = 0
        val handler = BlazeComposeWidgetStoriesStateHandler(
            title = "home-stories",
            layout = BlazeWidgetLayout(),
            style = null,
            dataSourceLabels = BlazeDataSourceType.Labels(BlazeWidgetLabel.singleLabel("motogp")),
            widgetDelegate = object : BlazeWidgetDelegate {
                override fun onDataLoadComplete(playerType: BlazePlayerType, sourceId: String?, itemsCount: Int, result: BlazeResult<Unit>) {
                    loads++
                }
            },
        )
        val screen = object : LifecycleOwner {
            // Starting in RESUMED lets the composition run at once; later events move this
            // registry alone.
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply {
            // Set before setContent so the composition takes its lifecycle from screen rather than
            // from the activity.
            setViewTreeLifecycleOwner(screen)
            // The foreground analytics flag is on; the app_pause and app_continue records checked
            // below are what it is expected to produce.
            setContent { BlazeComposeStoriesWidgetRowView(Modifier, handler, shouldReportInForegroundAnalytics = true) }
        }
        activity.setContentView(view)
        awaitMain { loads == 1 }
        // The Compose row wraps a classic BlazeStoriesWidgetRowView, whose items hold StoryModel
        // values.
        val widget = handler.widgetNativeView as BlazeStoriesWidgetRowView
        assertEquals(listOf("Race day", "Podium"), widget.items.map { (it as StoryModel).title })

        screen.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        screen.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        awaitMain { events.size == 2 }
        // Renders the view again after the resume, so the checks below cover a pass made after it.
        view.render()

        // Sorted because the two records may arrive in either order.
        assertEquals(listOf("app_continue", "app_pause"), events.sorted())
        assertSame(widget, handler.widgetNativeView)
        // One load shows that the pause, the resume and the new render did not fetch again;
        // assertSame shows that the native view was not rebuilt.
        assertEquals(1, loads)
    }
}
