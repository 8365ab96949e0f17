/*
 * Tests DraneRenFilterViewModel, built through the graph by viewModelThroughGraph on the
 * StandInServer, which answers the video listing route and the results routes for seasons, events
 * and categories. Filter choices are checked by decoding the last video listing request and
 * looking for the tagNames it sends. Other tests cover the error and retry path and the listing of
 * a video that appears twice in one page.
 */
package com.fennovex.officialmotogp.video_hub

import app.placeholder.TextValue
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.video_hub.screens.filter.DraneRenAction
import com.fennovex.officialmotogp.video_hub.screens.filter.DraneRenFilter
import com.fennovex.officialmotogp.video_hub.screens.filter.DraneRenFilterViewModel
import com.fennovex.officialmotogp.viewModelThroughGraph
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class DraneRenFilterViewModelTest {
    /**
     * Each test method gets its own instance and so its own server.
     */
    private val server = StandInServer().start()

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    /**
     * Builds one video's JSON from the given id, which also appears in its title and mediaId, so
     * the lists can be compared by id.
     */
    private fun video(id: Long) = """{"id":$id,"type":"VIDEO","title":"Race highlights $id","publishFrom":1715000000000,
        "duration":90,"mediaId":"m-$id","platform":"VIDEO_PLATFORM"}"""

    /**
     * Takes the newest request to the video route and URL-decodes its path, so tags with spaces,
     * commas and colons match plain strings.
     */
    private fun lastVideosQuery() = URLDecoder.decode(server.requests.last { it.path.orEmpty().startsWith("/content/racing/VIDEO/en") }.path, "UTF-8")

    @Test
    fun aSeasonAndAnEventNarrowTheVideosByTheirTagsAndAResetLiftsThem() = runBlocking {
        // Page 0 of 2 with 12 entries: two videos come back and a further page remains.
        server.give("/content/racing/VIDEO/en", """{"pageInfo":{"page":0,"numPages":2,"pageSize":10,"numEntries":12},"content":[${video(1)},${video(2)}]}""")
        server.give("/racing/v1/results/seasons", """[{"id":"s24","name":"2024","year":2024,"current":false}]""")
        server.give("/racing/v1/results/events", """[{"id":"e1","name":"Grand Prix of Spain","short_name":"SPA","test":false,
            "date_start":"2024-04-26","date_end":"2024-04-28"}]""")
        server.give("/racing/v1/results/categories", """[{"id":"c2","name":"Moto2","legacy_id":2},{"id":"c3","name":"MotoGP","legacy_id":3}]""")
        val viewModel = viewModelThroughGraph(DraneRenFilterViewModel::class.java, server)
        // Waits until the first page is shown and no load is still running.
        idleMainUntil { viewModel.screenState.items.isNotEmpty() && !viewModel.screenState.isLoading }
        assertEquals(listOf(1L, 2L), viewModel.screenState.items.map { it.id })
        // With one of the two pages loaded, the view model reports that more can be loaded.
        assertTrue(viewModel.screenState.isLoadingMore)

        // A year's events and categories come from the results server; choosing the year asks for the season's videos.
        viewModel.fetchFilterResults("2024")
        // fetchFilterResults loads the year's events and categories; the wait ends once category
        // options are present.
        idleMainUntil { viewModel.screenState.categoryFilter?.options?.isNotEmpty() == true }
        val categories = viewModel.screenState.categoryFilter as DraneRenFilter.CategoryFilter
        assertEquals(listOf("Moto2", "MotoGP"), categories.options.map { it.name })
        viewModel.handleAction(DraneRenAction.OpenYearFilter)
        // The 2024 option is selected while the year filter is open; afterwards the event filter
        // is active and apply is enabled.
        viewModel.handleAction(DraneRenAction.SelectOption(MotoGpFilter("2024", TextValue("2024"))))
        idleMainUntil { viewModel.screenState.items.isNotEmpty() && !viewModel.screenState.isLoading }
        assertTrue(viewModel.screenState.eventFilter!!.isActive)
        assertTrue(viewModel.screenState.isApplyEnabled)
        // The season is sent as the tag MOTOGP_SEASON:2024 in the video query.
        assertTrue(lastVideosQuery(), lastVideosQuery().contains("tagNames=MOTOGP_SEASON:2024"))

        // An event is tagged by its name, beside the season.
        viewModel.handleAction(DraneRenAction.OpenEventFilter)
        viewModel.handleAction(DraneRenAction.SelectOption(MotoGpFilter("e1", TextValue("Grand Prix of Spain"))))
        // The query is checked as well as the items because items from the season load are already
        // present before the event's load.
        idleMainUntil { lastVideosQuery().contains("MOTOGP_EVENT") && viewModel.screenState.items.isNotEmpty() && !viewModel.screenState.isLoading }
        // The tags are joined with a comma, season first, and the event tag uses the event's name
        // rather than its id e1.
        assertTrue(lastVideosQuery(), lastVideosQuery().contains("MOTOGP_SEASON:2024,MOTOGP_EVENT:Grand Prix of Spain"))

        // Reset clears the selections, disables apply and reloads without any tagNames.
        viewModel.handleAction(DraneRenAction.ResetFilters)
        idleMainUntil { !viewModel.screenState.isLoading && viewModel.screenState.items.isNotEmpty() }
        assertFalse(viewModel.screenState.isApplyEnabled)
        assertNull(viewModel.screenState.eventFilter!!.selected)
        assertFalse(lastVideosQuery(), lastVideosQuery().contains("tagNames"))
    }

    @Test
    fun aFailedLoadShowsTheErrorAndARetryLoadsTheFirstPage() = runBlocking {
        // A 503 on the first load becomes ErrorType.Network and leaves the list empty.
        server.give("/content/racing/VIDEO/en", """{"message":"unavailable"}""", code = 503)
        val viewModel = viewModelThroughGraph(DraneRenFilterViewModel::class.java, server)
        idleMainUntil { viewModel.screenState.error != null }
        assertEquals(ErrorType.Network, viewModel.screenState.error)
        assertTrue(viewModel.screenState.items.isEmpty())

        server.give("/content/racing/VIDEO/en", """{"pageInfo":{"page":0,"numPages":1,"pageSize":10,"numEntries":1},"content":[${video(1)}]}""")
        // Retry requests the first page again, which is now answered with one video.
        viewModel.handleAction(DraneRenAction.Retry)
        assertEquals(listOf(1L), viewModel.screenState.items.map { it.id })
    }

    @Test
    fun aVideoTwiceInAPageIsListedOnce() = runBlocking {
        // Video 1 appears twice in the page's content, yet the list holds ids 1 and 2, with 1 once
        // and in its first position.
        server.give("/content/racing/VIDEO/en", """{"pageInfo":{"page":0,"numPages":1,"pageSize":10,"numEntries":3},"content":[${video(1)},${video(2)},${video(1)}]}""")
        val viewModel = viewModelThroughGraph(DraneRenFilterViewModel::class.java, server)
        idleMainUntil { viewModel.screenState.items.isNotEmpty() && !viewModel.screenState.isLoading }
        assertEquals(listOf(1L, 2L), viewModel.screenState.items.map { it.id })

        // Reloading the same page replaces the list, so the ids stay 1 and 2 instead of growing.
        viewModel.handleAction(DraneRenAction.Retry)
        assertEquals(listOf(1L, 2L), viewModel.screenState.items.map { it.id })
    }
}
