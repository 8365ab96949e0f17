package com.fennovex.officialmotogp.home

import com.fennovex.officialmotogp.video_player.activity.OnDemandPlayerActivity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppStart

/** The home tab, from the program's start, on the stand-in server's sample answers (stubs/standin/answers). */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @Test
    fun theHomeShowsItsWidgetsItemsATappedArticleOpensItsPageAndTheStoriesRailLoads() = AppStart().use { app ->
        assertTrue(app.texts().toString(), app.waitForText("Bagnaia takes pole in Jerez", LOAD))
        // Under the top bar: the home's toolbar is the primary one, the app's logo.
        assertTrue(app.texts().toString(), app.waitFor(LOAD) { "MotoGP" in app.texts() })
        assertTrue(app.texts().toString(), app.waitFor(LOAD) { app.texts().containsAll(listOf("LATEST NEWS", "Marquez wins the Sprint")) })
        // The playlist widgets load their playlists from the content server, as their CMS properties name them.
        assertTrue(app.server.requests.any { it.path.orEmpty().startsWith("/content/racing/PLAYLIST/en/101") })

        app.click("Bagnaia takes pole in Jerez")
        // An article opens its page on the site (the web view launcher's custom tab).
        val opened = app.startedActivity()
        assertTrue("$opened", opened.dataString.orEmpty().endsWith("/en/news/2026/1/1/bagnaia-takes-pole-in-jerez/501"))

        // The stories rail (set up with the app's start, StoriesSdkStart) asks the stories SDK's server for its label's stories.
        assertTrue(app.texts().toString(), app.scrollTo("STORIES"))
        assertTrue(app.waitFor(LOAD) { app.server.requests.any { it.path.orEmpty().startsWith("/api/fenrinex/v1.3/stories") } })
        val stories = app.server.requests.first { it.path.orEmpty().startsWith("/api/fenrinex/v1.3/stories") }.requestUrl!!
        assertEquals("motogp", stories.queryParameter("labels"))
    }

    @Test
    fun aTappedVideoOpensThePlayer() = AppStart().use { app ->
        assertTrue(app.texts().toString(), app.waitForText("Bagnaia takes pole in Jerez", LOAD))
        assertTrue(app.texts().toString(), app.scrollTo("Pole lap onboard"))
        app.click("Pole lap onboard")
        val opened = app.startedActivity()
        assertEquals(OnDemandPlayerActivity::class.java.name, opened.component?.className)
        assertEquals(601L, opened.getLongExtra("video_player_id", 0))
    }

    @Test
    fun theNewsListingOpensFromTheHome() = AppStart().use { app ->
        assertTrue(app.texts().toString(), app.waitForText("Bagnaia takes pole in Jerez", LOAD))
        app.click("View all")
        assertTrue(app.route().orEmpty(), app.waitFor(LOAD) { app.route().orEmpty().startsWith("news_listing_modal") })
        // The listing shows the section's playlist, as many items as the section's listing holds.
        assertTrue(app.texts().toString(), app.waitForText("Marquez wins the Sprint", LOAD) && app.scrollTo("Rain expected for Sunday"))
        val pageSizes = app.server.requests.filter { it.path.orEmpty().contains("/PLAYLIST/en/101") }.map { it.requestUrl!!.queryParameter("pageSize") }
        assertTrue(pageSizes.toString(), "8" in pageSizes)
        // Its bar names the section; its back arrow closes it.
        assertTrue(app.texts().contains("LATEST NEWS"))
        app.click("Back")
        assertTrue(app.route().orEmpty(), app.waitFor(LOAD) { app.route().orEmpty().substringBefore('?') == "main" })
    }

    /** The activity that the app started (waiting for the tap's work to start it). */
    private fun AppStart.startedActivity(): Intent {
        var started: Intent? = null
        assertTrue("no activity started", waitFor(LOAD) { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
        return started!!
    }

    private companion object {
        /** How long a step may take to load on a busy machine: each wait ends as soon as its condition holds. */
        const val LOAD = 60_000L
    }
}
