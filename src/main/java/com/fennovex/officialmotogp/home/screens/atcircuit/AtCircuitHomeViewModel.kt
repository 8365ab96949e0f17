package com.fennovex.officialmotogp.home.screens.atcircuit

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.analytics.AnalyticsEvents
import com.fennovex.officialmotogp.analytics.AnalyticsTracker
import com.fennovex.officialmotogp.analytics.EventDetailsScreen
import com.fennovex.officialmotogp.cms_domain.usecase.CmsUseCase
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.common_domain.dataOrNull
import com.fennovex.officialmotogp.common_domain.getOrNull
import com.fennovex.officialmotogp.common_domain.provider.DispatcherProvider
import com.fennovex.officialmotogp.common_domain.usecase.AtCircuitModeUseCase
import com.fennovex.officialmotogp.home_domain.entity.HomeEvent
import com.fennovex.officialmotogp.home_domain.entity.LiveStatus
import com.fennovex.officialmotogp.in_app_review_domain.usecase.InAppReviewUseCase
import com.fennovex.officialmotogp.nam.base.BaseViewModel
import com.fennovex.officialmotogp.race_centre.entity.WelroLixData
import com.fennovex.officialmotogp.sports_domain.usecase.EventDetailsUseCase
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_player_domain.usecase.LiveVideoPlayerUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

