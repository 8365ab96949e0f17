/*
 * Tests HomeViewModel in two ways. Most tests build it whole through viewModelThroughGraph or
 * graphViewModels on a local server; homeWith builds it by hand so a test can pass its own map
 * from widget kinds to WidgetViewModel providers. The graph-built cases cover the CMS home screen
 * with the live stream, a paywall for a premium live event, the Network error on a 503 answer, and
 * handing over to at-the-circuit mode. The hand-built cases check that only mapped widget kinds
 * are kept and that failing fetches become the screen's error. The last test calls
 * GetNamWidgetsUseCase directly to see playlist widgets load from the content server.
 */
package com.fennovex.officialmotogp.home

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import app.cms.nam.NamResult
import app.cms.nam.PlaylistRailWidgetData
import app.cms.nam.WidgetDataState
import app.content4.ContentEntity
import app.content4.PlaylistEntity
import app.di2.graphViewModels
import app.di2.localAppComponent
import com.pl.library.cms.nam.domain.GetNamWidgetsUseCase
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.repository.NamRepository
import app.datastore.EnvironmentStore
import app.di2.AppComponent
import app.di2.NamComponent
import app.di2.ViewModelComponent
import app.network2.DispatcherProvider
import app.thumbnails.ThumbnailMapper
import com.fennovex.officialmotogp.common_domain.entity.Environment
import com.fennovex.officialmotogp.common_domain.usecase.AtCircuitModeUseCase
import com.fennovex.officialmotogp.in_app_review_domain.usecase.InAppReviewUseCase
import com.fennovex.officialmotogp.nam.base.WidgetUIModel
import com.fennovex.officialmotogp.nam.base.WidgetViewModel
import com.lokalise.sdk.LokaliseResources
import com.pl.library.cms.nam.data.NamModule
import inappreview.InAppReviewRepository
import java.io.IOException
import javax.inject.Provider
import org.robolectric.RuntimeEnvironment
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
    /**
     * Each test instance starts its own server. stop clears motogp.localServerUrl, which homeWith
     * sets, and closes the server.
     */
    private val server = StandInServer().start()

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    private fun homeViewModel() = viewModelThroughGraph(HomeViewModel::class.java, server)

    @Test
    fun loadsTheCmsHomeScreenAndTheLiveStreamAndSendsAPremiumLiveEventToThePaywall() = runBlocking {
        // The screen has one news_rail widget. This test checks only the screen request, the
        // stream state and the click effects.
        server.give(
            "/graphql",
            """{"data":{"screen":{"id":"s1","identifier":"home","properties":[],"widgets":[
              {"id":"w1","identifier":"news_rail","version":1,"title":"Latest news","properties":[{"label":"Playlist","name":"playlist","type":"STRING","value":"42"}]}]}}}""",
        )
        // The test expects this premium answer, with access not granted, to set
        // requiresSubscription on the video state.
        server.give(
            "/racing/v1/video-gateway/live/v2/mgp/prod/player-data",
            """{"video_info":{"title":"Race","event":"Grand Prix of Spain","video_nid":"7","access":"premium"},"access":{"is_granted":false,"access_type":"premium"},"cdns":["https://cdn.example/live.m3u8"]}""",
        )
        val viewModel = homeViewModel()
        val effects = mutableListOf<HomeEffect>()
        // The collector runs in viewModelScope and adds each effect to the list that the wait
        // below counts.
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        // The wait needs loading done and the video state set, because the checks below read both.
        idleMainUntil { viewModel.uiState.value.let { !it.loading && it.videoState != null } }

        val state = viewModel.uiState.value
        assertNull(state.error)
        assertEquals("Grand Prix of Spain", state.videoState?.title)
        assertTrue(state.videoState!!.details.requiresSubscription)
        val screenQuery = server.requests.first { it.path.orEmpty().startsWith("/graphql") }.path.orEmpty()
        // The screen query travels in the request path, so the path must name both the getScreen
        // operation and the home identifier.
        assertTrue(screenQuery, screenQuery.contains("getScreen") && screenQuery.contains("home"))

        // A live event with video: the click is tracked, and a user without a video pass meets the paywall.
        val event = HomeEvent("e1", MutableStateFlow(LiveStatus.LIVE), hasVideo = true, requiresLogin = false, infoUrl = "", url = "", route = "race")
        viewModel.handleAction(HomeAction.EventClicked(event))
        // The wait uses at least two rather than exactly two, so a third effect would still end it
        // and then fail the exact list check.
        idleMainUntil { effects.size >= 2 }
        assertEquals(listOf(HomeEffect.TrackEventClick(LiveStatus.LIVE), HomeEffect.ShowPaywall), effects)
    }

    @Test
    fun showsTheErrorWhenTheCmsCannotBeReached() = runBlocking {
        // The 503 answer with an errors body is expected to end loading and leave
        // ErrorType.Network as the state's error.
        server.give("/graphql", """{"errors":[{"message":"down"}]}""", code = 503)
        val viewModel = homeViewModel()
        idleMainUntil { viewModel.uiState.value.error != null }
        assertEquals(ErrorType.Network, viewModel.uiState.value.error)
        assertEquals(false, viewModel.uiState.value.loading)
    }

    /** The home screen's view model on the graph's use cases, with [widgets] as the kinds of widget it knows. */
    private fun homeWith(widgets: Map<String, Provider<WidgetViewModel<*>>>): HomeViewModel {
        // The property points the LOCAL environment at this test's server. homeWith builds its
        // component directly, so it sets the property itself.
        System.setProperty("motogp.localServerUrl", server.url)
        val context = RuntimeEnvironment.getApplication()
        // The component's providers supply every constructor argument except the widgets map.
        val component = ThumbnailMapper(context, 11).get() as AppComponent
        // The environment is switched to LOCAL before anything is built from the component, so
        // requests go to server.url.
        runBlocking { (component.environmentStore.get() as EnvironmentStore).setEnvironment(Environment.LOCAL) }
        // A NamComponent over a new ViewModelComponent and an empty SavedStateHandle gives the
        // screen's GetNamWidgetsUseCase and delegate.
        val screen = NamComponent(component, ViewModelComponent(component), NamModule(), SavedStateHandle())
        return HomeViewModel(
            component.dispatcherProvider.get() as DispatcherProvider, screen.createGetNamWidgetsUseCase(), component.createAuthUseCase(),
            LokaliseResources(context), component.createAnalyticsProvider(), InAppReviewUseCase(component.contentHolder.get() as InAppReviewRepository),
            screen.createDelegate(), component.atCircuitModeToggle.get() as AtCircuitModeUseCase, component.createLogoutUseCase(),
            component.createRefreshTokenUseCase(), widgets,
        )
    }

    /**
     * Two widgets: news_rail, which the tests map to a provider, and promo, which no test maps.
     */
    private fun giveNewsRailAndPromo() = server.give(
        "/graphql",
        """{"data":{"screen":{"id":"s1","identifier":"home","properties":[],"widgets":[
          {"id":"w1","identifier":"news_rail","version":1,"title":"Latest news","properties":[{"label":"Playlist","name":"playlist","type":"STRING","value":"42"}]},
          {"id":"w2","identifier":"promo","version":1,"title":"Shop","properties":[]}]}}}""",
    )

    @Test
    fun widgetsOfAKnownKindLoadTheirContentAndOthersAreLeftOut() = runBlocking {
        giveNewsRailAndPromo()
        // fetch builds its text from the widget's title and playlist property, so the result can
        // be traced. Title "Latest news" and playlist "42" give "Latest news: playlist 42".
        val rail = object : WidgetViewModel<String>() {
            override suspend fun fetch(widget: WidgetUIModel, forceRefresh: Boolean) = "${widget.title}: playlist ${widget.properties["playlist"]}"
        }
        val viewModel = homeWith(mapOf("news_rail" to Provider<WidgetViewModel<*>> { rail }))
        // The wait is on the rail's own state, which holds fetch's result once it has returned.
        idleMainUntil { rail.uiState.value != null }
        // Only one widget remains, because promo has no entry in the map.
        assertEquals(1, viewModel.uiState.value.widgets.size)
        assertEquals("Latest news: playlist 42", viewModel.uiState.value.widgets.single().get().uiState.value)
        assertNull(viewModel.uiState.value.error)
    }

    @Test
    fun whenNoWidgetCanLoadTheScreenShowsTheError() = runBlocking {
        giveNewsRailAndPromo()
        val rail = object : WidgetViewModel<String>() {
            // Every fetch throws, so no widget can load.
            override suspend fun fetch(widget: WidgetUIModel, forceRefresh: Boolean): String = throw IOException("no playlist")
        }
        val viewModel = homeWith(mapOf("news_rail" to Provider<WidgetViewModel<*>> { rail }))
        idleMainUntil { viewModel.uiState.value.error != null }
        // The failure is expected as ErrorType.Unknown rather than Network, and the failed widget
        // still stays in the list.
        assertEquals(ErrorType.Unknown, viewModel.uiState.value.error)
        assertEquals(1, viewModel.uiState.value.widgets.size)
    }

    @Test
    fun inAtCircuitModeTheHomeHandsOverAndStopsLoading() = runBlocking {
        // No screen answer is registered here. In at-the-circuit mode, the only expected effect is
        // OpenAtCircuitMode, and loading must still end.
        val component = localAppComponent(server)
        (component.atCircuitModeToggle.get() as AtCircuitModeUseCase).setAtCircuitMode(true)
        val viewModel = graphViewModels(component)[HomeViewModel::class.java]
        val effects = mutableListOf<HomeEffect>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        // The wait needs both the effect and the end of loading, because the checks below read
        // both.
        idleMainUntil { effects.isNotEmpty() && !viewModel.uiState.value.loading }
        assertEquals(listOf(HomeEffect.OpenAtCircuitMode), effects)
        assertEquals(false, viewModel.uiState.value.loading)
    }

    @Test
    fun theHomesPlaylistWidgetsLoadTheirPlaylistFromTheContentServer() = runBlocking {
        // Three widgets: a playlist that names playlist 7 with 2 detail items, a playlist with no
        // properties, and a promo.
        server.give(
            "/graphql",
            """{"data":{"screen":{"id":"s1","identifier":"home","properties":[],"widgets":[
              {"id":"w1","identifier":"playlist","version":1,"title":"Onboards","properties":[
                {"label":"Playlist","name":"playlist","type":"CONTENT_REFERENCE","value":"[{\"reference\":\"7\",\"type\":\"PLAYLIST\"}]"},
                {"label":"Items","name":"number_of_items_detail","type":"STRING","value":"2"}]},
              {"id":"w2","identifier":"playlist","version":1,"title":"No playlist","properties":[]},
              {"id":"w3","identifier":"promo","version":1,"title":"Shop","properties":[]}]}}}""",
        )
        // Builds one video item's JSON for an id. For example, 42 gives the title "Lap 42" and the
        // mediaId "m-42".
        val video = { id: Int -> """{"id":$id,"type":"VIDEO","response":{"id":$id,"type":"VIDEO","title":"Lap $id","mediaId":"m-$id"}}""" }
        server.give("/content/racing/PLAYLIST/en/7", """{"id":7,"type":"PLAYLIST","title":"Onboards","items":[${video(42)},${video(43)}]}""")
        val component = localAppComponent(server)
        // Built the same way as in homeWith, but used here only for its NamRepository.
        val screen = NamComponent(component, ViewModelComponent(component), NamModule(), SavedStateHandle())

        // The graph's NAM repository knows the playlist kind only: the promo is left out.
        val widgets = GetNamWidgetsUseCase(screen.namRepository.get() as NamRepository).getWidgetsData("home", "app", forceRefresh = true)!!
        // The kept widgets follow the screen's order, and each is read as a
        // PlaylistRailWidgetData.
        assertEquals(listOf("Onboards", "No playlist"), widgets.map { (it as PlaylistRailWidgetData).coreData.title })
        // Unwraps the first widget: NamWidgetDataType.Data holds a WidgetDataState.Data, which
        // holds the PlaylistEntity.
        val loaded = (widgets[0].data as NamWidgetDataType.Data<*>).value as WidgetDataState.Data<*>
        val playlist = loaded.data as PlaylistEntity
        assertEquals(listOf("Lap 42", "Lap 43"), playlist.items.data.map { (it as ContentEntity).title })
        // The content reference names the playlist; its page holds the widget's number of detail items.
        val request = server.requests.first { it.path.orEmpty().startsWith("/content/racing/PLAYLIST/en/7") }.path.orEmpty()
        // The number_of_items_detail value "2" is expected as the pageSize of the playlist
        // request.
        assertTrue(request, request.contains("pageSize=2"))
        // A playlist widget that names no playlist loads nothing and keeps the error.
        assertEquals(NamResult.Error("Id is null", null), (widgets[1].data as NamWidgetDataType.Empty<*>).error)
    }
}
