/*
 * Tests the hub's two CMS-backed tab view models, VideoPassViewModel and AllVideosViewModel, each
 * built through the app graph against a local server that answers /graphql with a screen. The
 * server records the requests it gets, and these show which screen each view model asked for. The
 * video pass test also follows effects: a collector launched in viewModelScope gathers the effect
 * flow into a list before any action is sent. The all-videos test starts from a 503 answer and
 * then swaps in a working answer before it retries.
 */
package com.fennovex.officialmotogp.video_hub

import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.thumbnails.ThumbnailMapper
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.video_common_data.datastore.VideoDataStoreRepository
import com.fennovex.officialmotogp.video_common_domain.usecase.VideoPassSelectedUseCase
import com.fennovex.officialmotogp.video_hub.screens.AllVideosViewModel
import com.fennovex.officialmotogp.video_hub.screens.VideoHubAction
import com.fennovex.officialmotogp.video_hub.screens.VideoHubEffect
import com.fennovex.officialmotogp.video_hub.screens.VideoPassViewModel
import com.fennovex.officialmotogp.viewModelThroughGraph
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class VideoHubTabsTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    /**
     * Answers /graphql with a screen carrying this identifier and one video_rail widget titled
     * Latest videos; the widget's content is not checked here.
     */
    private fun giveScreen(identifier: String) = server.give(
        "/graphql",
        """{"data":{"screen":{"id":"s1","identifier":"$identifier","properties":[],"widgets":[
          {"id":"w1","identifier":"video_rail","version":1,"title":"Latest videos","properties":[]}]}}}""",
    )

    @Test
    fun theVideoPassTabLoadsItsCmsScreenAndTheLiveStreamSendsThePaywallAndKeepsTheChoice() = runBlocking {
        giveScreen("video_hub_video_pass")
        // An is_granted of false with access_type premium marks the live stream as needing a pass,
        // which is what later makes LiveVideoClicked send ShowPaywall.
        server.give(
            "/racing/v1/video-gateway/live/v2/mgp/prod/player-data",
            """{"video_info":{"title":"Race","event":"Grand Prix of Spain","video_nid":"7","access":"premium"},"access":{"is_granted":false,"access_type":"premium"},"cdns":["https://cdn.example/live.m3u8"]}""",
        )
        val viewModel = viewModelThroughGraph(VideoPassViewModel::class.java, server)
        val effects = mutableListOf<VideoHubEffect>()
        // Collection starts before the actions below, so every effect that handleAction emits
        // lands in the list.
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        // Waiting on all three conditions before reading the state means the asserts below see the
        // screen, the live video and the user together.
        idleMainUntil { viewModel.uiState.value.let { !it.isLoading && it.liveVideo != null && it.user != null } }

        val state = viewModel.uiState.value
        assertTrue(state.isVideoPass)
        assertNull(state.error)
        // The live video's title is taken from video_info.event, not from video_info.title
        // ("Race").
        assertEquals("Grand Prix of Spain", state.liveVideo?.title)
        val screenQueries = server.requests.map { it.path.orEmpty() }.filter { it.startsWith("/graphql") }
        // The identifier appears in the screen request's path, so this confirms the video pass tab
        // asked for its own screen.
        assertTrue(screenQueries.toString(), screenQueries.any { it.contains("video_hub_video_pass") })

        // A subscribers' stream: the signed-out user without a video pass meets the paywall.
        viewModel.handleAction(VideoHubAction.LiveVideoClicked)
        idleMainUntil { effects.isNotEmpty() }
        assertEquals(listOf(VideoHubEffect.ShowPaywall), effects)

        // The choice is stored: a new VideoPassSelectedUseCase over the graph's video repository
        // reads it back as true.
        viewModel.handleAction(VideoHubAction.VideoPassSelected(true))
        val component = ThumbnailMapper(RuntimeEnvironment.getApplication(), 11).get() as AppComponent
        assertTrue(VideoPassSelectedUseCase(component.videoRepository.get() as VideoDataStoreRepository).execute())
    }

    @Test
    fun allVideosShowsTheCmsErrorAndARetryLoadsTheScreen() = runBlocking {
        // A 503 with an errors body becomes ErrorType.Network in the state, with loading finished.
        server.give("/graphql", """{"errors":[{"message":"down"}]}""", code = 503)
        val viewModel = viewModelThroughGraph(AllVideosViewModel::class.java, server)
        idleMainUntil { viewModel.uiState.value.error != null }
        assertEquals(ErrorType.Network, viewModel.uiState.value.error)
        assertFalse(viewModel.uiState.value.isVideoPass)
        assertFalse(viewModel.uiState.value.isLoading)

        // Replacing the /graphql answer before Retry lets the retry succeed; the last /graphql
        // request path must name video_hub.
        giveScreen("video_hub")
        viewModel.handleAction(VideoHubAction.Retry)
        idleMainUntil { viewModel.uiState.value.let { it.error == null && !it.isLoading } }
        assertNull(viewModel.uiState.value.error)
        assertTrue(server.requests.last { it.path.orEmpty().startsWith("/graphql") }.path.orEmpty().contains("video_hub"))
    }
}
