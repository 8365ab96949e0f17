/*
 * Checks how a universal link reaches the story player under Robolectric. The SDK is reset and
 * initialised against the local server with share.example.org as its share domain, a one-story
 * list is served, and a plain Activity plays the main screen whose started intents are inspected.
 * A link on another host must fail in handleUniversalLink and start nothing. A share-domain link
 * must resolve to a WscNav whose resolve call fetches the story by id and starts the player, which
 * is then built from that intent.
 */
package com.ixsafen.fenrinex.shared

import activity.ComposeNav
import activity.WscNav
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.fennovex.officialmotogp.R
import com.ixsafen.fenrinex.awaitMain
import com.ixsafen.fenrinex.features.stories.players.ui.StoriesPlayerActivity
import com.ixsafen.fenrinex.freshSdk
import com.ixsafen.fenrinex.initSdk
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.ixsafen.fenrinex.shared.results.ErrorReason
import deeplink.DeepLinkResolver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class UniversalLinkTest {
    /**
     * Built with each test instance, so every test starts its own server; tearDown closes it after
     * the player is gone.
     */
    private val server = StandInServer().start()
    private var opened: ActivityController<StoriesPlayerActivity>? = null

    @After
    fun tearDown() {
        // The ?. call skips destroy when the test ended before the player was built.
        opened?.destroy()
        server.close()
    }

    @Test
    fun aStoryLinkThatTheMainScreenGetsOpensTheStoryInItsPlayerAndAForeignLinkFails() {
        freshSdk(server)
        // shareDomain is the host the SDK takes as its own; story links put the id after /s/, so
        // /s/s2 names story s2.
        initSdk(server, """{"universalLinksConfiguration":{"shareDomain":"share.example.org",
            "validProtocols":["https"],"sharingPath":{"story":"/s/","moment":"m","video":"v"}}}""")
        server.give("/api/fenrinex/v1.3/stories", """{"result":[
            {"id":"s2","title":"Podium","pages":[{"id":"p2","url":"${server.url}media/p2.mp4"}]}]}""")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()

        var result: BlazeResult<Unit>? = null
        FenriNex.handleUniversalLink("https://other.example.org/s/s2") { result = it }
        awaitMain { result != null }
        assertEquals(ErrorReason.FAILED_HANDLING_UNIVERSAL_LINK, (result as BlazeResult.Error).reason)
        assertNull(shadowOf(home).nextStartedActivity)

        // The main screen's resolver sends only the SDK's links to it; the SDK opens the story's player.
        assertTrue(DeepLinkResolver.resolveDestination(Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example.org/s/s2"))) is ComposeNav)
        val destination = DeepLinkResolver.resolveDestination(Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example.org/s/s2")))
        (destination as WscNav).resolve.invoke()
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is held in
        // started instead of being read again on the next poll.
        awaitMain { started = started ?: shadowOf(home).nextStartedActivity; started != null }
        assertEquals("s2", server.requests.single { it.path!!.startsWith("/api/fenrinex/v1.3/stories") }.requestUrl!!.queryParameter("ids"))
        opened = Robolectric.buildActivity(StoriesPlayerActivity::class.java, started).setup()
        assertEquals("Podium", opened!!.get().findViewById<TextView>(R.id.blaze_player_title).text.toString())
    }
}
