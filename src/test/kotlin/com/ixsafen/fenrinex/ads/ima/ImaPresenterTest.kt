/*
 * Follows a click in a videos row widget through the videos player to the IMA ad presenter, then
 * checks the analytics that reach the SDK delegate and the store. Each test starts from a fresh,
 * initialised SDK on its own server, with StandInImaHandler as the ad handler. presentAdOfVideos
 * builds the home, player and presenter activities in turn, each from the intent the previous one
 * started. tearDown destroys them, clears the handler and closes the server.
 */
package com.ixsafen.fenrinex.ads.ima

import android.app.Activity
import com.google.gson.JsonParser
import com.ixsafen.fenrinex.ads.ima.exo_player.ImaPresenterActivity
import com.ixsafen.fenrinex.SdkRecord
import com.ixsafen.fenrinex.awaitMain
import com.ixsafen.fenrinex.clickItem
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.data_source.BlazeWidgetLabel
import com.ixsafen.fenrinex.database.BlazeDatabase
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerActivity
import com.ixsafen.fenrinex.features.videos.widgets.row.BlazeVideosWidgetRowView
import com.ixsafen.fenrinex.freshSdk
import com.ixsafen.fenrinex.initSdk
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import ima.StandInImaHandler
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ImaPresenterTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server with its own
     * answers and its own request log.
     */
    private val server = StandInServer().start()
    private lateinit var events: MutableList<String>
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        freshSdk(server)
        initSdk(server)
        FenriNex.imaHandler = StandInImaHandler()
        // SdkRecord makes itself the SDK delegate in its init, so only events from this point on
        // are counted, each recorded by its event_action alone.
        events = SdkRecord { it.event_action }.events
    }

    @After
    fun tearDown() {
        opened.forEach { it.destroy() }
        FenriNex.imaHandler = null
        server.close()
    }

    /** Opens the videos player on a list whose default ad is the IMA ad of [adPath]; runs the presenter that it starts. */
    private fun presentAdOfVideos(adPath: String): ImaPresenterActivity {
        // server.url is joined straight onto paths such as media/v1.mp4, so adPath loses its
        // leading slash: "/ads/vast" becomes "<url>ads/vast", the imaAdTag the first test expects
        // in the stored event.
        server.give("/api/fenrinex/v1.3/videos", """{"defaultAdsInfo":{"type":"ima","adTag":"${server.url}${adPath.drop(1)}"},
            "result":[{"id":"v1","title":"Race","url":"${server.url}media/v1.mp4"}]}""")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val widget = BlazeVideosWidgetRowView(home).also { home.setContentView(it) }
        widget.initWidget(BlazeWidgetLayout(), BlazeDataSourceType.Labels(BlazeWidgetLabel.singleLabel("race")), "home-videos")
        awaitMain { widget.items.isNotEmpty() }
        widget.clickItem(0)
        // The player is built from the intent that the click made home start, and the ad intent is
        // read from what the player itself then starts.
        val player = Robolectric.buildActivity(VideosPlayerActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { opened += it }.get()
        val adIntent = shadowOf(player).nextStartedActivity
        assertEquals(ImaPresenterActivity::class.java.name, adIntent.component!!.className)
        val presenter = Robolectric.buildActivity(ImaPresenterActivity::class.java, adIntent).setup().also { opened += it }.get()
        // isFinishing becoming true shows that the presenter closed itself once its ad flow ended.
        awaitMain { presenter.isFinishing }
        return presenter
    }

    @Test
    fun theVideosPlayersImaAdIsPresentedItsEventsReachAnalyticsAndThePresenterClosesAfterIt() {
        server.give("/ads/vast", """<VAST version="4.0"><Ad id="a1"/></VAST>""", contentType = "application/xml")
        presentAdOfVideos("/ads/vast")
        // Eight events make the full run, from the request to all ads completed. Both lists are
        // sorted before comparing, so the order in which events arrive does not matter.
        awaitMain { events.size == 8 }

        assertEquals(
            listOf(
                "ima_ad_requested", "ima_ad_loaded", "ima_ad_started", "ima_ad_first_quartile",
                "ima_ad_midpoint", "ima_ad_third_quartile", "ima_ad_completed", "ima_all_ads_completed",
            ).sorted(),
            events.sorted(),
        )
        // Reads up to 100 stored analytics tracks and parses each request body as JSON. The loaded
        // event must carry the ad category, the ad tag, the VIDEO content type and "home-videos",
        // the id given to initWidget.
        val stored = runBlocking { BlazeDatabase.instance()!!.analyticsTrackDao.queryTracks(100) }
            .map { JsonParser.parseString(it.request).asJsonObject }
            .first { it["event_action"].asString == "ima_ad_loaded" }
        assertEquals("ad", stored["event_category"].asString)
        assertEquals("${server.url}ads/vast", stored["ad"].asJsonObject["imaAdTag"].asString)
        assertEquals("VIDEO", stored["ad"].asJsonObject["contentType"].asString)
        assertEquals("home-videos", stored["referring"].asJsonObject["referringSource"].asString)
    }

    @Test
    fun anAdTheAdServerDoesNotServeEndsTheAdsWithoutPlayingOne() {
        // The ad tag answers 404 with an empty body.
        server.give("/ads/missing", "", code = 404)
        presentAdOfVideos("/ads/missing")
        // Only the request and the all-ads-completed events are expected, with no loaded, started
        // or quartile events between them.
        awaitMain { events.size == 2 }

        assertEquals(listOf("ima_ad_requested", "ima_all_ads_completed"), events.sorted())
    }
}
