package com.fennovex.officialmotogp.video_common

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.video_common.screen.VideoListingAction
import com.fennovex.officialmotogp.video_common.screen.VideoListingByPlaylistViewModel
import com.fennovex.officialmotogp.video_common.screen.VideoListingEffect
import com.fennovex.officialmotogp.viewModelThroughGraph
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class VideoListingByPlaylistTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    private fun video(id: Long) = """{"id":$id,"type":"VIDEO","title":"Lap $id","mediaId":"m-$id"}"""

    @Test
    fun aPlaylistsVideosAreListedAndOneOpensThePlayerWithThePlaylist() = runBlocking {
        server.give("/content/racing/PLAYLIST/en/7", """{"id":7,"type":"PLAYLIST","title":"Onboards","items":[
            {"id":42,"type":"VIDEO","response":${video(42)}},{"id":43,"type":"VIDEO","response":${video(43)}}]}""")
        val viewModel = viewModelThroughGraph(VideoListingByPlaylistViewModel::class.java, server, Intent().putExtra("video_list_playlist", 7L))
        val effects = mutableListOf<VideoListingEffect>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }
        idleMainUntil { !viewModel.uiState.value.isLoading }

        assertEquals(listOf("Lap 42", "Lap 43"), viewModel.uiState.value.videos.map { it.title })
        assertFalse(viewModel.uiState.value.canLoadMore)
        viewModel.handleAction(VideoListingAction.VideoClicked(viewModel.uiState.value.videos[1]))
        idleMainUntil { effects.isNotEmpty() }
        val open = effects.single() as VideoListingEffect.OpenVideo
        assertEquals(43L, open.videoId)
        assertEquals(CollectionType.ByPlaylist(7, false), open.collectionType)

        server.give("/content/racing/PLAYLIST/en/7", """{"message":"gone"}""", code = 500)
        viewModel.handleAction(VideoListingAction.Retry)
        idleMainUntil { viewModel.uiState.value.error != null }
        assertEquals(ErrorType.Network, viewModel.uiState.value.error)
    }
}
