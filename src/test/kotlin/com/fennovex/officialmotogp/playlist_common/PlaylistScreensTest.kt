/*
 * Starts the whole program with AppStart and opens two modal destinations by their navigation
 * URLs. It checks the texts the screens show. Each payload is serialized with its own data class's
 * serializer inside the destination, so the screen gets its arguments from the URL alone. The
 * second half also clicks into one Grand Prix and checks the route it lands on.
 */
package com.fennovex.officialmotogp.playlist_common

import app.defaults.CollectionModalDestination
import app.defaults.GpCollectionModalDestination
import app.model.ModalInputPayload
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.playlist_common.entity.CollectionListingModalData
import com.fennovex.officialmotogp.playlist_common.entity.GpCollectionListingModalData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart

/** The playlists' screens from the program's start, on the stand-in server's sample playlists. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaylistScreensTest {
    @Test
    fun aPlaylistAndAGrandPrixPageOpenWithTheirVideos() {
        // use closes the AppStart whether check returns or throws.
        AppStart().use { app -> check(app) }
    }

    private fun check(app: AppStart) {
        val playlist = CollectionListingModalData("Latest videos", CollectionType.ByPlaylist(700), 8, 10, false)
        // The playlist data becomes the destination's navigation URL, which app.open follows.
        app.open(CollectionModalDestination(ModalInputPayload(playlist, CollectionListingModalData.serializer())).navigationUrl)
        // The current texts are the failure message, so a missing title shows what the screen held
        // instead.
        assertTrue(app.texts().toString(), app.waitForText("Americas onboard lap"))
        assertTrue("Qatar race highlights" in app.texts())

        // A collection of Grands Prix: choosing one opens its page, whose playlists are rails of their videos.
        val grandsPrix = GpCollectionListingModalData("Grands Prix 2024", CollectionType.ByPlaylist(800), 10, 4, 4, true)
        app.open(GpCollectionModalDestination(ModalInputPayload(grandsPrix, GpCollectionListingModalData.serializer())).navigationUrl)
        assertTrue(app.texts().toString(), app.waitForText("Portugal Grand Prix"))
        // Clicking this Grand Prix's title opens its detail page.
        app.click("Qatar Grand Prix")
        assertTrue(app.texts().toString(), app.waitForText("Moto2 race"))
        // Only the route name is compared, with the query cut off at the first '?'.
        assertEquals("gp_detail_modal_main", app.route()?.substringBefore('?'))
        assertTrue("Qatar preview" in app.texts())
        app.save("grand-prix-page")
    }
}
