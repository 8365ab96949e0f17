/*
 * Backs the landscape player for one on-demand video, chosen by an id read from SavedStateHandle.
 * It shares the base view model with the live variant. The difference is that loadVideo and
 * loadVideoUrl both invoke the on-demand use case with that id. URL changes for the live option go
 * through the same use case as on the live screen.
 */
package com.fennovex.officialmotogp.video_player.screen

import androidx.lifecycle.SavedStateHandle
import com.fennovex.officialmotogp.common.extension.savedStateValue
import com.fennovex.officialmotogp.common_domain.extension.orDefaultZeroLong
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.in_app_review.utils.PlayerLogger
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_player.analytics.PlayerTracker
import com.fennovex.officialmotogp.video_player_domain.usecase.OnDemandVideoToPlayUseCase
import com.fennovex.officialmotogp.video_player_domain.usecase.UrlWhenLiveOptionChangeUseCase

class OnDemandLandscapeVideoPlayerViewModel(
    private val getOnDemandVideoToPlayOnFennovexUseCase: OnDemandVideoToPlayUseCase,
    private val getUrlWhenLiveOptionChangeUseCase: UrlWhenLiveOptionChangeUseCase,
    playerTracker: PlayerTracker,
    playerLogger: PlayerLogger,
    logoutUseCase: LogoutUseCase,
    userUseCase: UserUseCase,
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
) :
    BaseVideoPlayerViewModel(
        playerTracker = playerTracker,
        playerLogger = playerLogger,
        logoutUseCase = logoutUseCase,
        userUseCase = userUseCase,
        dispatcherProvider = dispatcherProvider,
    ) {

    /**
     * Read on first access, and a missing "video_player_id" entry falls back to
     * Long.orDefaultZeroLong(). It is declared above init because Kotlin runs initializers in
     * source order, and the lazy delegate must already exist if fetchVideoData reaches videoId
     * during construction.
     */
    private val videoId by lazy {
        savedStateHandle.savedStateValue<Long>("video_player_id") ?: Long.orDefaultZeroLong()
    }

    init {
        fetchVideoData()
    }

    override suspend fun loadVideo() = getOnDemandVideoToPlayOnFennovexUseCase(videoId)

    override suspend fun loadUrlWhenLiveOptionChanges(requestUrl: String) = getUrlWhenLiveOptionChangeUseCase(requestUrl)

    /**
     * Makes the same call with the same id as loadVideo.
     */
    override suspend fun loadVideoUrl() = getOnDemandVideoToPlayOnFennovexUseCase(videoId)

    override fun createInitialState() = LandscapeVideoPlayerScreenState()
}
