/*
 * Checks the classic row and grid stories widgets against one stories response of three items, one
 * of them live. show() hosts a widget, initialises it with the shared delegate, waits for its next
 * load report and lays it out at a fixed size so that its RecyclerView holds item views to
 * inspect. The delegate appends each load report to loaded and each click to clicked. The tests
 * cover titles and the live badge, click reporting, an app-handled click that bypasses the
 * delegate, the grid's item limit and columns, and two failing sources that report an error and no
 * items.
 */
package com.ixsafen.fenrinex.features.stories.widgets

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.fennovex.officialmotogp.R
import com.ixsafen.fenrinex.awaitMain
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.data_source.BlazeWidgetLabel
import com.ixsafen.fenrinex.delegates.BlazeWidgetDelegate
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.delegates.models.BlazeWidgetItemClickHandlerState
import com.ixsafen.fenrinex.features.stories.widgets.grid.BlazeStoriesWidgetGridView
import com.ixsafen.fenrinex.features.stories.widgets.row.BlazeStoriesWidgetRowView
import com.ixsafen.fenrinex.freshSdk
import com.ixsafen.fenrinex.initSdk
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.ixsafen.fenrinex.shared.results.ErrorDomain
import com.ixsafen.fenrinex.shared.results.ErrorReason
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import com.ixsafen.fenrinex.widgets.ui.BlazeBaseWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class StoriesWidgetTest {
    private val server = StandInServer().start()
    /**
     * JUnit builds a new test object for each test, so every test has its own activity and its own
     * loaded and clicked lists.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val loaded = mutableListOf<Pair<Int, BlazeResult<Unit>>>()
    private val clicked = mutableListOf<String>()
    private val delegate = object : BlazeWidgetDelegate {
        override fun onDataLoadComplete(playerType: BlazePlayerType, sourceId: String?, itemsCount: Int, result: BlazeResult<Unit>) {
            loaded += itemsCount to result
        }

        override fun onItemClicked(sourceId: String?, itemId: String, itemTitle: String) {
            // For example "home-stories/s1/Race day": the widget id, the story id and the title.
            clicked += "$sourceId/$itemId/$itemTitle"
        }
    }
    /**
     * Only s2 is marked live, and each story has one page.
     */
    private val stories = """{"result":[
        {"id":"s1","title":"Race day","pages":[{"id":"p1"}]},
        {"id":"s2","title":"Paddock","isLive":true,"pages":[{"id":"p2"}]},
        {"id":"s3","title":"Podium","pages":[{"id":"p3"}]}]}"""

    @Before
    fun setUp() {
        freshSdk(server)
        initSdk(server)
    }

    @After
    fun tearDown() = server.close()

    private fun show(
        widget: BlazeBaseWidget,
        layout: BlazeWidgetLayout = BlazeWidgetLayout(),
        source: BlazeDataSourceType = BlazeDataSourceType.Labels(BlazeWidgetLabel.singleLabel("motogp")),
        handler: ((String, String) -> BlazeWidgetItemClickHandlerState)? = null,
    ): List<View> {
        activity.setContentView(widget)
        // Counting from the current size lets show() run twice in one test and still wait only for
        // the newer report.
        val before = loaded.size
        widget.initWidget(layout, source, "home-stories", delegate = delegate, onWidgetItemClickHandler = handler)
        awaitMain { loaded.size > before }
        // An exact 1080 by 600 measure and layout makes the RecyclerView attach its item views;
        // the list returned holds only the attached children, in order.
        widget.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        widget.layout(0, 0, 1080, 600)
        return (0 until widget.recyclerView.childCount).map { widget.recyclerView.getChildAt(it) }
    }

    private fun View.title() = findViewById<TextView>(R.id.blaze_widget_item_title).text.toString()

    @Test
    fun theRowListsTheStoriesOfItsDataSourceAndReportsClicks() {
        server.give("/api/fenrinex/v1.3/stories", stories)
        val items = show(BlazeStoriesWidgetRowView(activity))

        assertEquals(listOf(3 to BlazeResult.Success(Unit)), loaded)
        assertEquals(listOf("Race day", "Paddock", "Podium"), items.map { it.title() })
        assertEquals(View.VISIBLE, items[1].findViewById<View>(R.id.blaze_widget_item_live).visibility)
        // The label given to the data source reaches the server as the labels query parameter.
        assertEquals("motogp", server.requests.last().requestUrl!!.queryParameter("labels"))

        items[0].performClick()
        // The click reaches onItemClicked with the widget id as sourceId.
        assertEquals(listOf("home-stories/s1/Race day"), clicked)
    }

    @Test
    fun aClickThatTheAppHandlesStaysWithTheApp() {
        server.give("/api/fenrinex/v1.3/stories", stories)
        val seen = mutableListOf<String>()
        // The handler gets the story id as its first argument; returning HANDLED_BY_APP is
        // expected to keep the click away from the delegate, as the last assertion checks.
        val items = show(BlazeStoriesWidgetRowView(activity), handler = { id, _ ->
            seen += id
            BlazeWidgetItemClickHandlerState.HANDLED_BY_APP
        })

        items[2].performClick()

        assertEquals(listOf("s3"), seen)
        assertTrue(clicked.isEmpty())
    }

    @Test
    fun theGridShowsAtMostTheLayoutsCountInItsColumns() {
        server.give("/api/fenrinex/v1.3/stories", stories)
        val widget = BlazeStoriesWidgetGridView(activity)
        // Three stories are served but maxDisplayItemsCount is 2, so the load reports 2 items;
        // equal tops then show that both sit in one row of the two columns.
        val items = show(widget, BlazeWidgetLayout(maxDisplayItemsCount = 2, columns = 2))

        assertEquals(2, loaded.single().first)
        assertEquals(2, items.size)
        assertEquals(items[0].top, items[1].top)
    }

    @Test
    fun aFailedOrInvalidSourceLoadsNothingAndSaysWhy() {
        server.give("/api/fenrinex/v1.3/stories", "{}", code = 500)
        show(BlazeStoriesWidgetRowView(activity))
        // An empty id list is the second failing source; the single request counted below shows
        // that it fails without reaching the server.
        show(BlazeStoriesWidgetRowView(activity), source = BlazeDataSourceType.Ids(emptyList()))

        assertEquals(listOf(0, 0), loaded.map { it.first })
        for (error in loaded.map { it.second as BlazeResult.Error }) {
            assertEquals(ErrorDomain.WIDGET, error.domain)
            assertEquals(ErrorReason.FAILED_FETCHING_CONTENT, error.reason)
            // The server error and the empty id list give the same domain, reason and code.
            assertEquals(1302, error.errorCode)
        }
        // Counted by prefix, so requests to the path with anything appended still count.
        assertEquals(1, server.requests.count { it.path!!.startsWith("/api/fenrinex/v1.3/stories") })
    }
}