class AtCircuitHomeViewModel(
  private val dispatcherProvider: DispatcherProvider,
  private val getNamUseCase: CmsUseCase,
  private val userUseCase: UserUseCase,
  private val analyticsProvider: AnalyticsTracker,
  private val liveVideoPlayerUseCase: LiveVideoPlayerUseCase,
  private val atCircuitModeUseCase: AtCircuitModeUseCase,
  private val getEventDetailsUseCase: EventDetailsUseCase,
  private val inAppReviewPreferencesUseCase: InAppReviewUseCase,
  private val logoutUseCase: LogoutUseCase,
  private val refreshTokenUseCase: RefreshTokenUseCase,
  widgetProvider: Map<WidgetType, WidgetProvider>,
) : BaseViewModel<
  AtCircuitHomeState,
  AtCircuitHomeEffect,
  AtCircuitHomeAction,
  AtCircuitHomeList,
  WidgetEvents,
  >(widgetProvider, dispatcherProvider) {

  private var pollingJob: Job? = null

  private var currentUserJob: Job? = null

  override suspend fun processAction(action: AtCircuitHomeAction) = handleAction(action)

  override fun createInitialState(): AtCircuitHomeState = AtCircuitHomeState()

  init {
    observeRefresh()
    observeCurrentUser()
  }

  private fun observeRefresh() {
    refreshTriggers()
      .onEach { (widgetsOnly, _) ->
        if (!widgetsOnly) {
          setScreenState { currentState.copy(isLoading = true, error = null) }
        }
      }
      .mapLatest { (widgetsOnly, forceRefresh) ->
        if (!atCircuitModeUseCase.isActive()) {
          emitEffect { AtCircuitHomeEffect.Hidden }
          return@mapLatest
        }
        if (widgetsOnly) {
          loadAtCircuit(forceRefresh)
        } else {
          loadAll(forceRefresh)
        }
      }
      .flowOn(dispatcherProvider.io())
      .launchIn(viewModelScope)
  }

  /**
   * The user, video and page loads run at the same time. coroutineScope returns only after all
   * three finish, and if one throws, the others are cancelled.
   */
  private suspend fun loadAll(force: Boolean) = coroutineScope {
    joinAll(
      launch {
        val user = userUseCase.getUser()
        setScreenState { currentState.copy(user = user) }
      },
      launch {
        val result = liveVideoPlayerUseCase.getVideoState(true)
        // On failure the previous video state is kept.
        if (result is Result.Success) {
          setScreenState { currentState.copy(videoState = result.dataOrNull()) }
        }
      },
      launch {
        getNamUseCase
          .getPage("at_circuit")
          .let { result -> applyAtCircuitResult(result, force) }
      },
    )
  }

  private suspend fun loadAtCircuit(force: Boolean) {
    // Errors are ignored here, so a failed widgets-only refresh keeps the widgets already shown.
    // Only loadAll reports page errors.
    when (val result = getNamUseCase.getPage("at_circuit")) {
      is Result.Error -> Unit
      is Result.Success -> updateWidgets(result.data, force)
    }
  }

  private fun startPolling(initialDelay: Long = INITIAL_POLL_TIME) {
    // Cancelling first keeps a single poll loop when Poll arrives more than once.
    pollingJob?.cancel()
    reloadWidgets()
    viewModelScope.launch(dispatcherProvider.io()) {
      if (inAppReviewPreferencesUseCase.shouldShowReview()) {
        emitEffect { AtCircuitHomeEffect.Polled }
      }
    }
    // Refreshes the widgets every POLL_TIME while the screen is neither loading nor in error
    pollingJob =
      flow {
          // With the default INITIAL_POLL_TIME of 0, the first refresh runs at once. After that it
          // runs every 15000 ms.
          delay(initialDelay)
          // Ends only when pollingJob is cancelled or viewModelScope is cleared.
          while (true) {
            if (!currentState.isLoading && currentState.error == null) {
              refreshWidgets(true, true)
            }
            emit(Unit)
            delay(POLL_TIME)
          }
        }
        .flowOn(dispatcherProvider.io())
        .launchIn(viewModelScope)
    observeCurrentUser()
  }

  suspend fun handleAction(action: AtCircuitHomeAction) {
    when (action) {
      is AtCircuitHomeAction.LiveStatusChanged -> {
        val event = action.event
        // LiveStatus is emitted for every event before the branch below.
        emitEffect { AtCircuitHomeEffect.LiveStatus(event.liveStatus.value) }
        when {
          event.liveStatus.value == LiveStatus.LIVE &&
            !event.isRestricted &&
            event.hasVideo -> updatePlaybackState()
          event.liveStatus.value == LiveStatus.LIVE &&
            !event.isRestricted &&
            !event.hasVideo -> emitEffect { AtCircuitHomeEffect.EventDetails(event.detailsId) }
          event.liveStatus.value == LiveStatus.LIVE &&
            event.isRestricted -> resolveEvent(event)
          else ->
            emitEffect {
              AtCircuitHomeEffect.EventLive(event.liveUrl)
            }
        }
      }

      AtCircuitHomeAction.Poll -> startPolling()
      AtCircuitHomeAction.Reload -> reloadAll()
      is AtCircuitHomeAction.ErrorReceived ->
        emitEffect {
          AtCircuitHomeEffect.ShowError(action.error)
        }
      is AtCircuitHomeAction.BannerShown ->
        emitEffect {
          AtCircuitHomeEffect.ShowBanner(action.value)
        }
      is AtCircuitHomeAction.PlayRequested ->
        emitEffect {
          AtCircuitHomeEffect.OpenPlayer(
            video = action.details.video,
            type = action.details.type,
            enableDrm = action.details.enableDrm,
          )
        }
      is AtCircuitHomeAction.Tracked ->
        emitEffect {
          // The click is tracked before the OpenEvent effect is returned.
          analyticsProvider.track(AnalyticsEvents.ItemClick(action.id, action.index))
          AtCircuitHomeEffect.OpenEvent(action.index)
        }
      AtCircuitHomeAction.Close -> emitEffect { AtCircuitHomeEffect.Dismissed }
      is AtCircuitHomeAction.Watch ->
        emitEffect {
          AtCircuitHomeEffect.OpenVideo(action.id, action.mode)
        }
      AtCircuitHomeAction.ExitAtCircuit -> {
        // Cleared before Hidden is emitted, so later refresh triggers also hide the screen.
        atCircuitModeUseCase.setActive(false)
        emitEffect { AtCircuitHomeEffect.Hidden }
      }

      is AtCircuitHomeAction.EventSelected -> {
        val eventResult =
          getEventDetailsUseCase
            .getEventDetails(
              action.eventId,
              false,
              false,
            )
        val timingResult =
          when (eventResult) {
            is Result.Success -> {
              val raceEvent = eventResult.data
              Result.Success(
                WelroLixData(
                  raceEvent.circuit?.latitude ?: 0.0F,
                  raceEvent.circuit?.longitude ?: 0.0F,
                  raceEvent.circuit?.timeOffset ?: 0L,
                  raceEvent.sessions,
                  raceEvent.name,
                  raceEvent.countryCode,
                ),
              )
            }
            is Result.Error -> Result.Error(eventResult.error)
          }
        val eventWidget = timingResult.getOrNull()
        // On error nothing is tracked and no effect is emitted.
        if (eventWidget != null) {
          analyticsProvider.trackScreen(EventDetailsScreen)
          emitEffect { AtCircuitHomeEffect.Details(action.eventId, eventWidget) }
        }
      }
      else -> Unit
    }
  }

  private suspend fun updatePlaybackState() {
    // A missing video state or user counts as false for every flag.
    val live = currentState.videoState?.details?.isLive ?: false
    val replay = currentState.videoState?.details?.hasReplay ?: false
    val subscribed = currentState.user?.hasSubscription ?: false
    val verified = currentState.user?.isVerified ?: false
    // When the token needs a refresh, the user is logged out and SessionExpired follows, whatever
    // the flags say.
    if (refreshTokenUseCase.needsRefresh()) {
      logoutThen(AtCircuitHomeEffect.SessionExpired)
    } else {
      emitEffect {
        // For example, live with no subscription gives SessionExpired, while replay with a
        // verified user gives Playable.
        if ((live && !subscribed) ||
          (replay && !verified)
        ) {
          AtCircuitHomeEffect.SessionExpired
        } else {
          AtCircuitHomeEffect.Playable
        }
      }
    }
  }

  private suspend fun resolveEvent(event: HomeEvent) {
    if (refreshTokenUseCase.needsRefresh()) {
      logoutThen(AtCircuitHomeEffect.EventReplay(event.replayId, event.replayTitle))
    } else {
      emitEffect {
        // A null user is treated like a non-premium user.
        when (currentState.user?.isPremium) {
          true ->
            AtCircuitHomeEffect.SubscriptionRequired(
              event.replayId,
              event.replayTitle,
            )
          false,
          null -> AtCircuitHomeEffect.EventReplay(event.replayId, event.replayTitle)
        }
      }
    }
  }

  private fun cancelUserObserver() {
    currentUserJob?.cancel()
    currentUserJob = null
  }

  private fun reloadAll() {
    cancelUserObserver()
    reloadWidgets()
  }

  private fun observeCurrentUser() {
    // Cancelling first keeps a single collector, because startPolling calls this again.
    currentUserJob?.cancel()
    currentUserJob =
      userUseCase
        .userFlow()
        .flowOn(dispatcherProvider.io())
        .onEach { current ->
          setScreenState { currentState.copy(user = current) }
          // A pending sync is cleared and saved once, then reported as a user change
          if (current is User.Registered && current.pendingSync) {
            // Saved with the flag off, so if the saved user is emitted again it does not repeat
            // the sync.
            current.pendingSync = false
            userUseCase.saveUser(current)
            emitEffect { AtCircuitHomeEffect.UserChanged }
          }
        }
        .launchIn(viewModelScope)
  }

  private fun showError(error: ErrorType) {
    // When widgets are already on screen, they stay visible and the error is not set.
    if (currentState.widgets.isEmpty()) {
      setScreenState { currentState.copy(isLoading = false, error = error) }
    }
  }

  private suspend fun applyAtCircuitResult(result: Result<List<Widget>>, forceRefresh: Boolean) {
    when (result) {
      is Result.Error -> showError(result.error)
      is Result.Success -> {
        val widgetList = transformWidgets(result.data)
        // The widget list is published and loading cleared before their content loads.
        setScreenState { currentState.copy(isLoading = false, widgets = widgetList) }
        loadWidgetContent(result.data, forceRefresh)
      }
    }
  }

  /**
   * The effect is emitted only after logout has completed.
   */
  fun logoutThen(effect: AtCircuitHomeEffect): Job = flow {
      logoutUseCase.logout()
      emit(Unit)
    }
    .flowOn(dispatcherProvider.io())
    .onEach { emitEffect { effect } }
    .launchIn(viewModelScope)

  override fun widgets() = currentState.widgets

  override fun copyWithWidgets(newWidgetList: List<AtCircuitHomeList>, allWidgetLoadingError: ErrorType?) =
    currentState.copy(error = allWidgetLoadingError, widgets = newWidgetList)

  private companion object {
    private const val INITIAL_POLL_TIME = 0L
    private const val POLL_TIME = 15 * 1000L
  }
}
