package com.fennovex.officialmotogp.video_hub

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import testsupport.AppStart

/** The video hub from the program's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoHubTest {
    @Test
    fun videosShowsTheHubWithItsTabsAndAllVideosItsRails() {
        AppStart().use { app ->
            app.chooseTab("VIDEOS")
            assertTrue(app.texts().toString(), app.waitForText("VIDEO PASS"))
            assertTrue("ALL VIDEOS" in app.texts())
            // VIDEO PASS lists its own CMS screen's rails.
            app.click("VIDEO PASS")
            assertTrue(app.texts().toString(), app.waitFor { app.texts().any { it.equals("Pass highlights", ignoreCase = true) } })
            // ALL VIDEOS lists its CMS screen's widgets: the rails of the playlists' videos.
            app.click("ALL VIDEOS")
            assertTrue(app.texts().toString(), app.waitForText("Qatar race highlights"))
            assertTrue("LATEST VIDEOS" in app.texts())
            app.save("video-hub")

            assertTrue("MOMENTS" in app.texts())

            // A video of a rail opens in the player.
            app.click("Portugal qualifying")
            app.waitFor { shadowOf(app.activity).peekNextStartedActivity() != null }
            assertEquals(7002L, shadowOf(app.activity).nextStartedActivity.getLongExtra("video_player_id", 0))
        }
    }
}
