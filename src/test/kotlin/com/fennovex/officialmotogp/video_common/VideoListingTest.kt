/*
 * Opens the video listing modal for playlist 700 from the program's start through AppStart, whose
 * server holds a sample playlist, and checks the titles shown. A click on one video must then open
 * its detail with the play control and make a new playlist request, which supplies the detail's
 * related videos.
 */
package com.fennovex.officialmotogp.video_common

import app.model.ModalInputPayload
import app.model3.VideoListingModal
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.video_common.entity.VideoListingModalData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart

/** The video listing (the graph's id 53) from the program's start, on the stand-in server's sample playlist. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoListingTest {
    @Test
    fun aPlaylistsListingOpensWithItsVideosAndAVideoOpensItsDetailWithThePlaylist() {
        AppStart().use { app ->
            val data = VideoListingModalData("Latest videos", CollectionType.ByPlaylist(700), 8)
            // The listing data is serialized into the modal's navigation URL, which app.open
            // navigates to.
            app.open(VideoListingModal(ModalInputPayload(data, VideoListingModalData.serializer())).navigationUrl)
            assertTrue(app.texts().toString(), app.waitForText("Qatar race highlights"))
            assertTrue("Portugal qualifying" in app.texts())
            app.save("video-listing")

            // A video opens its detail, the portrait player, with the listing's playlist as its related videos.
            app.server.give("/content/racing/VIDEO/en/7002", """{"id": 7002, "type": "VIDEO", "title": "Portugal qualifying", "mediaId": "m-7002", "tags": [{"label": "free"}]}""")
            // Counts the playlist requests made so far; orEmpty treats a request without a path as
            // not matching.
            fun playlistAsked() = app.server.requests.count { it.path.orEmpty().startsWith("/content/racing/PLAYLIST/en/700") }
            // The count before the click is the baseline, so only a request made after the click
            // raises it.
            val asked = playlistAsked()
            app.click("Portugal qualifying")
            // The detail shows the title in upper case, which tells it apart from the listing's
            // entry; 10 000 ms allows for the screen change.
            assertTrue(app.texts().toString(), app.waitFor(10_000) { "PORTUGAL QUALIFYING" in app.texts() && "PLAY" in app.texts() })
            assertTrue(app.waitFor { playlistAsked() > asked })
        }
    }
}
