/*
 * Covers the video row widget opening VideosPlayerActivity and what the player reports. A click
 * hands the player an intent, and the test builds the activity from it and checks the title, the
 * requests and the errors; SdkRecord collects analytics or errors and a delegate collects
 * callbacks. The second test switches an item click handler between app and SDK handling, then
 * removes the cached list so the player closes at once with an error. The third test moves to the
 * next video, double taps the surface and closes, then checks the start, seek and end records for
 * each video.
 */
package com.ixsafen.fenrinex.features.videos.players

import android.app.Activity
import android.view.MotionEvent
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
import com.ixsafen.fenrinex.delegates.models.BlazeWidgetItemClickHandlerState
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerActivity
import com.ixsafen.fenrinex.features.videos.widgets.row.BlazeVideosWidgetRowView
import com.ixsafen.fenrinex.freshSdk
import com.ixsafen.fenrinex.initSdk
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.ixsafen.fenrinex.shared.results.ErrorReason
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import videos.PrefetchCache

@RunWith(RobolectricTestRunner::class)
class VideosPlayerTest {
    private val server = StandInServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun aClickedVideoPlaysInThePlayerFromThatVideoOnAndTheDelegateHearsOfIt() {
        freshSdk(server)
        initSdk(server)
        // Only errors are kept from SdkRecord here.
        val errors = SdkRecord { it.event_action }.errors
        server.give("/api/fenrinex/v1.3/videos", """{"result":[
            {"id":"v1","title":"Qualifying","url":"${server.url}media/v1.mp4"},
            {"id":"v2","title":"Race","url":"${server.url}media/v2.mp4"}]}""")
        // v2's file is served with a body that cannot play, which produces the
        // FAILED_PLAYING_VIDEO error checked below; no response is set up for v1's file.
        server.give("/media/v2.mp4", "not a video", contentType = "video/mp4")
        val events = mutableListOf<String>()
        val delegate = object : BlazeWidgetDelegate {
            override fun onDataLoadComplete(playerType: BlazePlayerType, sourceId: String?, itemsCount: Int, result: BlazeResult<Unit>) {
                events += "loaded $itemsCount"
            }

            override fun onPlayerDidAppear(playerType: BlazePlayerType, sourceId: String?) {
                events += "appeared $playerType $sourceId"
            }

            override fun onPlayerEventTriggered(playerType: BlazePlayerType, sourceId: String?, event: BlazePlayerEvent) {
                // Casting to OnVideoStart makes any other player event fail the test.
                events += "started ${(event as BlazePlayerEvent.OnVideoStart).params.videoId}"
            }

            override fun onPlayerDidDismiss(playerType: BlazePlayerType, sourceId: String?) {
                events += "dismissed"
            }
        }
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val widget = BlazeVideosWidgetRowView(home).also { home.setContentView(it) }
        widget.initWidget(BlazeWidgetLayout(), BlazeDataSourceType.Labels(BlazeWidgetLabel.singleLabel("race")), "home-videos", delegate = delegate)
        // The first delegate call is the load report, so the items are in place before the click.
        awaitMain { events.isNotEmpty() }

        // Index 1 is v2, so the player opens on "Race".
        widget.clickItem(1)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(VideosPlayerActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(VideosPlayerActivity::class.java, intent).setup()
        val player = controller.get()
        assertEquals("Race", player.findViewById<TextView>(R.id.blaze_player_title).text.toString())
        awaitMain { server.requests.any { it.path == "/media/v2.mp4" } }
        awaitMain { errors.isNotEmpty() }
        // single() also checks that exactly one error was recorded.
        assertEquals(ErrorReason.FAILED_PLAYING_VIDEO, errors.single().reason)

        player.findViewById<View>(R.id.blaze_player_close).performClick()
        assertTrue(player.isFinishing)
        controller.destroy()
        // This is the full delegate sequence, in order: a start is reported for v2 even though its
        // file cannot play, and the dismiss arrives with the close and destroy.
        assertEquals(listOf("loaded 2", "appeared VIDEOS home-videos", "started v2", "dismissed"), events)
    }

    @Test
    fun aClickTheAppHandlesOpensNoPlayerAndAListThatIsGoneClosesThePlayerWithAnError() {
        freshSdk(server)
        initSdk(server)
        val errors = SdkRecord { it.event_action }.errors
        server.give("/api/fenrinex/v1.3/videos", """{"result":[{"id":"v1","title":"Race","url":"${server.url}media/v1.mp4"}]}""")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val widget = BlazeVideosWidgetRowView(home).also { home.setContentView(it) }
        // The handler reads this flag on each click, so changing it changes the outcome of the
        // next click.
        var handledByApp = true
        widget.initWidget(
            BlazeWidgetLayout(), BlazeDataSourceType.Labels(BlazeWidgetLabel.singleLabel("race")), "home-videos",
            onWidgetItemClickHandler = { _, _ ->
                if (handledByApp) BlazeWidgetItemClickHandlerState.HANDLED_BY_APP else BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE
            },
        )
        awaitMain { widget.items.isNotEmpty() }

        widget.clickItem(0)
        // The app handled the click, so no activity was started.
        assertNull(shadowOf(home).nextStartedActivity)

        handledByApp = false
        widget.clickItem(0)
        val intent = shadowOf(home).nextStartedActivity
        // The cached list is removed under the widget's id after the click and before the player
        // is built, so the player finds no videos for that id.
        PrefetchCache.cachedVideos.remove("home-videos")
        val player = Robolectric.buildActivity(VideosPlayerActivity::class.java, intent).setup().get()

        // The player finishes during setup instead of playing.
        assertTrue(player.isFinishing)
        awaitMain { errors.isNotEmpty() }
        assertEquals(ErrorReason.FAILED_PLAYING_VIDEO, errors.single().reason)
    }

    @Test
    fun eachVideoThePlayerMovesToOpensAndClosesItsAnalyticsSessionAndADoubleTapSeeks() {
        freshSdk(server)
        initSdk(server)
        // Each record reads "action videoId", for example "video_start v2".
        val analytics = SdkRecord { "${it.event_action} ${it.video?.videoId}" }.events
        server.give("/api/fenrinex/v1.3/videos", """{"result":[
            {"id":"v1","title":"Qualifying","url":"${server.url}media/v1.mp4"},
            {"id":"v2","title":"Race","url":"${server.url}media/v2.mp4"}]}""")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val widget = BlazeVideosWidgetRowView(home).also { home.setContentView(it) }
        widget.initWidget(BlazeWidgetLayout(), BlazeDataSourceType.Labels(BlazeWidgetLabel.singleLabel("race")), "home-videos")
        awaitMain { widget.items.isNotEmpty() }
        widget.clickItem(0)
        val controller = Robolectric.buildActivity(VideosPlayerActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val player = controller.get()

        // The video the player opened on starts its session once it plays; moving on ends it.
        player.findViewById<View>(R.id.blaze_player_next).performClick()
        // Waits until v2, the video the player moved to, has started.
        awaitMain { "video_start v2" in analytics }
        // A double tap on the video seeks: the seek is reported for the video shown.
        val surface = player.findViewById<View>(R.id.blaze_player_surface)
        // Two down/up pairs at 0, 50, 100 and 150 ms, all at point (10, 10) and all with a down
        // time of 0, make up the double tap.
        listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 100L to MotionEvent.ACTION_DOWN, 150L to MotionEvent.ACTION_UP)
            .forEach { (time, action) -> surface.dispatchTouchEvent(MotionEvent.obtain(0L, time, action, 10f, 10f, 0)) }
        // The seek is recorded with the id of the video on screen, v2.
        awaitMain { "seek v2" in analytics }
        player.findViewById<View>(R.id.blaze_player_close).performClick()
        controller.destroy()
        // Two ends are expected, v1's and v2's. sortedBy is stable, so grouping the records by
        // video id below keeps each video's own records in arrival order: v1's end first, then
        // v2's start before v2's end.
        awaitMain { analytics.count { it.startsWith("video_end") } == 2 }
        // Separate posts reach the delegate in no set order (AnalyticsEventPoster.postEvent): each video's own events in order.
        assertEquals(listOf("video_end v1", "video_start v2", "video_end v2"), analytics.filter { it.startsWith("video_") }.sortedBy { it.substringAfter(' ') })
    }
}
