/*
 * Supplies related videos from one collection to the paging logic in BaseRelatedVideosViewModel.
 * The collection id is taken from SavedStateHandle, and the first load starts from init.
 */
package com.fennovex.officialmotogp.video_player.screen

import androidx.lifecycle.SavedStateHandle
import app.mvi.RefreshState
import com.fennovex.officialmotogp.common.extension.savedStateValue
import com.fennovex.officialmotogp.common_domain.extension.orDefaultZeroLong
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.video_player_domain.usecase.CollectionVideoUseCase

internal class RelatedVideosByCollectionViewModel(
    private val collectionVideoUseCase: CollectionVideoUseCase,
    dispatcherProvider: DispatcherProvider,
    savedStateHandle: SavedStateHandle,
) : BaseRelatedVideosViewModel(dispatcherProvider, savedStateHandle) {
    /**
     * Lazy, so it is read on first use. A missing "video_player_collection" entry falls back to
     * Long.orDefaultZeroLong().
     */
    private val collectionId by lazy {
        savedStateHandle.savedStateValue<Long>("video_player_collection") ?: Long.orDefaultZeroLong()
    }

    init {
        loadRelatedVideos()
    }

    override suspend fun loadPage(page: Int, pageSize: Int) =
        collectionVideoUseCase(collectionId = collectionId, page = page, pageSize = pageSize)

    /**
     * Reloads from page 0 using the base's refreshPageSize(), and forwards forceRefresh as
     * distinct.
     */
    override suspend fun refresh(refreshState: RefreshState) = collectionVideoUseCase(
        collectionId = collectionId,
        page = 0,
        pageSize = refreshPageSize(),
        distinct = refreshState.forceRefresh,
    )
}
