/*
 * Builds VideoListingViewModel through viewModelThroughGraph with playlist 7 in the intent and
 * serves it the playlist's pages. The first test checks three things: LoadMore appends only videos
 * not yet listed, it asks for nothing after the last page, and a click opens the video with its
 * playlist. The second test checks that a failed first load emits ShowError once and leaves the
 * data empty.
 */
package app.dispatch9

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.viewModelThroughGraph
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The video listing's view model (the graph's id 53) on a playlist's pages. */
@RunWith(RobolectricTestRunner::class)
class VideoListingViewModelTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        // localAppComponent sets this property, so clearing it keeps the next test off this closed
        // server.
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    /**
     * Builds playlist 7's page JSON with one video per id, titled Lap and the id, and numPages 2.
     * For example, page(1, 43, 44) gives the videos 43 and 44 on the last page.
     */
    private fun page(page: Int, vararg ids: Long) = """{"id":7,"type":"PLAYLIST","title":"Onboards","items":[${
        ids.joinToString(",") { """{"id":$it,"type":"VIDEO","response":{"id":$it,"type":"VIDEO","title":"Lap $it","mediaId":"m-$it"}}""" }
    }],"pageInfo":{"page":$page,"numPages":2,"pageSize":8,"numEntries":3}}"""

    @Test
    fun thePagesAddTheirNewVideosUntilTheLastAndAVideoOpensWithItsPlaylist() = runBlocking {
        // The first page is asked for without a query. The next page's exact query is
        // page=1&pageSize=8&detail=DETAILED.
        server.give("/content/racing/PLAYLIST/en/7", page(0, 42, 43))
        server.give("/content/racing/PLAYLIST/en/7?page=1&pageSize=8&detail=DETAILED", page(1, 43, 44))
        // The extra video_list_playlist carries the playlist id as a Long.
        val viewModel = viewModelThroughGraph(VideoListingViewModel::class.java, server, Intent().putExtra("video_list_playlist", 7L))
        val effects = mutableListOf<VideoListingEffect>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        // The first page loads without any action, so the test waits for loading to end.
        idleMainUntil { !viewModel.uiState.value.isLoading }
        assertEquals(listOf("Lap 42", "Lap 43"), viewModel.uiState.value.data.map { it.title })

        // The second page's 43 is there already; after the last page, more asks for nothing.
        viewModel.handleAction(VideoListingAction.LoadMore)
        // The server sends 43 again, but the list grows to 3, not 4.
        idleMainUntil { viewModel.uiState.value.data.size == 3 && !viewModel.uiState.value.isPaginatedDataLoading }
        assertEquals(listOf("Lap 42", "Lap 43", "Lap 44"), viewModel.uiState.value.data.map { it.title })
        val asked = server.requests.size
        // Page 1 was the last of numPages 2, so this LoadMore sends nothing and never sets the
        // loading flag.
        viewModel.handleAction(VideoListingAction.LoadMore)
        assertEquals(false, viewModel.uiState.value.isPaginatedDataLoading)
        assertEquals(asked, server.requests.size)

        // data[2] is Lap 44, so the effect carries 44 and ByPlaylist(7).
        viewModel.handleAction(VideoListingAction.VideoClicked(viewModel.uiState.value.data[2]))
        idleMainUntil { effects.isNotEmpty() }
        assertEquals(VideoListingEffect.OpenVideo(44L, CollectionType.ByPlaylist(7)), effects.single())
    }

    @Test
    fun aFailedLoadIsToldOnce() = runBlocking {
        // The first page fails with 500.
        server.give("/content/racing/PLAYLIST/en/7", """{"message":"gone"}""", code = 500)
        val viewModel = viewModelThroughGraph(VideoListingViewModel::class.java, server, Intent().putExtra("video_list_playlist", 7L))
        val effects = mutableListOf<VideoListingEffect>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        idleMainUntil { effects.isNotEmpty() }
        // Exactly one ShowError, and nothing else.
        assertEquals(listOf(VideoListingEffect.ShowError), effects)
        assertEquals(emptyList<Any>(), viewModel.uiState.value.data)
    }
}
