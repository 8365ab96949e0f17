package com.fennovex.officialmotogp.video_hub

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart

/** The video hub's filtered list (the graph's id 51) from the program's start, on the stand-in server's sample videos. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoFilterTest {
    @Test
    fun aSeasonChosenInTheFilterOverlayNarrowsTheList() {
        AppStart().use { app ->
            app.chooseTab("VIDEOS")
            assertTrue(app.texts().toString(), app.waitForText("ALL VIDEOS"))
            // The hub's third tab, an icon: the filtered list, first of all videos.
            app.clickTab(2)
            assertTrue(app.texts().toString(), app.waitForText("Valencia season finale"))

            app.click("All years")
            assertTrue(app.texts().toString(), app.waitForText("SELECT YEAR"))
            app.click("2024")
            // The narrowed list: its 2024 video shows and the list of all years is gone.
            assertTrue(app.texts().toString(), app.waitFor(15_000) { app.texts().let { "Qatar 2024 race highlights" in it && "Valencia season finale" !in it } })
            assertTrue("2024" in app.texts())
            assertFalse("Mugello 2023 onboard lap" in app.texts())
            app.save("video-filter")
        }
    }
}
