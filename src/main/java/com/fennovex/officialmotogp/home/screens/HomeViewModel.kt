/*
 * HomeViewModel drives the home screen. On creation it watches refresh requests and the signed-in
 * user. A non-refresh request shows loading and then fetches the user, the live video state and
 * the "home" CMS widgets in parallel, unless at-circuit mode is on, which redirects instead. After
 * a successful widget load, a polling loop re-requests a silent refresh every 15 seconds while the
 * screen is idle and error-free. handleAction turns user actions into one-shot effects, and taps
 * on live events pass session, login and subscription checks before playing video, showing a
 * paywall or opening login.
 */
package com.fennovex.officialmotogp.home.screens

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.analytics.AnalyticsEvents
import com.fennovex.officialmotogp.analytics.AnalyticsTracker
import com.fennovex.officialmotogp.cms_domain.usecase.CmsUseCase
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.common_domain.dataOrNull
import app.network2.DispatcherProvider
import com.lokalise.sdk.LokaliseResources
import com.fennovex.officialmotogp.common_domain.usecase.AtCircuitModeUseCase
import com.fennovex.officialmotogp.home.R
import com.fennovex.officialmotogp.home_domain.entity.HomeEvent
import com.fennovex.officialmotogp.home_domain.entity.LiveStatus
import com.fennovex.officialmotogp.in_app_review_domain.usecase.InAppReviewUseCase
import com.fennovex.officialmotogp.nam.base.BaseViewModel
import com.fennovex.officialmotogp.nam.base.WidgetUIModel
import com.fennovex.officialmotogp.nam.base.WidgetViewModel
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_player_domain.usecase.LiveVideoPlayerUseCase
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class HomeViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val getNamUseCase: CmsUseCase,
    private val userUseCase: UserUseCase,
    private val resourceProvider: LokaliseResources,
    private val analyticsProvider: AnalyticsTracker,
    private val inAppReviewPreferencesUseCase: InAppReviewUseCase,
    private val liveVideoPlayerUseCase: LiveVideoPlayerUseCase,
    private val atCircuitModeUseCase: AtCircuitModeUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    widgetProvider: Map<String, @JvmSuppressWildcards() Provider<@JvmSuppressWildcards() WidgetViewModel<*>>>,
) : BaseViewModel<HomeAction, HomeScreenState, HomeEffect>(widgetProvider, dispatcherProvider) {
    /**
     * Holds the running polling flow; startPolling replaces it and stopPolling cancels and clears
     * it.
     */
    private var pollingJob: Job? = null
    /**
     * Holds the user collector. observeUser cancels any previous one, so only one collector runs
     * even though both init and every startPolling call it.
     */
    private var userJob: Job? = null

    companion object {
        /**
         * Used both as the gap between ticks and as the initial delay when polling restarts after
         * a successful load, so the first silent refresh comes 15 s after that load.
         */
        private const val pollingIntervalMillis = 15_000L
    }

    init {
        observeRefreshState()
        observeUser()
    }

    private fun observeUser() {
        userJob?.cancel()
        userJob =
            userUseCase.observeUser().flowOn(dispatcherProvider.io()).onEach { user ->
                setScreenState {
                    currentState.copy(
                        user = user,
                    )
                }
                // The flag is cleared and saved before the effect is emitted, so a later emission
                // of this saved user carries showWelcome false and does not show the welcome
                // again.
                if (user is User.Logged && user.showWelcome) {
                    user.showWelcome = false
                    userUseCase.saveUser(user)
                    emitEffect { HomeEffect.ShowWelcome }
                }
            }.launchIn(viewModelScope)
    }

    private fun observeRefreshState() {
        // Only non-refresh requests switch to loading and clear the error; silent refresh requests
        // leave the current content and state untouched.
        refreshStates().onEach { refreshState ->
                if (refreshState.isRefresh.not()) {
                    setScreenState {
                        currentState.copy(
                            loading = true,
                            error = null,
                        )
                    }
                }
            }.map { refreshState ->
                if (atCircuitModeUseCase.isAtCircuitMode()) {
                    // onEach may just have set loading to true, so it is reset here; otherwise the
                    // spinner would stay while nothing is fetched.
                    setScreenState { currentState.copy(loading = false) }
                    emitEffect { HomeEffect.OpenAtCircuitMode }
                } else {
                    // Example: a request with isRefresh true and isSwipe true goes to
                    // loadCms(true), while isRefresh false and isSwipe true goes to loadAll(true).
                    if (refreshState.isRefresh) {
                        loadCms(forceRefresh = refreshState.isSwipe)
                    } else {
                        loadAll(refreshState = refreshState.isSwipe)
                    }
                }
            }.flowOn(dispatcherProvider.io()).launchIn(viewModelScope)
    }

    /**
     * Also cancels the user collector and widget jobs, so user updates stop until startPolling
     * calls observeUser again. showError and onCleared call this as well.
     */
    private fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null

        cancelUserJob()
        cancelWidgetJobs()
    }

    private fun cancelUserJob() {
        userJob?.cancel()
        userJob = null
    }

    override fun getWidgetList(): List<Provider<WidgetViewModel<*>>> = currentState.widgets

    override fun createInitialState(): HomeScreenState = HomeScreenState()

    override fun onCleared() {
        super.onCleared()
        stopPolling()
    }

    override suspend fun handleAction(action: HomeAction) {
        when (action) {
            // Refresh and Retry are handled the same way, through requestRefresh with its default
            // arguments.
            HomeAction.Refresh, HomeAction.Retry -> requestRefresh()

            is HomeAction.BannerClicked -> {
                emitEffect {
                    HomeEffect.OpenLink(action.banner.link, action.banner.title, action.banner.type)
                }
            }

            is HomeAction.AtCircuitModeClicked -> {
                atCircuitModeUseCase.setAtCircuitMode(enabled = true)
                emitEffect { HomeEffect.OpenAtCircuitMode }
            }

            is HomeAction.ProductClicked -> {
                analyticsProvider.track(AnalyticsEvents.ProductClick)
                emitEffect { HomeEffect.OpenProduct(action.product) }
            }

            is HomeAction.NewsClicked -> {
                emitEffect { HomeEffect.OpenNews(action.news) }
            }

            is HomeAction.VideoClicked -> {
                emitEffect { HomeEffect.OpenVideo(action.video) }
            }

            is HomeAction.ShareClicked -> {
                emitEffect {
                    HomeEffect.Share(resourceProvider.getString(R.string.share_title), action.content)
                }
            }

            is HomeAction.PromotionClicked -> {
                emitEffect {
                    HomeEffect.OpenLink(
                        action.promotion.link,
                        action.promotion.title,
                        action.promotion.type,
                    )
                }
            }

            is HomeAction.EventClicked -> {
                // The tracking effect goes out first for every event tap, whichever branch
                // follows.
                emitEffect { HomeEffect.TrackEventClick(action.event.liveStatus.value) }
                val homeEvent = action.event
                // LIVE with no login and with video checks the paywall or plays; LIVE with no
                // login and no video opens the info URL; LIVE needing login goes through the
                // session and login checks whether or not it has video; any status other than LIVE
                // opens the event URL.
                when {
                    homeEvent.liveStatus.value == LiveStatus.LIVE &&
                        !homeEvent.requiresLogin &&
                        homeEvent.hasVideo -> {
                        updateButtonState()
                    }

                    homeEvent.liveStatus.value == LiveStatus.LIVE &&
                        !homeEvent.requiresLogin &&
                        !homeEvent.hasVideo -> {
                        emitEffect { HomeEffect.OpenEventInfo(homeEvent.infoUrl) }
                    }

                    homeEvent.liveStatus.value == LiveStatus.LIVE &&
                        homeEvent.requiresLogin -> {
                        handleHomeEvent(homeEvent)
                    }

                    else -> {
                        emitEffect { HomeEffect.OpenEvent(homeEvent.url) }
                    }
                }
            }

            HomeAction.StartPolling -> {
                startPolling()
            }

            is HomeAction.WebLinkClicked -> {
                emitEffect {
                    HomeEffect.OpenWebLink(action.url, action.title)
                }
            }

            HomeAction.StopPolling -> {
                stopPolling()
            }

            HomeAction.ProfileClicked -> {
                emitEffect { HomeEffect.OpenProfile }
            }

            is HomeAction.ViewAllClicked -> {
                emitEffect { HomeEffect.OpenNewsListing(action.title, action.numDetailItems, action.playlistId) }
            }
        }
    }

    private suspend fun loadCms(forceRefresh: Boolean) {
        // Failure is ignored, so a failed silent refresh keeps the current widgets and state. On
        // success forceRefresh is passed on as the swipe flag.
        val result = getNamUseCase.getScreenWidgets("home")
        if (result is Result.Success) {
            refreshWidgets(widgetDetailsList = result.data, isSwipeRefresh = forceRefresh)
        }
    }

    private suspend fun loadAll(refreshState: Boolean) {
        // The three loads run at the same time and each writes only its own state field. Inside
        // coroutineScope, an exception in one child cancels the others and is rethrown to the
        // caller.
        coroutineScope {
            val user =
                launch {
                    val user = userUseCase.getUser()
                    setScreenState { currentState.copy(user = user) }
                }
            val liveVideoStatus =
                launch {
                    // On failure videoState keeps its previous value.
                    val result = liveVideoPlayerUseCase.getLiveVideo(forceFresh = true)
                    if (result is Result.Success) {
                        setScreenState {
                            currentState.copy(videoState = result.dataOrNull())
                        }
                    }
                }
            val cmsWidgets =
                launch {
                    getNamUseCase.getScreenWidgets("home").let {
                        // handleWidgetsResult is the only step here that clears loading or sets an
                        // error, so the spinner lasts until the widgets answer.
                        handleWidgetsResult(
                            result = it,
                            forceRefresh = refreshState,
                        )
                    }
                }
            joinAll(user, liveVideoStatus, cmsWidgets)
        }
    }

    /**
     * The returned Job is not awaited, so the effect reaches the screen asynchronously, only after
     * logout has finished on the io dispatcher.
     */
    private fun logoutThen(effect: HomeEffect): Job = flow<Unit> {
            logoutUseCase.logout()
            emit(Unit)
        }.flowOn(dispatcherProvider.io()).onEach {
                emitEffect { effect }
            }.launchIn(viewModelScope)

    /**
     * Calling it again cancels the previous loop and widget jobs first, so two loops never run at
     * once. HomeAction.StartPolling uses the default delay of 0, so the first tick fires at once.
     */
    fun startPolling(initialDelay: Long = 0L) {
        pollingJob?.cancel()
        cancelWidgetJobs()
        // The in-app review check runs in its own coroutine, so a slow preference read does not
        // hold back the polling loop.
        viewModelScope.launch(dispatcherProvider.io()) {
            if (inAppReviewPreferencesUseCase.shouldShowReview()) {
                emitEffect { HomeEffect.ShowInAppReview }
            }
        }
        pollingJob =
            flow {
                delay(initialDelay)
                // Silent refresh on every tick unless a load is running or the screen shows an error
                while (true) {
                    if (!currentState.loading && currentState.error == null) {
                        requestRefresh(isSwipe = true, refresh = true)
                    }
                    emit(Unit)
                    delay(pollingIntervalMillis)
                }
            }.flowOn(dispatcherProvider.io()).launchIn(viewModelScope)
        // Restarts the user collector, because stopPolling cancels it.
        observeUser()
    }

    private suspend fun handleHomeEvent(event: HomeEvent) {
        // With an invalid session the user is logged out first, and the login screen then gets the
        // event's route and eventId.
        if (refreshTokenUseCase.isSessionInvalid()) {
            logoutThen(
                HomeEffect.NavigateToLogin(
                    route = event.route,
                    eventId = event.eventId,
                ),
            )
        } else {
            // A null user gives null here and is treated the same as not logged in.
            when (currentState.user?.isLogged()) {
                true -> {
                    emitEffect { HomeEffect.OpenLiveEvent(event.route, event.eventId) }
                }

                false, null -> {
                    emitEffect {
                        HomeEffect.NavigateToLogin(
                            route = event.route,
                            eventId = event.eventId,
                        )
                    }
                }
            }
        }
    }

    private suspend fun updateButtonState() {
        // Only the two flags are read. A null videoState or null details makes both false, so the
        // result is PlayLiveVideo.
        val isEnablePremiumCompetition = currentState.videoState?.details?.requiresSubscription == true
        val isUserPremium =
            currentState.videoState
                ?.details
                ?.requiresRegistration == true
        val isUserSubscribed = currentState.user?.hasVideoPass() == true
        val isUserVerified = currentState.user?.isLogged() == true
        // An invalid session always ends in logout followed by the paywall, whatever the flags
        // say.
        if (refreshTokenUseCase.isSessionInvalid()) {
            logoutThen(HomeEffect.ShowPaywall)
        } else {
            val effect =
                if ((isEnablePremiumCompetition && !isUserSubscribed) || (isUserPremium && !isUserVerified)) {
                    HomeEffect.ShowPaywall
                } else {
                    HomeEffect.PlayLiveVideo
                }
            emitEffect { effect }
        }
    }

    /**
     * Sets error to the error for the whole widget load, so a null value clears a previous error,
     * and swaps in the new widget list.
     */
    override fun createWidgetState(
        newWidgetList: List<Provider<WidgetViewModel<*>>>,
        allWidgetLoadingError: ErrorType?,
    ): HomeScreenState = currentState.copy(
        error = allWidgetLoadingError,
        widgets = newWidgetList,
    )

    /**
     * With no widgets shown, polling stops and the error is displayed; that error also blocks
     * later ticks. With widgets already shown, the error is dropped and only loading is cleared,
     * so the existing content stays.
     */
    private fun showError(ignoreError: ErrorType?) {
        if (currentState.widgets.isEmpty()) {
            stopPolling()
            setScreenState {
                currentState.copy(
                    loading = false,
                    error = ignoreError,
                )
            }
        } else {
            setScreenState { currentState.copy(loading = false) }
        }
    }

    /**
     * Success builds the widget list, shows it and clears loading, loads each widget's data and
     * then restarts polling. Every successful full load therefore resets the 15 s cycle.
     */
    private suspend fun handleWidgetsResult(result: Result<List<WidgetUIModel>>, forceRefresh: Boolean) {
        when (result) {
            is Result.Failure -> {
                showError(result.error)
            }

            is Result.Success<List<WidgetUIModel>> -> {
                val widgetList =
                    createWidgets(widgetDetailsList = result.data)
                setScreenState {
                    currentState.copy(
                        loading = false,
                        widgets = widgetList,
                    )
                }
                loadWidgets(widgetDetailsList = result.data, isSilentAdapterUpdate = forceRefresh)
                // The initial delay equals the interval because the data was just loaded, so an
                // immediate tick would fetch it twice.
                startPolling(pollingIntervalMillis)
            }
        }
    }
}
