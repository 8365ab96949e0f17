/*
 * Checks that clicking a moment in a row widget opens the moments player on that moment and
 * reports it to the widget delegate. It also checks that the player closes only on the moments
 * dismiss action. openSecondMoment serves two moments, waits until the widget lists both, clicks
 * the second, and builds the player from the intent that home started. tearDown destroys the
 * activities that were opened.
 */
package com.ixsafen.fenrinex.features.moments.players

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.player.PlayerAction
import com.fennovex.officialmotogp.R
import com.ixsafen.fenrinex.awaitMain
import com.ixsafen.fenrinex.clickItem
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.data_source.BlazeWidgetLabel
import com.ixsafen.fenrinex.delegates.BlazeWidgetDelegate
import com.ixsafen.fenrinex.delegates.models.BlazePlayerEvent
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.moments.players.ui.IxneRenActivity
import com.ixsafen.fenrinex.features.moments.widgets.row.BlazeMomentsWidgetRowView
import com.ixsafen.fenrinex.freshSdk
import com.ixsafen.fenrinex.initSdk
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class MomentsPlayerTest {
    private val server = StandInServer().start()
    /**
     * Filled by the widget delegate in call order, one string for each callback.
     */
    private val events = mutableListOf<String>()
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        freshSdk(server)
        initSdk(server)
    }

    @After
    fun tearDown() {
        opened.forEach { it.destroy() }
        server.close()
    }

    /** Clicks the second of the moments that a row widget lists and runs the moments player that it opens. */
    private fun openSecondMoment(): IxneRenActivity {
        server.give("/api/fenrinex/v1.3/moments", """{"result":[
            {"id":"m1","title":"Overtake","url":"${server.url}media/m1.mp4"},
            {"id":"m2","title":"Crash","url":"${server.url}media/m2.mp4"}]}""")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val widget = BlazeMomentsWidgetRowView(home).also { home.setContentView(it) }
        widget.initWidget(
            BlazeWidgetLayout(), BlazeDataSourceType.Labels(BlazeWidgetLabel.singleLabel("moto")), "home-moments",
            delegate = object : BlazeWidgetDelegate {
                override fun onPlayerDidAppear(playerType: BlazePlayerType, sourceId: String?) {
                    events += "appeared $playerType $sourceId"
                }

                override fun onPlayerEventTriggered(playerType: BlazePlayerType, sourceId: String?, event: BlazePlayerEvent) {
                    // Records the id of the moment that started, read from an OnMomentStart event.
                    events += "started ${(event as BlazePlayerEvent.OnMomentStart).params.momentId}"
                }
            },
        )
        awaitMain { widget.items.size == 2 }
        // Index 1 is the second item, Crash with id m2, which the title, the media request and the
        // events are checked against.
        widget.clickItem(1)
        return Robolectric.buildActivity(IxneRenActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { opened += it }.get()
    }

    @Test
    fun aClickedMomentPlaysInTheMomentsPlayer() {
        val player = openSecondMoment()

        assertEquals("Crash", player.findViewById<TextView>(R.id.blaze_player_title).text.toString())
        // Playback of m2 is shown by the server receiving a request for m2's media file.
        awaitMain { server.requests.any { it.path == "/media/m2.mp4" } }
        // The delegate first hears that the MOMENTS player appeared for source "home-moments",
        // then that m2 started, and hears nothing else.
        assertEquals(listOf("appeared MOMENTS home-moments", "started m2"), events)
    }

    @Test
    fun theMomentsPlayerClosesOnlyWhenTheMomentsPlayerIsDismissed() {
        val player = openSecondMoment()

        // The videos-player dismiss is sent first. Because the test checks that nothing happens,
        // the looper runs a fixed twenty times with short sleeps instead of waiting on a
        // condition.
        runBlocking { FenriNex.dismissPlayerEventFlow.emit(PlayerAction.DISMISS_VIDEOS_PLAYER) }
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(player.isFinishing)

        // Only the moments-player dismiss makes the player finish.
        runBlocking { FenriNex.dismissPlayerEventFlow.emit(PlayerAction.DISMISS_MOMENTS_PLAYER) }
        awaitMain { player.isFinishing }
    }
}
