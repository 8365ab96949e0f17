/*
 * Drives the NPAW video analytics flow against the test server. plugin builds an NpawPlugin whose
 * analytics host is the server. The server answers /data with a collector host (q.h) and a token
 * (q.c), and each event fired on the PlayerAdapter then arrives as a request whose path names the
 * event. collected polls for up to five seconds because requests arrive asynchronously, and it
 * leaves out /data calls. Lifecycle listeners attached to the built VideoAdapter hear its
 * post-start and post-stop hooks.
 */
package com.npaw.analytics.video

import android.content.Context
import com.npaw.NpawPlugin
import com.npaw.analytics.video.player.PlayerAdapter
import com.npaw.core.options.AnalyticsOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class VideoAnalyticsTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val server = StandInServer().start()

    @After
    fun stop() = server.close()

    /** A player adapter over a named player, as a player's own adapter is. */
    private class NamedPlayerAdapter(name: String) : PlayerAdapter<String>(name)

    private fun plugin() = NpawPlugin(
        "motogp", context, analyticsOptions = AnalyticsOptions().apply { host = server.url; username = "fan-1" }
    )

    /**
     * Waits until at least count non-/data requests have arrived or five seconds have passed, then
     * returns every non-/data path. The caller's equality check fails if too few arrived.
     */
    private fun collected(count: Int): List<String> {
        val end = System.currentTimeMillis() + 5_000
        while (server.requests.count { !it.path!!.startsWith("/data") } < count && System.currentTimeMillis() < end) Thread.sleep(10)
        return server.requests.map { it.path!! }.filterNot { it.startsWith("/data") }
    }

    @Test
    fun aViewsEventsReachTheCollectorInOrder() {
        // q.h points the collector back at the same server, so event requests land in
        // server.requests.
        server.give("/data", """{"q":{"h":"${server.url}","c":"tok","pt":"5"}}""")
        val player = NamedPlayerAdapter("exo")
        val hooks = mutableListOf<String>()
        val adapter = plugin().videoBuilder().setPlayerAdapter(player)
            .setOptions(VideoOptions.Builder().live(false).contentTitle("Race").contentId("42").build()).build()
        adapter.addLifecycleListener(object : VideoAdapterLifecycleListener() {
            override fun onVideoAdapterPostStarted(videoAdapter: VideoAdapter) { hooks += "started" }
            override fun onVideoAdapterPostStop(videoAdapter: VideoAdapter) { hooks += "stopped" }
        })

        // Start, join, pause, resume and stop are each expected to produce one request, in this
        // order.
        player.fireStart(); player.fireJoin(); player.firePause(); player.fireResume(); player.fireStop()

        val sent = collected(5)
        assertEquals(listOf("/start", "/joinTime", "/pause", "/resume", "/stop"), sent.map { it.substringBefore('?') })
        val start = server.requests.first { it.path!!.startsWith("/start") }.requestUrl!!
        assertEquals("42", start.queryParameter("contentId"))
        assertEquals("fan-1", start.queryParameter("username"))
        assertEquals("motogp", start.queryParameter("system"))
        // The view code is the /data token followed by an underscore and a part for the view.
        assert(start.queryParameter("code")!!.startsWith("tok_"))
        assertEquals(listOf("started", "stopped"), hooks)
    }

    @Test
    fun eventsOutsideAViewAreDroppedAndEachViewHasItsOwnSession() {
        server.give("/data", """{"q":{"h":"${server.url}","c":"tok"}}""")
        val player = NamedPlayerAdapter("exo")
        val adapter = plugin().videoBuilder().setPlayerAdapter(player).build()
        // A join with no open view is dropped. The second start inside an open view sends nothing.
        // A pause after stop is dropped. The start after destroy is dropped. That leaves four
        // requests.
        player.fireJoin()
        player.fireStart(); player.fireStart(); player.fireStop()
        player.firePause()
        player.fireStart(); player.fireStop()
        adapter.destroy()
        player.fireStart()

        val sent = collected(4)
        assertEquals(listOf("/start", "/stop", "/start", "/stop"), sent.map { it.substringBefore('?') })
        val codes = server.requests.filter { it.path!!.startsWith("/start") }.map { it.requestUrl!!.queryParameter("code") }
        // Each view gets its own code, so the two /start codes differ.
        assertNotEquals(codes[0], codes[1])
    }
}
