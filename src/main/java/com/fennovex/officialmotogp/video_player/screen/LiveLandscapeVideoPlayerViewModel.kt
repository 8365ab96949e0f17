/*
 * Backs the landscape player for a live stream. It hands its fixed collaborators to
 * BaseVideoPlayerViewModel and supplies the suspend loaders the base calls, all backed by two use
 * cases. Loading is started from init, and the screen state begins as a fresh
 * LandscapeVideoPlayerScreenState.
 */
package com.fennovex.officialmotogp.video_player.screen

import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.in_app_review.utils.PlayerLogger
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_player.analytics.PlayerTracker
import com.fennovex.officialmotogp.video_player_domain.usecase.LiveVideoToPlayUseCase
import com.fennovex.officialmotogp.video_player_domain.usecase.UrlWhenLiveOptionChangeUseCase

class LiveLandscapeVideoPlayerViewModel(
    private val getLiveVideoToPlayOnFennovexUseCase: LiveVideoToPlayUseCase,
    private val getUrlWhenLiveOptionChangeUseCase: UrlWhenLiveOptionChangeUseCase,
    playerTracker: PlayerTracker,
    playerLogger: PlayerLogger,
    logoutUseCase: LogoutUseCase,
    userUseCase: UserUseCase,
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
     * Runs in the subclass init rather than in the base constructor, so both private use-case
     * fields are already assigned if the overridden loaders are reached during construction.
     */
    init {
        fetchVideoData()
    }

    override suspend fun loadVideo() = getLiveVideoToPlayOnFennovexUseCase()

    override suspend fun loadUrlWhenLiveOptionChanges(requestUrl: String) = getUrlWhenLiveOptionChangeUseCase(requestUrl)

    /**
     * Unlike loadVideo, which invokes the use case directly, this calls its loadUrl member.
     */
    override suspend fun loadVideoUrl() = getLiveVideoToPlayOnFennovexUseCase.loadUrl()

    override fun createInitialState() = LandscapeVideoPlayerScreenState()
}
