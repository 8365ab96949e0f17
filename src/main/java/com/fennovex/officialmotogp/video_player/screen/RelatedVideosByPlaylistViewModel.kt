/*
 * Supplies related videos from a playlist to BaseRelatedVideosViewModel. On each request it pairs
 * the playlist id from SavedStateHandle with the base's currentVideoId(). Loading starts from
 * init.
 */
package com.fennovex.officialmotogp.video_player.screen

import androidx.lifecycle.SavedStateHandle
import app.mvi.RefreshState
import com.fennovex.officialmotogp.common.extension.savedStateValue
import com.fennovex.officialmotogp.common_domain.extension.orDefaultZeroLong
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.video_player_domain.usecase.RelatedVideosUseCase

internal class RelatedVideosByPlaylistViewModel(
    private val relatedVideosUseCase: RelatedVideosUseCase,
    dispatcherProvider: DispatcherProvider,
    savedStateHandle: SavedStateHandle,
) : BaseRelatedVideosViewModel(dispatcherProvider, savedStateHandle) {
    private val playlistId by lazy {
        // A missing "video_player_playlist" entry falls back to Long.orDefaultZeroLong().
        savedStateHandle.savedStateValue<Long>("video_player_playlist") ?: Long.orDefaultZeroLong()
    }

    init {
        loadRelatedVideos()
    }

    override suspend fun loadPage(page: Int, pageSize: Int) = relatedVideosUseCase.fetchPairs(
        playlistId = playlistId,
        videoId = currentVideoId(),
        page = page,
        pageSize = pageSize,
    )

    /**
     * currentVideoId() is read at call time, so a refresh uses whichever video is current at that
     * moment. The refresh restarts at page 0 with refreshPageSize() and passes forceRefresh as
     * distinct.
     */
    override suspend fun refresh(refreshState: RefreshState) = relatedVideosUseCase.fetchPairs(
        playlistId = playlistId,
        videoId = currentVideoId(),
        page = 0,
        pageSize = refreshPageSize(),
        distinct = refreshState.forceRefresh,
    )
}
