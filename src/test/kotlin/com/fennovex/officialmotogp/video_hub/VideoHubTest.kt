package com.fennovex.officialmotogp.video_hub

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppStart

/** The video hub from the program's start. */
@RunWith(RobolectricTestRunner::class)
class VideoHubTest {
    @Test
    fun videosShowsTheHubWithItsTabs() {
        AppStart().use { app ->
            app.chooseTab("VIDEOS")
            assertTrue(app.texts().toString(), app.waitForText("VIDEO PASS"))
            assertTrue("ALL VIDEOS" in app.texts())
            app.save("video-hub")
        }
    }
}
