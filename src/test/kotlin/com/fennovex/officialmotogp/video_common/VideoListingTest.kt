package com.fennovex.officialmotogp.video_common

import app.model.ModalInputPayload
import app.model3.VideoListingModal
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.video_common.entity.VideoListingModalData
import com.fennovex.officialmotogp.video_player.activity.OnDemandPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import testsupport.AppStart

/** The video listing (the graph's id 53) from the program's start, on the stand-in server's sample playlist. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoListingTest {
    @Test
    fun aPlaylistsListingOpensWithItsVideosAndAVideoOpensThePlayer() {
        AppStart().use { app ->
            val data = VideoListingModalData("Latest videos", CollectionType.ByPlaylist(700), 8)
            app.open(VideoListingModal(ModalInputPayload(data, VideoListingModalData.serializer())).navigationUrl)
            assertTrue(app.texts().toString(), app.waitForText("Qatar race highlights"))
            assertTrue("Portugal qualifying" in app.texts())
            app.save("video-listing")

            app.click("Portugal qualifying")
            app.waitFor { shadowOf(app.activity).peekNextStartedActivity() != null }
            val player = shadowOf(app.activity).nextStartedActivity
            assertEquals(OnDemandPlayerActivity::class.java.name, player.component?.className)
            assertEquals(7002L, player.getLongExtra("video_player_id", 0))
        }
    }
}
