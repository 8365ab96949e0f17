/*
 * Tests VideoPlayerViewModel and the four related-videos view models. Each is built through the
 * app graph from Intent extras that name the video, playlist, tags, collection or personalised
 * source. video() builds one content entry whose fields the assertions read back: title,
 * description, duration in seconds, mediaId and a free tag. The server's recorded requests show
 * which content query each model made. VideoPlayerViewModel reports through uiState, getTabs() and
 * an effect flow, while the related models fill uiState.videos and canLoadMore.
 */
package com.fennovex.officialmotogp.video_player

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.video_common.screen.VideoListingAction
import com.fennovex.officialmotogp.video_player.entity.VideoPlayerItem
import com.fennovex.officialmotogp.video_player.screen.VideoPlayerEffect
import com.fennovex.officialmotogp.video_player.screen.VideoPlayerEvent
import com.fennovex.officialmotogp.video_player.screen.RelatedVideosByCollectionViewModel
import com.fennovex.officialmotogp.video_player.screen.RelatedVideosByPersonaliseViewModel
import com.fennovex.officialmotogp.video_player.screen.RelatedVideosByPlaylistViewModel
import com.fennovex.officialmotogp.video_player.screen.RelatedVideosByTagsViewModel
import com.fennovex.officialmotogp.video_player.screen.VideoPlayerViewModel
import com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerType
import com.fennovex.officialmotogp.viewModelThroughGraph
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class VideoPlayerViewModelTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    /**
     * Every entry has the same title; only id and mediaId (m-<id>) change, so the tests tell
     * videos apart by id.
     */
    private fun video(id: Long) = """{"id":$id,"type":"VIDEO","title":"Qualifying highlights","description":"Pole by 0.1 s",
        "publishFrom":1715000000000,"duration":125,"mediaId":"m-$id","platform":"VIDEO_PLATFORM","tags":[{"id":1,"label":"free"}]}"""

    @Test
    fun aVideoOpenedFromAPlaylistLoadsWithThePlaylistsTabAndPlays() = runBlocking {
        server.give("/content/racing/VIDEO/en/42", video(42))
        // The playlist holds only the opened video, and its title becomes the playlist tab's name.
        server.give("/content/racing/PLAYLIST/en/7", """{"id":7,"type":"PLAYLIST","title":"Best of Jerez","items":[
            {"id":42,"type":"VIDEO","response":${video(42)}}],"pageInfo":{"page":0,"numPages":1,"pageSize":1,"numEntries":1}}""")
        val arguments = Intent().putExtra("video_player_id", 42L).putExtra("video_player_playlist", 7L)
        val viewModel = viewModelThroughGraph(VideoPlayerViewModel::class.java, server, arguments)
        val effects = mutableListOf<VideoPlayerEffect>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        idleMainUntil { !viewModel.uiState.value.isLoading }

        val state = viewModel.uiState.value
        assertEquals("Qualifying highlights", state.video?.title)
        // A duration of 125 seconds is 2 minutes 5 seconds, shown as zero-padded mm:ss.
        assertEquals("02:05", state.video?.durationFormatted)
        assertEquals(
            listOf(VideoPlayerItem.TypeItem(VideoPlayerType.PlaylistType(7, "Best of Jerez")), VideoPlayerItem.ContentItem("Pole by 0.1 s")),
            viewModel.getTabs(),
        )
        viewModel.handleAction(VideoPlayerEvent.PlayVideo)
        idleMainUntil { effects.isNotEmpty() }
        val play = effects.single() as VideoPlayerEffect.PlayVideo
        assertEquals("m-42", play.mediaId)
        // The play URL ends in the title in lower case with hyphens and then the id: Qualifying
        // highlights with id 42 gives /qualifying-highlights/42.
        assertTrue(play.url, play.url.endsWith("/qualifying-highlights/42"))
    }

    @Test
    fun aVideoTheServerDoesNotHoldShowsTheErrorAndNoTabs() = runBlocking {
        // A 404 on the video still maps to ErrorType.Network, and with no video getTabs() returns
        // an empty list.
        server.give("/content/racing/VIDEO/en/5", """{"message":"not found"}""", code = 404)
        val viewModel = viewModelThroughGraph(VideoPlayerViewModel::class.java, server, Intent().putExtra("video_player_id", 5L))
        idleMainUntil { !viewModel.uiState.value.isLoading }
        assertEquals(ErrorType.Network, viewModel.uiState.value.error)
        assertTrue(viewModel.getTabs().isEmpty())
    }

    @Test
    fun theRelatedVideosAreTheRestOfThePlaylistOrTheVideosSharingItsTags() = runBlocking {
        server.give("/content/racing/PLAYLIST/en/7", """{"id":7,"type":"PLAYLIST","title":"Best of Jerez","items":[
            {"id":42,"type":"VIDEO","response":${video(42)}},{"id":43,"type":"VIDEO","response":${video(43)}}]}""")
        val byPlaylist = viewModelThroughGraph(RelatedVideosByPlaylistViewModel::class.java, server,
            Intent().putExtra("video_player_id", 42L).putExtra("video_player_playlist", 7L))
        idleMainUntil { !byPlaylist.uiState.value.isLoading }
        // The playing video, 42, is dropped from the playlist, which leaves 43.
        assertEquals(listOf(43L), byPlaylist.uiState.value.videos.map { it.id })
        // The playing video left the first page one short: more is asked for until a page comes back empty.
        assertTrue(byPlaylist.uiState.value.canLoadMore)
        // The second page is matched on its full query: page=1, pageSize=5 and detail=DETAILED.
        server.give("/content/racing/PLAYLIST/en/7?page=1&pageSize=5&detail=DETAILED", """{"id":7,"type":"PLAYLIST","items":[]}""")
        byPlaylist.handleAction(VideoListingAction.LoadMore)
        idleMainUntil { !byPlaylist.uiState.value.canLoadMore }
        // The empty page adds nothing, so the list stays at 43.
        assertEquals(listOf(43L), byPlaylist.uiState.value.videos.map { it.id })

        // The tag search answers with 42 and 44, and the model drops 42, the playing video.
        server.give("/content/racing/VIDEO/en", """{"pageInfo":{"page":0,"numPages":1,"pageSize":5,"numEntries":2},"content":[${video(42)},${video(44)}]}""")
        val byTags = viewModelThroughGraph(RelatedVideosByTagsViewModel::class.java, server,
            Intent().putExtra("video_player_id", 42L).putExtra("video_player_tags", arrayListOf("Jerez")))
        idleMainUntil { !byTags.uiState.value.isLoading }
        assertEquals(listOf(44L), byTags.uiState.value.videos.map { it.id })
        // The tag from video_player_tags goes into the query as tagNames.
        assertTrue(server.requests.last().path.orEmpty().contains("tagNames=Jerez"))
    }

    @Test
    fun thePersonalisedRelatedVideosAreTheServicesRecommendationsInItsOrder() = runBlocking {
        // The campaign answer gives ids in the order 44 then 43, while the content answer lists 43
        // first; the state follows the campaign order.
        server.give("POST /api2/authevent/tenantdev", """{"campaignResponses":[{"data":{"id":"44"}},{"data":{"id":"43"}}]}""")
        server.give("/content/racing/VIDEO/en", """{"pageInfo":{"page":0,"numPages":1,"pageSize":2,"numEntries":2},"content":[${video(43)},${video(44)}]}""")
        val viewModel = viewModelThroughGraph(RelatedVideosByPersonaliseViewModel::class.java, server,
            Intent().putExtra("video_player_id", 42L).putExtra("video_player_personalised_application_source", "video_hub"))
        idleMainUntil { !viewModel.uiState.value.isLoading }
        assertEquals(listOf(44L, 43L), viewModel.uiState.value.videos.map { it.id })
        val campaigns = server.requests.first { it.method == "POST" }.body.readUtf8()
        // The application source extra is sent in the POST body as application.
        assertTrue(campaigns, campaigns.contains("\"application\":\"video_hub\""))
        // The recommended ids become a contentIds query to the content server.
        assertTrue(server.requests.last().path.orEmpty().contains("contentIds=44"))
    }

    @Test
    fun noRecommendationGivesNoVideosWithoutAskingTheContentServer() = runBlocking {
        // An empty campaignResponses list ends loading with no videos and no /content/ request.
        server.give("POST /api2/authevent/tenantdev", """{"campaignResponses":[]}""")
        val viewModel = viewModelThroughGraph(RelatedVideosByPersonaliseViewModel::class.java, server,
            Intent().putExtra("video_player_personalised_application_source", "home"))
        idleMainUntil { !viewModel.uiState.value.isLoading }
        assertTrue(viewModel.uiState.value.videos.isEmpty())
        assertTrue(server.requests.none { it.path.orEmpty().startsWith("/content/") })
    }

    @Test
    fun aCollectionsRelatedVideosAreItsPlaylistsVideos() = runBlocking {
        server.give("/content/racing/PLAYLIST/en/9", """{"id":9,"type":"PLAYLIST","title":"Season review","items":[
            {"id":42,"type":"VIDEO","response":${video(42)}},{"id":43,"type":"VIDEO","response":${video(43)}}]}""")
        val viewModel = viewModelThroughGraph(RelatedVideosByCollectionViewModel::class.java, server,
            Intent().putExtra("video_player_id", 42L).putExtra("video_player_collection", 9L))
        idleMainUntil { !viewModel.uiState.value.isLoading }
        // Unlike the playlist model, the collection model keeps the playing video 42 in its list.
        assertEquals(listOf(42L, 43L), viewModel.uiState.value.videos.map { it.id })
    }
}
