/*
 * Starts the on-demand and live player activities under Robolectric against a local server and
 * checks what their Compose screens show. @Before points the app at the server by setting
 * motogp.localServerUrl and choosing Environment.LOCAL in the graph's environment store. Both are
 * done before each test builds its activity. The shown helper re-renders the activity's
 * ComposeView until a condition holds. The server's recorded stream requests prove that playback
 * really asked for the video.
 */
package com.fennovex.officialmotogp.video_player

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.datastore.EnvironmentStore
import app.di2.AppComponent
import com.fennovex.officialmotogp.MotoGpApplication
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common_domain.entity.Environment
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.video_player.activity.LivePlayerActivity
import com.fennovex.officialmotogp.video_player.activity.OnDemandPlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer
import testsupport.all
import testsupport.click
import testsupport.render
import testsupport.semanticsRoots
import testsupport.texts

/** The player activities start with their extras, take their view models from the app's graph and play the video. */
@RunWith(RobolectricTestRunner::class)
class PlayerActivitiesTest {
    private val server = StandInServer().start()

    @Before
    fun local() {
        System.setProperty("motogp.localServerUrl", server.url)
        val component = (RuntimeEnvironment.getApplication() as MotoGpApplication).generatedComponent() as AppComponent
        // runBlocking is needed because setEnvironment suspends and @Before is not a suspend
        // function.
        runBlocking { (component.environmentStore.get() as EnvironmentStore).setEnvironment(Environment.LOCAL) }
    }

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    @Test
    fun theOnDemandPlayerPlaysTheVideoOfItsExtra() = runBlocking {
        // The cdns URL points at this server, so the stream request appears in server.requests.
        server.give("/racing/v1/video-gateway/video/7/player-data", """{"video_info":{"title":"Jerez highlights","video_nid":"7","access":"free"},"cdns":["${server.url}7.m3u8"]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), OnDemandPlayerActivity::class.java).putExtra("video_player_id", 7L)
        val activity = Robolectric.buildActivity(OnDemandPlayerActivity::class.java, intent).setup().get()

        // The player's engine (media3) asks for the video's stream.
        val screen = shown(activity) { server.requests.any { it.path == "/7.m3u8" } }
        assertTrue("Jerez highlights" in screen.texts())
    }

    @Test
    fun theLivePlayerPlaysTheLiveStreamAndItsCloseButtonEndsIt() = runBlocking {
        server.give("/racing/v1/video-gateway/live/v2/mgp/prod/player-data", """{"video_info":{"video_nid":"3","event":"Grand Prix of Spain","access":"free"},"cdns":["${server.url}live/stream"]}""")
        // The live activity needs two answers: player-data names /live/stream, whose manifest_url
        // is the /live.m3u8 that the player then requests.
        server.give("/live/stream", """{"data":{"manifest_url":"${server.url}live.m3u8"}}""")
        // Built without extras, since the live activity needs no video id.
        val activity = Robolectric.buildActivity(LivePlayerActivity::class.java).setup().get()

        val screen = shown(activity) { server.requests.any { it.path == "/live.m3u8" } }
        assertTrue("Grand Prix of Spain" in screen.texts())

        // Clicking the node labelled Close should finish the activity; shown is reused only to
        // wait for isFinishing.
        activity.findViewById<ComposeView>(R.id.composeView).click("Close")
        shown(activity) { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    /**
     * Renders the view and checks done against its single semantics root until it returns true,
     * then returns that root for text checks; single() fails if the view has more than one root.
     */
    private suspend fun shown(activity: Activity, done: (SemanticsNode) -> Boolean): SemanticsNode {
        val view = activity.findViewById<ComposeView>(R.id.composeView)
        idleMainUntil {
            view.render()
            done(view.semanticsRoots().single())
        }
        return view.semanticsRoots().single()
    }

}
