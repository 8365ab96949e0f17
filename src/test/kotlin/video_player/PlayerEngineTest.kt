/*
 * Two tests of video playback. The first starts the app, gives the server answers for /data and
 * the video's player-data path, scrolls the home to the video, taps it and builds
 * OnDemandPlayerActivity from the intent that tap started. It then runs frames until the server
 * has both the stream request and a request starting with /start, and checks that request's
 * contentId and mediaResource. The second drives a VideoPlayerManager directly, loading two videos
 * in turn, and checks that the player ends on the second stream.
 */
package video_player

import android.app.Activity
import android.view.LayoutInflater
import androidx.compose.ui.platform.ComposeView
import app.player6.VideoPlayerManager
import app.playerdata.LanguageTracks
import app.playerdata.Track
import app.playerdata.VideoToPlay
import app.playerdata.YouboraSetup
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.video_player.activity.OnDemandPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.AppStart
import testsupport.render

/** A video tapped on the home opens the player, whose engine plays its stream on media3 and reports the view. */
@RunWith(RobolectricTestRunner::class)
class PlayerEngineTest {
    @After
    fun clear() {
        System.clearProperty("npaw.host")
    }

    @Test
    fun aTappedVideoPlaysItsStreamAndTheViewReachesTheAnalyticsCollector() = AppStart().use { app ->
        val server = app.server
        // npaw.host points at the test server so the analytics requests land in server.requests,
        // where the /start checks find them; clear() removes it after each test.
        System.setProperty("npaw.host", server.url)
        server.give("/data", """{"q":{"h":"${server.url}","c":"tok","pt":"5"}}""")
        // server.url is joined without a slash, so the path checked below is
        // /videos/601/master.m3u8.
        val stream = "${server.url}videos/601/master.m3u8"
        server.give("/racing/v1/video-gateway/video/601/player-data", """{"video_info":{"title":"Pole lap onboard","video_nid":"601","access":"free"},"cdns":["$stream"]}""")

        app.waitForText("Bagnaia takes pole in Jerez")
        // The video's rail loads after the news: scroll until it shows.
        assertTrue(app.texts().toString(), app.waitFor(15_000) { app.scrollTo("Pole lap onboard") })
        app.click("Pole lap onboard")
        // nextStartedActivity takes the intent the tap started; Robolectric starts nothing itself,
        // so the test builds the activity from it.
        val opened = shadowOf(app.activity).nextStartedActivity
        val controller = Robolectric.buildActivity(OnDemandPlayerActivity::class.java, opened).setup()
        val player = controller.get()
        val view = player.findViewById<ComposeView>(R.id.composeView)

        // media3 asks the stand-in server for the video's stream, and the view's start reaches the collector.
        val end = System.currentTimeMillis() + 10_000
        fun started() = server.requests.any { it.path.orEmpty().startsWith("/start") }
        // Ends on both requests or after 10 seconds; a timeout is reported by the checks below,
        // not here.
        while (!(started() && server.requests.any { it.path == "/videos/601/master.m3u8" }) && System.currentTimeMillis() < end) {
            view.render()
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(server.requests.map { it.path }.toString(), server.requests.any { it.path == "/videos/601/master.m3u8" })
        val start = server.requests.first { it.path.orEmpty().startsWith("/start") }.requestUrl!!
        assertEquals("601", start.queryParameter("contentId"))
        assertEquals(stream, start.queryParameter("mediaResource"))
        controller.pause().stop().destroy()
        // destroy() returns the controller, so Unit makes the test function return Unit as JUnit
        // expects.
        Unit
    }

    @Test
    fun aSecondVideoLoadedIntoThePlayerPlaysItsOwnStream() {
        System.setProperty("npaw.host", "http://127.0.0.1:9")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LayoutInflater.from(activity).inflate(R.layout.video_player_view, null)
        val manager = VideoPlayerManager(activity, view.findViewById(R.id.playerControlView), view.findViewById(R.id.localPlayerView), null, true, 0L)
        val tracks = mapOf("" to listOf(LanguageTracks("en", "en", listOf(Track(0, "Onboard")))))
        manager.loadVideo(VideoToPlay(601, "Pole lap onboard", "", "https://cdn.example/601/master.m3u8", tracks), YouboraSetup("Pole lap onboard"), 0L, false)
        manager.initPlayer()
        // The next video goes to the same player (as the player screen does when its video changes).
        manager.loadVideo(VideoToPlay(602, "Race highlights", "", "https://cdn.example/602/master.m3u8", tracks), YouboraSetup("Race highlights"), 0L, false)
        manager.initPlayer()
        // Both the manager's video and the player's current media item must have moved to the
        // second stream.
        assertEquals("https://cdn.example/602/master.m3u8", manager.videoToPlay.resource)
        assertEquals("https://cdn.example/602/master.m3u8", manager.getLocalPlayer().currentMediaItem?.localConfiguration?.uri.toString())
        manager.getLocalPlayer().release()
    }
}
