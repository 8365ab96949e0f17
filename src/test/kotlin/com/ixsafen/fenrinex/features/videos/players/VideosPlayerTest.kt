package com.ixsafen.fenrinex.features.videos.players

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.fennovex.officialmotogp.R
import com.ixsafen.fenrinex.awaitMain
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.data_source.BlazeWidgetLabel
import com.ixsafen.fenrinex.delegates.BlazeWidgetDelegate
import com.ixsafen.fenrinex.delegates.FenriNexDelegate
import com.ixsafen.fenrinex.delegates.models.BlazePlayerEvent
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerActivity
import com.ixsafen.fenrinex.features.videos.widgets.row.BlazeVideosWidgetRowView
import com.ixsafen.fenrinex.freshSdk
import com.ixsafen.fenrinex.initSdk
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.ixsafen.fenrinex.shared.results.ErrorReason
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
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
class VideosPlayerTest {
    private val server = StandInServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun aClickedVideoPlaysInThePlayerFromThatVideoOnAndTheDelegateHearsOfIt() {
        freshSdk(server)
        initSdk(server)
        val errors = mutableListOf<BlazeResult.Error>()
        FenriNex.sdkDelegate = object : FenriNexDelegate {
            override fun onErrorThrown(error: BlazeResult.Error) {
                errors += error
            }
        }
        server.give("/api/fenrinex/v1.3/videos", """{"result":[
            {"id":"v1","title":"Qualifying","url":"${server.url}media/v1.mp4"},
            {"id":"v2","title":"Race","url":"${server.url}media/v2.mp4"}]}""")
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
                events += "started ${(event as BlazePlayerEvent.OnVideoStart).params.videoId}"
            }

            override fun onPlayerDidDismiss(playerType: BlazePlayerType, sourceId: String?) {
                events += "dismissed"
            }
        }
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val widget = BlazeVideosWidgetRowView(home).also { home.setContentView(it) }
        widget.initWidget(BlazeWidgetLayout(), BlazeDataSourceType.Labels(BlazeWidgetLabel.singleLabel("race")), "home-videos", delegate = delegate)
        awaitMain { events.isNotEmpty() }
        widget.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        widget.layout(0, 0, 1080, 600)

        widget.recyclerView.getChildAt(1).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(VideosPlayerActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(VideosPlayerActivity::class.java, intent).setup()
        val player = controller.get()
        assertEquals("Race", player.findViewById<TextView>(R.id.blaze_videos_player_title).text.toString())
        awaitMain { server.requests.any { it.path == "/media/v2.mp4" } }
        awaitMain { errors.isNotEmpty() }
        assertEquals(ErrorReason.FAILED_PLAYING_VIDEO, errors.single().reason)

        player.findViewById<View>(R.id.blaze_videos_player_close).performClick()
        assertTrue(player.isFinishing)
        controller.destroy()
        assertEquals(listOf("loaded 2", "appeared VIDEOS home-videos", "started v2", "dismissed"), events)
    }
}
