package com.fennovex.officialmotogp.video_player

import androidx.lifecycle.viewModelScope
import app.video.player.VideoPassRequired
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.video_player.screen.LandscapePlayerEffect
import com.fennovex.officialmotogp.video_player.screen.LiveLandscapeVideoPlayerViewModel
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
class LiveLandscapeVideoPlayerViewModelTest {
    private val server = StandInServer().start()
    private val playerData = "/racing/v1/video-gateway/live/v2/mgp/prod/player-data"

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    @Test
    fun playsTheLiveStreamsManifest() = runBlocking {
        server.give(playerData, """{"video_info":{"video_nid":"3","event":"Grand Prix of Spain","access":"free"},"cdns":["${server.url}live/stream"]}""")
        server.give("/live/stream", """{"data":{"manifest_url":"https://cdn.example/live.m3u8"}}""")
        val viewModel = viewModelThroughGraph(LiveLandscapeVideoPlayerViewModel::class.java, server)
        idleMainUntil { viewModel.screenState.video != null }
        assertEquals(PlayerVideo("3", "Grand Prix of Spain", "https://cdn.example/live.m3u8", null, isLive = true), viewModel.screenState.video)
    }

    @Test
    fun aPremiumStreamAsksASignedOutUserForAPass() = runBlocking {
        server.give(playerData, """{"video_info":{"video_nid":"3","access":"premium"},"access":{"is_granted":false,"access_type":"premium"},"cdns":["${server.url}live/stream"]}""")
        val viewModel = viewModelThroughGraph(LiveLandscapeVideoPlayerViewModel::class.java, server)
        val effects = mutableListOf<LandscapePlayerEffect>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        idleMainUntil { effects.isNotEmpty() }
        assertEquals(listOf(LandscapePlayerEffect.AccessRequired(VideoPassRequired)), effects)
        assertNull(viewModel.screenState.video)
    }
}
