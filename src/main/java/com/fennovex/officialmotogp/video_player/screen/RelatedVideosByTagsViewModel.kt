/*
 * Supplies related videos matched by tags to BaseRelatedVideosViewModel. The tag list comes from
 * SavedStateHandle and is sent together with currentVideoId() through filterAndFetch.
 */
package com.fennovex.officialmotogp.video_player.screen

import androidx.lifecycle.SavedStateHandle
import app.mvi.RefreshState
import com.fennovex.officialmotogp.common.extension.savedStateValue
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.video_player_domain.usecase.RelatedVideosUseCase

internal class RelatedVideosByTagsViewModel(
    private val relatedVideosUseCase: RelatedVideosUseCase,
    dispatcherProvider: DispatcherProvider,
    savedStateHandle: SavedStateHandle,
) : BaseRelatedVideosViewModel(dispatcherProvider, savedStateHandle) {

    /**
     * Public, unlike the ids in the sibling view models. A missing "video_player_tags" entry
     * yields an empty list.
     */
    val tags by lazy {
        savedStateHandle.savedStateValue<List<String>>("video_player_tags") ?: emptyList()
    }

    init {
        loadRelatedVideos()
    }

    override suspend fun loadPage(page: Int, pageSize: Int) = relatedVideosUseCase.filterAndFetch(
        tags = tags,
        videoId = currentVideoId(),
        page = page,
        pageSize = pageSize,
    )

    /**
     * Restarts at page 0 with refreshPageSize(). Unlike the playlist and collection refreshes,
     * refreshState is not forwarded here.
     */
    override suspend fun refresh(refreshState: RefreshState) = relatedVideosUseCase.filterAndFetch(
        tags = tags,
        videoId = currentVideoId(),
        page = 0,
        pageSize = refreshPageSize(),
    )

}
