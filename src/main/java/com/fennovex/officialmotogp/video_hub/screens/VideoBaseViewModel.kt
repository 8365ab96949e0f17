package com.fennovex.officialmotogp.video_hub.screens

import androidx.lifecycle.viewModelScope
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.cms_domain.usecase.CmsUseCase
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.nam.base.BaseViewModel
import com.fennovex.officialmotogp.nam.base.RefreshState
import com.fennovex.officialmotogp.nam.base.WidgetViewModel
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_common_domain.usecase.PersonalisedVideoAnalyticsUseCase
import com.fennovex.officialmotogp.video_common_domain.usecase.SetVideoPassUseCase
import com.fennovex.officialmotogp.video_player_domain.usecase.LiveVideoPlayerUseCase
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * A content tab of the video hub (the video pass and all videos): the CMS's widgets of the tab's
 * screen ([getScreenName]), the user, and the live stream, which a click plays when the user may
 * watch it.
 */
abstract class VideoBaseViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val getNamUseCase: CmsUseCase,
    private val setVideoPassUseCase: SetVideoPassUseCase,
    private val userUseCase: UserUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val liveVideoPlayerUseCase: LiveVideoPlayerUseCase,
    @Suppress("unused") private val personalisedVideoAnalyticsUseCase: PersonalisedVideoAnalyticsUseCase,
    widgetProvider: WidgetProvider,
) : BaseViewModel<VideoHubAction, VideoHubScreenState, VideoHubEffect>(widgetProvider, dispatcherProvider) {
    private var loadJob: Job? = null

    /** The CMS screen whose widgets the tab shows. */
    abstract fun getScreenName(): String

    abstract fun isVideoPass(): Boolean

    override fun createInitialState(): VideoHubScreenState = VideoHubScreenState(isVideoPass = isVideoPass())

    override fun getWidgetList(): List<Provider<WidgetViewModel<*>>> = currentState.widgets

    override fun createWidgetState(
        newWidgetList: List<Provider<WidgetViewModel<*>>>,
        allWidgetLoadingError: ErrorType?,
    ): VideoHubScreenState = currentState.copy(error = allWidgetLoadingError, widgets = newWidgetList)

    /** Loads the tab now and on each refresh; a new call replaces the loads of an earlier one. */
    protected fun loadContent() {
        loadJob?.cancel()
        loadJob = refreshStates()
            .onEach { if (!it.isRefresh) setScreenState { copy(isLoading = true, error = null) } }
            .map { load(it) }
            .flowOn(dispatcherProvider.io())
            .launchIn(viewModelScope)
    }

    private suspend fun load(refresh: RefreshState) = coroutineScope {
        launch {
            val user = userUseCase.getUser()
            setScreenState { copy(user = user) }
        }
        launch {
            val result = liveVideoPlayerUseCase.getLiveVideo(forceFresh = true)
            if (result is Result.Success) setScreenState { copy(liveVideo = result.data) }
        }
        launch {
            when (val result = getNamUseCase.getScreenWidgets(getScreenName())) {
                // No stale widgets stay beside the error.
                is Result.Failure -> setScreenState { copy(isLoading = false, error = result.error, widgets = emptyList()) }
                is Result.Success -> if (refresh.isRefresh) {
                    refreshWidgets(result.data, refresh.isSwipe)
                } else {
                    setScreenState { copy(isLoading = false, error = null, widgets = createWidgets(result.data)) }
                    loadWidgets(result.data, refresh.isSwipe)
                }
            }
        }
    }

    override suspend fun handleAction(action: VideoHubAction) {
        when (action) {
            // A pull to refresh keeps the widgets on screen; a retry after an error loads the tab anew.
            VideoHubAction.Refresh -> requestRefresh(isSwipe = true, refresh = true)
            VideoHubAction.Retry -> requestRefresh()
            VideoHubAction.LiveVideoClicked -> playLiveVideo()
            is VideoHubAction.VideoClicked -> emitEffect { VideoHubEffect.OpenVideo(action.videoId) }
            is VideoHubAction.VideoPassSelected -> setVideoPassUseCase.execute(action.selected)
            is VideoHubAction.ViewAllClicked -> emitEffect { VideoHubEffect.OpenListing(action.title, action.type, action.numberOfDetails) }
        }
    }

    /**
     * An ended session signs out and asks for the login; a stream for registered users asks a
     * signed-out user to log in, a subscribers' stream shows a user without a video pass the paywall.
     */
    private suspend fun playLiveVideo() {
        val video = currentState.liveVideo ?: return
        val user = currentState.user
        val effect = when {
            refreshTokenUseCase.isSessionInvalid() -> {
                logoutUseCase.logout()
                setScreenState { copy(user = null) }
                VideoHubEffect.NavigateToLogin
            }
            video.details.requiresRegistration && user?.isLogged() != true -> VideoHubEffect.NavigateToLogin
            video.details.requiresSubscription && user?.hasVideoPass() != true -> VideoHubEffect.ShowPaywall
            else -> VideoHubEffect.PlayLiveVideo(video)
        }
        emitEffect { effect }
    }

    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
        cancelWidgetJobs()
    }
}
