/*
 * Drives NewsListViewModel through the app graph against a StandInServer that serves one playlist,
 * then checks the first page's titles, total count and request query. It then makes the same path
 * answer 500 and checks that a refresh reports a network error while the items already shown stay.
 * The server's answers are keyed by path, so giving the path again replaces its answer before the
 * refresh. The @After step clears the motogp.localServerUrl property and closes the server.
 */
package com.fennovex.officialmotogp.home

import android.content.Intent
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.home.screens.NewsListViewModel
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.viewModelThroughGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
/** The home's news list: a playlist's articles from the content server, as many as the home asks for. */
class NewsListViewModelTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    /**
     * Builds one playlist item as JSON. The id and type appear both on the item and on its nested
     * response, and the title sits inside the response.
     */
    private fun article(id: Int, title: String) =
        """{"id":$id,"type":"ARTICLE","response":{"id":$id,"type":"ARTICLE","title":"$title","language":"en"}}"""

    @Test
    fun listsThePlaylistsNewsAndShowsAFailedLoadAsTheError() = runBlocking {
        server.give("/content/racing/PLAYLIST/en/9", """{"id":9,"type":"PLAYLIST","title":"Latest news","items":[
            ${article(1, "Pole position")},${article(2, "Podium")}],"pageInfo":{"page":0,"numPages":4,"pageSize":2,"numEntries":8}}""")
        // The two extras select playlist 9 and ask for 2 detailed items. The recorded query
        // checked below shows they become page=0, pageSize=2 and detail=DETAILED.
        val arguments = Intent().putExtra("param_num_playlist_id", 9L).putExtra("param_num_detail_items", 2)
        val viewModel = viewModelThroughGraph(NewsListViewModel::class.java, server, arguments)
        idleMainUntil { viewModel.screenState.items.isNotEmpty() }
        assertEquals(listOf("Pole position", "Podium"), viewModel.screenState.items.map { it.title })
        // 8 matches pageInfo's numEntries, which is larger than the 2 items on this page.
        assertEquals(8, viewModel.screenState.totalCount)
        assertEquals("/content/racing/PLAYLIST/en/9?page=0&pageSize=2&detail=DETAILED", server.requests.last().path)

        server.give("/content/racing/PLAYLIST/en/9", "{}", code = 500)
        viewModel.refresh(true)
        idleMainUntil { viewModel.screenState.error != null }
        assertEquals(ErrorType.Network, viewModel.screenState.error)
        // The failed refresh sets the error beside the earlier load's items rather than clearing
        // the list.
        assertEquals(2, viewModel.screenState.items.size)
    }
}
