/*
 * Supplies personalised related videos to BaseRelatedVideosViewModel, keyed only by an application
 * source string taken from SavedStateHandle. Loading starts from init.
 */
package com.fennovex.officialmotogp.video_player.screen

import androidx.lifecycle.SavedStateHandle
import app.mvi.RefreshState
import com.fennovex.officialmotogp.common.extension.savedStateValue
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.video_player_domain.usecase.PersonalisedRelatedVideosUseCase

internal class RelatedVideosByPersonaliseViewModel(
    private val playerPersonalisedRelatedVideosUseCase: PersonalisedRelatedVideosUseCase,
    dispatcherProvider: DispatcherProvider,
    savedStateHandle: SavedStateHandle,
) : BaseRelatedVideosViewModel(
    dispatcherProvider = dispatcherProvider,
    savedStateHandle = savedStateHandle,
) {

    private val applicationSource by lazy {
        // A missing entry falls back to an empty string.
        savedStateHandle.savedStateValue<String>("video_player_personalised_application_source") ?: ""
    }

    init {
        loadRelatedVideos()
    }

    /**
     * page and pageSize are not passed on. As a result, every page request and every refresh below
     * make the same call with applicationSource.
     */
    override suspend fun loadPage(page: Int, pageSize: Int) = playerPersonalisedRelatedVideosUseCase(applicationSource)

    override suspend fun refresh(refreshState: RefreshState) = playerPersonalisedRelatedVideosUseCase(applicationSource)
}
