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

    @Test
    fun theListsEndAsksForTheNextPage() {
        AppStart().use { app ->
            val videos = (1..10).joinToString { """{"id": $it, "type": "VIDEO", "title": "Video $it", "mediaId": "m-$it"}""" }
            app.server.give("/content/racing/VIDEO/en", """{"content": [$videos], "pageInfo": {"page": 0, "numPages": 2, "pageSize": 10, "numEntries": 11}}""")
            app.chooseTab("VIDEOS")
            assertTrue(app.texts().toString(), app.waitForText("ALL VIDEOS"))
            app.clickTab(2)
            assertTrue(app.texts().toString(), app.waitForText("Video 1"))
            // The first page's last video is the list's end, and a second page is reported: it is asked for.
            assertTrue(app.texts().toString(), app.scrollTo("Video 10"))
            assertTrue(app.waitFor { app.server.requests.any { it.path.orEmpty().let { path -> path.startsWith("/content/racing/VIDEO/en") && "page=1" in path } } })
        }
    }
}
