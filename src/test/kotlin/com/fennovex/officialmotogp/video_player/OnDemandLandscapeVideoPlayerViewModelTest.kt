/*
 * Tests OnDemandLandscapeVideoPlayerViewModel, started by player() with a video_player_id extra.
 * The id picks the path /video/<id>/player-data on the local server. A free answer fills
 * screenState.video, while a premium answer without access emits AccessRequired and leaves the
 * video unset. Switching to a live option loads that option's URL and hands back the result as a
 * PlayOption effect. For that reason effects are collected from viewModelScope before any action.
 */
package com.fennovex.officialmotogp.video_player

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.video.player.VideoPassRequired
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.video_player.screen.LandscapePlayerAction
import com.fennovex.officialmotogp.video_player.screen.LandscapePlayerEffect
import com.fennovex.officialmotogp.video_player.screen.OnDemandLandscapeVideoPlayerViewModel
import com.fennovex.officialmotogp.video_player_domain.entity.PlayerVideo
import com.fennovex.officialmotogp.viewModelThroughGraph
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class OnDemandLandscapeVideoPlayerViewModelTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    private fun player(videoId: Long) =
        viewModelThroughGraph(OnDemandLandscapeVideoPlayerViewModel::class.java, server, Intent().putExtra("video_player_id", videoId))

    @Test
    fun playsTheVideoOfItsIdAndSwitchesToAnotherLiveOption() = runBlocking {
        // Free access with no access block, so the model plays straight from the single cdns URL.
        server.give("/racing/v1/video-gateway/video/7/player-data", """{"video_info":{"title":"Jerez highlights","video_nid":"7","access":"free"},"cdns":["https://cdn.example/7.m3u8"]}""")
        server.give("/options/cam2", """{"data":{"manifest_url":"https://cdn.example/cam2.m3u8"}}""")
        val viewModel = player(7L)
        val effects = mutableListOf<LandscapePlayerEffect>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        idleMainUntil { viewModel.screenState.video != null }
        assertEquals(PlayerVideo("7", "Jerez highlights", "https://cdn.example/7.m3u8", null, isLive = false), viewModel.screenState.video)
        // The player-data request must carry protocol=hls as a query parameter.
        assertEquals("hls", server.requests.first { it.path.orEmpty().contains("/video/7/") }.requestUrl?.queryParameter("protocol"))

        // The option is a full URL on this server; /options/cam2 answers it with the manifest to
        // play.
        viewModel.handleAction(LandscapePlayerAction.LiveOptionChanged(server.url + "options/cam2"))
        idleMainUntil { effects.isNotEmpty() }
        // The option's video has a null id, an empty title and isLive true; only the manifest URL
        // comes from the answer.
        assertEquals(LandscapePlayerEffect.PlayOption(PlayerVideo(null, "", "https://cdn.example/cam2.m3u8", null, isLive = true)), effects.single())
    }

    @Test
    fun aPremiumVideoWithoutAPassAsksForOne() = runBlocking {
        server.give("/racing/v1/video-gateway/video/9/player-data", """{"video_info":{"title":"Full race","video_nid":"9","access":"premium"},"access":{"is_granted":false,"access_type":"premium"},"cdns":["https://cdn.example/9.m3u8"]}""")
        val viewModel = player(9L)
        val effects = mutableListOf<LandscapePlayerEffect>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        idleMainUntil { effects.isNotEmpty() }
        assertEquals(listOf(LandscapePlayerEffect.AccessRequired(VideoPassRequired)), effects)
        assertNull(viewModel.screenState.video)
        // Loading ends even though no video is set.
        assertEquals(false, viewModel.screenState.isLoading)
    }
}
