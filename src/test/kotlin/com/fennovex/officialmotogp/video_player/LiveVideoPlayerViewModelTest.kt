/*
 * Tests the portrait and landscape live player view models against one player-data path on a local
 * server. The portrait model is started with video_player_force_live. It reports through
 * screenState and through an effect flow, which is collected into a list from viewModelScope
 * before any action. The landscape model follows the stream's cdns entry, a URL on the same
 * server, to a manifest_url, so two answers are registered for it. A refused access arrives as an
 * effect with no video in the state, and a 401 with invalid_refresh_token becomes the state's
 * error.
 */
package com.fennovex.officialmotogp.video_player

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.event.AccessLevel
import app.sso.SsoType
import app.video.player.VideoPassRequired
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.video_player.screen.LandscapePlayerEffect
import com.fennovex.officialmotogp.video_player.screen.LiveLandscapeVideoPlayerViewModel
import com.fennovex.officialmotogp.video_player.screen.LiveVideoPlayerViewModel
import com.fennovex.officialmotogp.video_player.screen.ProfileEvent
import com.fennovex.officialmotogp.video_player.screen.ScreenEffect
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
/** The live players: the portrait live player and the landscape one. */
class LiveVideoPlayerViewModelTest {
    private val server = StandInServer().start()
    /**
     * Path of the live player-data endpoint, answered in every test.
     */
    private val playerData = "/racing/v1/video-gateway/live/v2/mgp/prod/player-data"

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    private fun liveViewModel() =
        viewModelThroughGraph(LiveVideoPlayerViewModel::class.java, server, Intent().putExtra("video_player_force_live", true))

    @Test
    fun loadsTheLiveStreamAndPlaysItOrAsksToSignIn() = runBlocking {
        server.give(playerData, """{"video_info":{"title":"Race","event":"Grand Prix of Spain","access":"free"},"access":{"is_granted":true,"access_type":"free"},"cdns":["https://cdn.example/live.m3u8"]}""")
        val viewModel = liveViewModel()
        val effects = mutableListOf<ScreenEffect>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        idleMainUntil { viewModel.screenState.video != null }
        assertEquals(false, viewModel.screenState.isLoading)
        // The user starts as User.Unknown, which is why a premium access change below asks for
        // login.
        assertEquals(User.Unknown, viewModel.screenState.user)
        assertNull(viewModel.screenState.error)

        // Three events give three effects in order: PlayVideoRequested shows the video with the
        // event as title and the cdn URL, PREMIUM asks for login with SsoType.LOGIN, and FREE
        // plays.
        viewModel.handleAction(ProfileEvent.PlayVideoRequested)
        viewModel.handleAction(ProfileEvent.AccessLevelChanged(AccessLevel.PREMIUM))
        viewModel.handleAction(ProfileEvent.AccessLevelChanged(AccessLevel.FREE))
        // Waiting for exactly three effects ties the assert to one effect per event.
        idleMainUntil { effects.size == 3 }
        assertEquals(
            listOf(ScreenEffect.ShowVideo("Grand Prix of Spain", "https://cdn.example/live.m3u8"), ScreenEffect.NavigateToLogin(SsoType.LOGIN), ScreenEffect.Play),
            effects,
        )
    }

    @Test
    fun aRefusedSessionIsTheStatesError() = runBlocking {
        // A 401 whose error_type is invalid_refresh_token maps to ErrorType.RefreshTokenInvalid,
        // and no video is set.
        server.give(playerData, """{"error_type":"invalid_refresh_token","message":"expired"}""", code = 401)
        val viewModel = liveViewModel()
        idleMainUntil { viewModel.screenState.error != null }
        assertEquals(ErrorType.RefreshTokenInvalid, viewModel.screenState.error)
        assertNull(viewModel.screenState.video)
    }

    @Test
    fun theLandscapePlayerPlaysTheLiveStreamsManifest() = runBlocking {
        // The cdns entry points back at this server, so the landscape model's next request reaches
        // /live/stream below.
        server.give(playerData, """{"video_info":{"video_nid":"3","event":"Grand Prix of Spain","access":"free"},"cdns":["${server.url}live/stream"]}""")
        server.give("/live/stream", """{"data":{"manifest_url":"https://cdn.example/live.m3u8"}}""")
        val viewModel = viewModelThroughGraph(LiveLandscapeVideoPlayerViewModel::class.java, server)
        idleMainUntil { viewModel.screenState.video != null }
        // The id comes from video_nid "3", the title from event, the URL from the manifest_url of
        // /live/stream, and isLive is true.
        assertEquals(PlayerVideo("3", "Grand Prix of Spain", "https://cdn.example/live.m3u8", null, isLive = true), viewModel.screenState.video)
    }

    @Test
    fun theLandscapePlayerAsksASignedOutUserForAPassForAPremiumStream() = runBlocking {
        // Premium access with is_granted false makes the model emit
        // AccessRequired(VideoPassRequired) and leaves the video null.
        server.give(playerData, """{"video_info":{"video_nid":"3","access":"premium"},"access":{"is_granted":false,"access_type":"premium"},"cdns":["${server.url}live/stream"]}""")
        val viewModel = viewModelThroughGraph(LiveLandscapeVideoPlayerViewModel::class.java, server)
        val effects = mutableListOf<LandscapePlayerEffect>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        idleMainUntil { effects.isNotEmpty() }
        assertEquals(listOf(LandscapePlayerEffect.AccessRequired(VideoPassRequired)), effects)
        assertNull(viewModel.screenState.video)
    }
}
