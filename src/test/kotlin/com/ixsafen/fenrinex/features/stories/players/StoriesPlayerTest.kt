/*
 * Opens the stories player the way a user would: a row widget loads two stories from the server,
 * the second is clicked, and the player activity is built from the intent that click started. The
 * test then checks what the player shows, the story ids the widget delegate hears and the
 * analytics records SdkRecord collects, first for the opening page and then after the next button.
 * freshSdk and initSdk run before the widget exists, and the stories response is registered before
 * initWidget so the first fetch finds it.
 */
package com.ixsafen.fenrinex.features.stories.players

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.fennovex.officialmotogp.R
import com.ixsafen.fenrinex.SdkRecord
import com.ixsafen.fenrinex.awaitMain
import com.ixsafen.fenrinex.clickItem
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.data_source.BlazeWidgetLabel
import com.ixsafen.fenrinex.delegates.BlazeWidgetDelegate
import com.ixsafen.fenrinex.delegates.models.BlazePlayerEvent
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.stories.players.ui.StoriesPlayerActivity
import com.ixsafen.fenrinex.features.stories.widgets.row.BlazeStoriesWidgetRowView
import com.ixsafen.fenrinex.freshSdk
import com.ixsafen.fenrinex.initSdk
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class StoriesPlayerTest {
    private val server = StandInServer().start()
    /**
     * Null until the player is built, so tearDown destroys it only if the test got that far.
     */
    private var opened: ActivityController<StoriesPlayerActivity>? = null

    @After
    fun tearDown() {
        opened?.destroy()
        server.close()
    }

    @Test
    fun aClickedStoryShowsItsFirstPageAndReportsTheStoryAndPageStart() {
        freshSdk(server)
        initSdk(server)
        // Each record reads "action pageId sessionId", for example "story_start p2 <session>"; a
        // record with no story prints "null" in both of the last two fields.
        val record = SdkRecord { "${it.event_action} ${it.story?.pageId} ${it.story?.playerSessionId}" }.events
        // Strips the last field, the session id, so "story_page_start p2 <session>" becomes
        // "story_page_start p2"; it maps the list again on each call and so sees records that
        // arrive later.
        fun analytics() = record.map { it.substringBeforeLast(' ') }
        // Podium's pages are listed p3 then p2 but carry index 1 and 0, and the test expects p2
        // first, so the player follows the index, not the list order.
        server.give("/api/fenrinex/v1.3/stories", """{"result":[
            {"id":"s1","title":"Race day","pages":[{"id":"p1","url":"${server.url}media/p1.mp4"}]},
            {"id":"s2","title":"Podium","pages":[{"id":"p3","index":1,"url":"${server.url}media/p3.mp4"},{"id":"p2","index":0,"url":"${server.url}media/p2.mp4"}]}]}""")
        val started = mutableListOf<String>()
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val widget = BlazeStoriesWidgetRowView(home).also { home.setContentView(it) }
        widget.initWidget(
            BlazeWidgetLayout(), BlazeDataSourceType.Labels(BlazeWidgetLabel.singleLabel("motogp")), "home-stories",
            delegate = object : BlazeWidgetDelegate {
                override fun onPlayerEventTriggered(playerType: BlazePlayerType, sourceId: String?, event: BlazePlayerEvent) {
                    // Casting to OnStoryStart makes any other player event fail the test.
                    started += (event as BlazePlayerEvent.OnStoryStart).params.storyId
                }
            },
        )
        awaitMain { widget.items.size == 2 }

        widget.clickItem(1)
        // The intent the click started carries what the widget passed to the player; building the
        // activity from it and keeping the controller lets tearDown destroy it.
        opened = Robolectric.buildActivity(StoriesPlayerActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val player = opened!!.get()

        assertEquals("Podium", player.findViewById<TextView>(R.id.blaze_player_title).text.toString())
        assertEquals(listOf("s2"), started)
        awaitMain { server.requests.any { it.path == "/media/p2.mp4" } && analytics().size == 2 }
        // Sorted because the two records may arrive in either order.
        assertEquals(listOf("story_page_start p2", "story_start p2"), analytics().sorted())

        // The next page of the same story ends the page shown, starts the next one and keeps the story's session.
        player.findViewById<View>(R.id.blaze_player_next).performClick()
        awaitMain { analytics().size == 4 }
        assertEquals(listOf("story_page_exit p2", "story_page_start p3"), analytics().drop(2).sorted())
        // The last field of every record is the session id, so one distinct value across all four
        // records shows that the page change kept the story's session.
        assertEquals(1, record.map { it.substringAfterLast(' ') }.toSet().size)
    }
}
