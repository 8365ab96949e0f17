/*
 * Tests prefetching video lists for a player container and playing them inside an app view.
 * prepareVideos fetches the list for a container id and data source and prefetches the start of
 * the first video. A BlazeVideosPlayerContainer built later with the same container id and source
 * plays from that list, reports through its delegate and clears the host view on dismissPlayer.
 * The preparation flag and the completion channel live on BlazeVideosPlayerContainer itself and
 * outlast a test, which is why the second test resets them in finally.
 */
package com.ixsafen.fenrinex.features.videos.container

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fennovex.officialmotogp.R
import com.ixsafen.fenrinex.awaitMain
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.data_source.BlazeWidgetLabel
import com.ixsafen.fenrinex.delegates.BlazePlayerInContainerDelegate
import com.ixsafen.fenrinex.delegates.models.BlazePlayerEvent
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.freshSdk
import com.ixsafen.fenrinex.initSdk
import com.ixsafen.fenrinex.shared.results.BlazeResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class VideosPlayerContainerTest {
    private val server = StandInServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun preparedVideosArePrefetchedAndPlayInsideTheContainer() {
        freshSdk(server)
        initSdk(server)
        server.give("/api/fenrinex/v1.3/videos", """{"result":[
            {"id":"v1","title":"Qualifying","url":"${server.url}media/v1.mp4"},
            {"id":"v2","title":"Race","url":"${server.url}media/v2.mp4"}]}""")
        // Only v1's file is served, with a body that is not a playable video; that is enough for
        // the prefetch request to be recorded.
        server.give("/media/v1.mp4", "not a video", contentType = "video/mp4")
        val dataSource = BlazeDataSourceType.Labels(BlazeWidgetLabel.singleLabel("race"))
        var prepared: BlazeResult<*>? = null
        BlazeVideosPlayerContainer.prepareVideos("home-container", dataSource) { prepared = it }
        awaitMain { prepared != null }
        assertTrue(prepared is BlazeResult.Success)
        // The Range header asks for bytes 0 through 524287 inclusive, which is the first 524288
        // bytes of the file, and exactly one request for v1 is expected.
        assertEquals("bytes=0-524287", server.requests.single { it.path == "/media/v1.mp4" }.getHeader("Range"))

        val events = mutableListOf<String>()
        val delegate = object : BlazePlayerInContainerDelegate {
            override fun onDataLoadComplete(playerType: BlazePlayerType, sourceId: String?, itemsCount: Int, result: BlazeResult<Unit>) {
                events += "loaded $itemsCount"
            }

            override fun onPlayerDidAppear(playerType: BlazePlayerType, sourceId: String?) {
                events += "appeared $sourceId"
            }

            override fun onPlayerEventTriggered(playerType: BlazePlayerType, sourceId: String?, event: BlazePlayerEvent) {
                events += "started ${(event as BlazePlayerEvent.OnVideoStart).params.videoId}"
            }
        }
        // The AppCompat theme is set before setup() creates the activity, so views inflated into
        // it use that theme.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        val view = FrameLayout(activity).also { activity.setContentView(it) }
        // Uses the same container id that prepareVideos used above.
        val container = BlazeVideosPlayerContainer(view, dataSource, delegate, containerId = "home-container")
        var played: BlazeResult<*>? = null
        container.startPlaying { played = it }
        awaitMain { played != null && events.size == 3 }

        assertEquals(BlazeResult.Success(Unit), played)
        assertEquals("Qualifying", view.findViewById<TextView>(R.id.blaze_player_title).text.toString())
        // The exact order is the list load, then the player appearing with the container id, then
        // the start of the first video.
        assertEquals(listOf("loaded 2", "appeared home-container", "started v1"), events)
        // A single request to the list endpoint across preparation and playback shows that
        // playback used the prepared list.
        assertEquals(1, server.requests.count { it.path!!.startsWith("/api/fenrinex/v1.3/videos") })

        container.dismissPlayer()
        // Idling the main looper runs any work still queued before the view is checked for
        // children.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, view.childCount)
    }

    @Test
    fun everyLaterPreparationCompletesToo() {
        freshSdk(server)
        initSdk(server)
        server.give("/api/fenrinex/v1.3/videos", """{"result":[{"id":"v9","title":"Warm up","url":"${server.url}media/v9.mp4"}]}""")
        server.give("/media/v9.mp4", "not a video", contentType = "video/mp4")
        val dataSource = BlazeDataSourceType.Labels(BlazeWidgetLabel.singleLabel("warm-up"))
        // The finally block resets the shared state even when an assertion fails part way.
        try {
            // Each of the three calls must complete with success, not just the first.
            repeat(3) {
                var prepared: BlazeResult<*>? = null
                BlazeVideosPlayerContainer.prepareVideos("news-container", dataSource) { prepared = it }
                awaitMain { prepared != null }
                assertTrue(prepared is BlazeResult.Success)
            }
        } finally {
            // The preparation state is the process's: leave it as a new process has it.
            BlazeVideosPlayerContainer.areVideosCurrentlyPrepared.set(false)
            // Takes one pending value off the channel without suspending, if one is there, so a
            // later test starts with the channel empty.
            BlazeVideosPlayerContainer.preparationCompletionChannel.tryReceive()
        }
    }
}
