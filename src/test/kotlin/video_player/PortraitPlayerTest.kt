/*
 * Opens the portrait player for video 7002 of playlist 700 through the root navigation of a
 * started app, with server answers for the video's content and player-data paths. It waits for the
 * video's header and a related video, then saves a picture of the screen, which the NATIVE
 * graphics mode lets it draw. It then taps PLAY. The intent that tap starts must name
 * OnDemandPlayerActivity, which is built from it and given frames until the server records the
 * stream's request.
 */
package video_player

import androidx.compose.ui.platform.ComposeView
import app.model.ModalInputPayload
import app.navigation4.VideoPlayerWithExtraData
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.video_player.activity.OnDemandPlayerActivity
import com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerModalData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.AppStart
import testsupport.render

/**
 * The portrait player (the graph's id 56 and the related videos of its playlist) from the program's start: it shows
 * the video and its playlist, and its play hands the video to the player, whose engine plays the stream on media3.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PortraitPlayerTest {
    @After
    fun clear() {
        System.clearProperty("npaw.host")
    }

    @Test
    fun aVideoOfAPlaylistShowsWithItsPlaylistAndPlaysItsStream() = AppStart().use { app ->
        val server = app.server
        System.setProperty("npaw.host", server.url)
        server.give("/data", """{"q":{"h":"${server.url}","c":"tok","pt":"5"}}""")
        server.give("/content/racing/VIDEO/en/7002", """{"id": 7002, "type": "VIDEO", "title": "Portugal qualifying", "mediaId": "m-7002", "tags": [{"label": "free"}]}""")
        val stream = "${server.url}videos/7002/master.m3u8"
        server.give("/racing/v1/video-gateway/video/7002/player-data", """{"video_info":{"title":"Portugal qualifying","video_nid":"7002","access":"free"},"cdns":["$stream"]}""")

        // The video's id and the playlist whose videos fill the related tab.
        val data = VideoPlayerModalData.ByType(7002, CollectionType.ByPlaylist(700))
        // The payload travels in the route's URL, serialized with the model's serializer; open
        // navigates the root navigation to it.
        app.open(VideoPlayerWithExtraData(ModalInputPayload(data, VideoPlayerModalData.serializer())).navigationUrl)
        // The video's header and its playlist's other videos (the related videos' tab).
        assertTrue(app.texts().toString(), app.waitFor(10_000) { "PLAY" in app.texts() && "Qatar race highlights" in app.texts() })
        // The title is looked for in capitals, while the content answer gives it in mixed case.
        assertTrue(app.texts().toString(), "PORTUGAL QUALIFYING" in app.texts() && "Latest videos" in app.texts())
        app.save("portrait-player")

        app.click("PLAY")
        // peek leaves the intent in place, so the wait does not use up the one taken next.
        assertTrue(app.waitFor { shadowOf(app.activity).peekNextStartedActivity() != null })
        val opened = shadowOf(app.activity).nextStartedActivity
        assertEquals(OnDemandPlayerActivity::class.java.name, opened.component?.className)
        val controller = Robolectric.buildActivity(OnDemandPlayerActivity::class.java, opened).setup()
        val view = controller.get().findViewById<ComposeView>(R.id.composeView)
        // media3 asks the stand-in server for the video's stream.
        val end = System.currentTimeMillis() + 10_000
        // Runs frames and the main looper until the request comes or 10 seconds pass; the
        // assertion after the loop reports a timeout.
        while (server.requests.none { it.path == "/videos/7002/master.m3u8" } && System.currentTimeMillis() < end) {
            view.render()
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(server.requests.map { it.path }.toString(), server.requests.any { it.path == "/videos/7002/master.m3u8" })
        controller.pause().stop().destroy()
        Unit
    }
}
