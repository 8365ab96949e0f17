package com.fennovex.officialmotogp.home

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.home.screens.HomeAction
import com.fennovex.officialmotogp.home.screens.HomeEffect
import com.fennovex.officialmotogp.home.screens.HomeViewModel
import com.fennovex.officialmotogp.home_domain.entity.HomeEvent
import com.fennovex.officialmotogp.home_domain.entity.LiveStatus
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.viewModelThroughGraph
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    private fun homeViewModel() = viewModelThroughGraph(HomeViewModel::class.java, server)

    @Test
    fun loadsTheCmsHomeScreenAndTheLiveStreamAndSendsAPremiumLiveEventToThePaywall() = runBlocking {
        server.give(
            "/graphql",
            """{"data":{"screen":{"id":"s1","identifier":"home","properties":[],"widgets":[
              {"id":"w1","identifier":"news_rail","version":1,"title":"Latest news","properties":[{"label":"Playlist","name":"playlist","type":"STRING","value":"42"}]}]}}}""",
        )
        server.give(
            "/racing/v1/video-gateway/live/v2/mgp/prod/player-data",
            """{"video_info":{"title":"Race","event":"Grand Prix of Spain","video_nid":"7","access":"premium"},"access":{"is_granted":false,"access_type":"premium"},"cdns":["https://cdn.example/live.m3u8"]}""",
        )
        val viewModel = homeViewModel()
        val effects = mutableListOf<HomeEffect>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        idleMainUntil { viewModel.uiState.value.let { !it.loading && it.videoState != null } }

        val state = viewModel.uiState.value
        assertNull(state.error)
        assertEquals("Grand Prix of Spain", state.videoState?.title)
        assertTrue(state.videoState!!.details.requiresSubscription)
        val screenQuery = server.requests.first { it.path.orEmpty().startsWith("/graphql") }.path.orEmpty()
        assertTrue(screenQuery, screenQuery.contains("getScreen") && screenQuery.contains("home"))

        // A live event with video: the click is tracked, and a user without a video pass meets the paywall.
        val event = HomeEvent("e1", MutableStateFlow(LiveStatus.LIVE), hasVideo = true, requiresLogin = false, infoUrl = "", url = "", route = "race")
        viewModel.handleAction(HomeAction.EventClicked(event))
        idleMainUntil { effects.size >= 2 }
        assertEquals(listOf(HomeEffect.TrackEventClick(LiveStatus.LIVE), HomeEffect.ShowPaywall), effects)
    }

    @Test
    fun showsTheErrorWhenTheCmsCannotBeReached() = runBlocking {
        server.give("/graphql", """{"errors":[{"message":"down"}]}""", code = 503)
        val viewModel = homeViewModel()
        idleMainUntil { viewModel.uiState.value.error != null }
        assertEquals(ErrorType.Network, viewModel.uiState.value.error)
        assertEquals(false, viewModel.uiState.value.loading)
    }
}
