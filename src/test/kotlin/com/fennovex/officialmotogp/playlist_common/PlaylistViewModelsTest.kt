/*
 * Builds each playlist view model through viewModelThroughGraph against a StandInServer. Each test
 * first registers the JSON that a path answers with, then checks the screen state and the exact
 * requests sent. The private builders assemble video, playlist and page-info JSON, so items can
 * nest playlists. Effects are gathered by collectors launched in viewModelScope, and idleMainUntil
 * drives the main looper until the state or effect under test appears.
 */
package com.fennovex.officialmotogp.playlist_common

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.content4.BioEntity
import app.content4.PlaylistEntity
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.playlist_common.screen.CollectionListingAction
import com.fennovex.officialmotogp.playlist_common.screen.CollectionListingEffect
import com.fennovex.officialmotogp.playlist_common.screen.CollectionListingViewModel
import com.fennovex.officialmotogp.playlist_common.screen.GpCollectionListingAction
import com.fennovex.officialmotogp.playlist_common.screen.GpCollectionListingEffect
import com.fennovex.officialmotogp.playlist_common.screen.GpCollectionListingViewModel
import com.fennovex.officialmotogp.playlist_common.screen.GpDetailViewModel
import com.fennovex.officialmotogp.viewModelThroughGraph
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
/** The playlists' screens, each built by the graph on the content server's playlist and video loaders. */
class PlaylistViewModelsTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own server.
     */
    private val server = StandInServer().start()

    @After
    fun stop() {
        // Clears this property before closing the server, so no value of it outlives the test.
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    /**
     * A playlist item wrapping a VIDEO response: video(3) has id 3, title "Lap 3" and mediaId
     * "m-3".
     */
    private fun video(id: Int) = """{"id":$id,"type":"VIDEO","response":{"id":$id,"type":"VIDEO","title":"Lap $id","mediaId":"m-$id"}}"""

    /**
     * The pageInfo key is added only when pageInfo is non-empty. So playlist(32, "Empty") gives
     * {"id":32,"type":"PLAYLIST","title":"Empty","items":[]}.
     */
    private fun playlist(id: Int, title: String, items: String = "", pageInfo: String = "") =
        """{"id":$id,"type":"PLAYLIST","title":"$title","items":[$items]${if (pageInfo.isEmpty()) "" else ",\"pageInfo\":$pageInfo"}}"""

    private fun pageInfo(page: Int, numPages: Int, pageSize: Int, numEntries: Int) =
        """{"page":$page,"numPages":$numPages,"pageSize":$pageSize,"numEntries":$numEntries}"""

    @Test
    fun aPlaylistsItemsAreListedPageByPageAndAChildPlaylistOpens() = runBlocking {
        // Page 0 of 2, with pageSize 2 and 3 entries in all, so this answer holds items 1 and 2.
        server.give("/content/racing/PLAYLIST/en/7", playlist(7, "Onboards", "${video(1)},${video(2)}", pageInfo(0, 2, 2, 3)))
        // Playlist 7 is opened with a page size of 2, which shows up as pageSize=2 in the request
        // checked below.
        val arguments = Intent().putExtra("collection_list_playlist", 7L).putExtra("collection_param_default_number_elements", 2)
        val viewModel = viewModelThroughGraph(CollectionListingViewModel::class.java, server, arguments)
        val effects = mutableListOf<CollectionListingEffect>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        idleMainUntil { viewModel.screenState.items.isNotEmpty() }
        assertEquals(listOf(1L, 2L), viewModel.screenState.items.map { it.id })
        // totalElements comes from numEntries, 3, not from the two items loaded.
        assertEquals(3, viewModel.screenState.totalElements)
        assertEquals("/content/racing/PLAYLIST/en/7?page=0&pageSize=2&detail=DETAILED", server.requests.last().path)

        // Page 1 of the same playlist, holding the third and last entry.
        server.give("/content/racing/PLAYLIST/en/7", playlist(7, "Onboards", video(3), pageInfo(1, 2, 2, 3)))
        // The items are read right after this call with no idle wait, and the new page must
        // already be appended by then.
        viewModel.handleAction(CollectionListingAction.LoadNextPage)
        assertEquals(listOf(1L, 2L, 3L), viewModel.screenState.items.map { it.id })
        assertEquals("/content/racing/PLAYLIST/en/7?page=1&pageSize=2&detail=DETAILED", server.requests.last().path)

        // This effect is checked further down, as effects[0].
        viewModel.handleAction(CollectionListingAction.OpenCollection("Lap 3", 3L))
        // The following page request now gets a 500 response.
        server.give("/content/racing/PLAYLIST/en/7", "{}", code = 500)
        viewModel.handleAction(CollectionListingAction.LoadNextPage)
        // Waits for both effects: the child opening and the reaction to the failed page.
        idleMainUntil { effects.size == 2 }
        assertEquals(CollectionListingEffect.OpenCollection("Lap 3", 10, CollectionType.ByPlaylist(3, true)), effects[0])
        // The failed page turns into Dismiss, and the three items already loaded stay in place.
        assertEquals(CollectionListingEffect.Dismiss, effects[1])
        assertEquals(3, viewModel.screenState.items.size)
    }

    @Test
    fun aReferencesGrandsPrixAreListedAndOneOpensWithItsChildSizes() = runBlocking {
        // The listing of Grands Prix comes from the path with no id: two playlists in a content
        // array, with page info alongside.
        server.give("/content/racing/PLAYLIST/en", """{"pageInfo":${pageInfo(0, 1, 10, 2)},"content":[${playlist(21, "Qatar")},${playlist(22, "Portugal")}]}""")
        // The reference type and value are joined into one references parameter,
        // MOTOGP_SEASON:2024, as the query check below shows.
        val arguments = Intent().putExtra("collection_list_collection_reference_type", "MOTOGP_SEASON:")
            .putExtra("collection_list_collection_reference_value", "2024").putExtra("collection_param_child_rail_number_elements", 6)
        val viewModel = viewModelThroughGraph(GpCollectionListingViewModel::class.java, server, arguments)
        val effects = mutableListOf<GpCollectionListingEffect>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        idleMainUntil { viewModel.screenState.items.isNotEmpty() }
        assertEquals(listOf("Qatar", "Portugal"), viewModel.screenState.items.map { it.title })
        assertEquals("2024", viewModel.screenState.collectionReferenceValue)
        assertEquals("page=0&pageSize=10&references=MOTOGP_SEASON:2024", server.requests.last().requestUrl!!.encodedQuery)

        viewModel.handleAction(GpCollectionListingAction.LoadPlaylist("Qatar", "2024", 21L))
        idleMainUntil { effects.isNotEmpty() }
        // The 6 in this effect is the child rail size passed in the arguments; 21 is the chosen
        // playlist's id.
        assertEquals(GpCollectionListingEffect.LoadPlaylist("Qatar", 10, 6, true, "2024", 21L), effects.single())
    }

    @Test
    fun aGrandPrixsPlaylistsComeAsRailsOfTheirFirstVideos() = runBlocking {
        // Playlist 30 mixes a video, a child playlist 31 with two videos, and an empty child
        // playlist 32.
        server.give("/content/racing/PLAYLIST/en/30", playlist(30, "Qatar", "${video(1)},{\"id\":31,\"type\":\"PLAYLIST\",\"response\":${playlist(31, "Races")}}," +
            "{\"id\":32,\"type\":\"PLAYLIST\",\"response\":${playlist(32, "Empty")}}", pageInfo(0, 1, 10, 3)))
        server.give("/content/racing/PLAYLIST/en/31", playlist(31, "Races", "${video(5)},${video(6)}"))
        server.give("/content/racing/PLAYLIST/en/32", playlist(32, "Empty"))
        val viewModel = viewModelThroughGraph(GpDetailViewModel::class.java, server, Intent().putExtra("collection_list_playlist", 30L))
        idleMainUntil { viewModel.screenState.items.isNotEmpty() }
        // Only 1 and 31 appear, so the empty child 32 is left out.
        assertEquals(listOf(1L, 31L), viewModel.screenState.items.map { it.id })
        val rail = viewModel.screenState.items[1] as PlaylistEntity
        assertEquals(listOf("Lap 5", "Lap 6"), rail.items.data.map { (it as app.content4.ContentEntity).title })
        // Each child playlist is fetched with pageSize 4, apart from the parent's pageSize of 10.
        assertEquals("/content/racing/PLAYLIST/en/31?page=0&pageSize=4&detail=DETAILED", server.requests.first { it.path!!.contains("/31") }.path)

        server.give("/content/racing/PLAYLIST/en/30", "{}", code = 500)
        // A refresh of the parent now meets a 500 response.
        viewModel.refresh(true)
        idleMainUntil { viewModel.screenState.error != null }
        assertEquals(ErrorType.Network, viewModel.screenState.error)
        // The error is set while the two items shown before stay in place.
        assertEquals(2, viewModel.screenState.items.size)
    }

    @Test
    fun aLivingRidersBioInAPlaylistHasNoDeathOrCareerEndDate() = runBlocking {
        // A bio with a birth date and a career start, but no death or career-end fields; the
        // mapped entity must leave those null.
        val bio = """{"id":9,"type":"BIO_CONTENT","response":{"id":9,"type":"BIO","title":"Francesco Bagnaia","dob":664934400000,"careerStartDate":1230768000000}}"""
        server.give("/content/racing/PLAYLIST/en/8", playlist(8, "Riders", "${video(1)},$bio", pageInfo(0, 1, 2, 2)))
        val arguments = Intent().putExtra("collection_list_playlist", 8L).putExtra("collection_param_default_number_elements", 2)
        val viewModel = viewModelThroughGraph(CollectionListingViewModel::class.java, server, arguments)
        idleMainUntil { viewModel.screenState.items.isNotEmpty() }
        assertEquals(listOf(1L, 9L), viewModel.screenState.items.map { it.id })
        val rider = viewModel.screenState.items[1] as BioEntity
        assertEquals(null, rider.dayOfDeath)
        assertEquals(null, rider.careerEndDate)
    }
}
