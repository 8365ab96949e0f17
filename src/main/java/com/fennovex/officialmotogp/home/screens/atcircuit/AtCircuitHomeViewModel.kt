/*
 * Runs the at-circuit home screen: it loads the user, the live video and the CMS widgets for
 * "at_circuit", keeps the user in sync, polls widget refreshes, and turns UI actions into one-off
 * effects. Refresh requests arrive from refreshStates() as (widgetsOnly, forceRefresh) pairs and
 * are handled one at a time, with a newer request cancelling an unfinished load. All screen data
 * lives in currentState and is replaced through copies in setScreenState. Two Job fields let
 * polling and user observation be restarted without leaving old collectors running.
 */
package com.fennovex.officialmotogp.home.screens.atcircuit

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.analytics.AnalyticsEvents
import com.fennovex.officialmotogp.analytics.AnalyticsTracker
import com.fennovex.officialmotogp.analytics.EventDetailsScreen
import com.fennovex.officialmotogp.nam.base.WidgetUIModel
import com.fennovex.officialmotogp.nam.base.WidgetViewModel
import javax.inject.Provider
import com.fennovex.officialmotogp.cms_domain.usecase.CmsUseCase
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.common_domain.dataOrNull
import app.network2.DispatcherProvider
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
  widgetProvider: Map<String, Provider<WidgetViewModel<*>>>,
) : BaseViewModel<AtCircuitHomeAction, AtCircuitHomeState, AtCircuitHomeEffect>(widgetProvider, dispatcherProvider) {

  /**
   * Holds the running poll loop so startPolling can cancel it before starting a new one; it stays
   * null until the first Poll action.
   */
  private var pollingJob: Job? = null

  /**
   * Holds the user-observing collection; observeCurrentUser replaces it and cancelUserObserver
   * clears it.
   */
  private var currentUserJob: Job? = null

  override fun createInitialState(): AtCircuitHomeState = AtCircuitHomeState()

  init {
    observeRefresh()
    observeCurrentUser()
  }

  private fun observeRefresh() {
    refreshStates()
      .onEach { (widgetsOnly, _) ->
        if (!widgetsOnly) {
          // Only full reloads show the loading state and clear the error; widget-only refreshes
          // leave the current content and error as they are.
          setScreenState { currentState.copy(isLoading = true, error = null) }
        }
      }
      .mapLatest { (widgetsOnly, forceRefresh) ->
        if (!atCircuitModeUseCase.isAtCircuitMode()) {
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
   * The user, live-video and widget loads run in parallel child coroutines, and this function
   * returns only after all three finish. A failed live-video result leaves videoState unchanged.
   */
  private suspend fun loadAll(force: Boolean) = coroutineScope {
    joinAll(
      launch {
        val user = userUseCase.getUser()
        setScreenState { currentState.copy(user = user) }
      },
      launch {
        val result = liveVideoPlayerUseCase.getLiveVideo(true)
        if (result is Result.Success) {
          setScreenState { currentState.copy(videoState = result.dataOrNull()) }
        }
      },
      launch {
        getNamUseCase
          .getScreenWidgets("at_circuit")
          .let { result -> applyAtCircuitResult(result, force) }
      },
    )
  }

  /**
   * Widget-only path: a failure is ignored, so the widgets and error already shown stay on screen.
   */
  private suspend fun loadAtCircuit(force: Boolean) {
    when (val result = getNamUseCase.getScreenWidgets("at_circuit")) {
      is Result.Failure -> Unit
      is Result.Success -> refreshWidgets(result.data, force)
    }
  }

  /**
   * Cancels the previous poll loop and the widget jobs, checks in the background whether to ask
   * for a review, then starts a loop that stops only when its job is cancelled. With the default
   * initialDelay of 0, the first refresh is requested at once and the next ones every 15000 ms.
   */
  private fun startPolling(initialDelay: Long = INITIAL_POLL_TIME) {
    pollingJob?.cancel()
    cancelWidgetJobs()
    viewModelScope.launch(dispatcherProvider.io()) {
      if (inAppReviewPreferencesUseCase.shouldShowReview()) {
        emitEffect { AtCircuitHomeEffect.Polled }
      }
    }
    // Refreshes the widgets every POLL_TIME while the screen is neither loading nor in error
    pollingJob =
      flow {
          delay(initialDelay)
          while (true) {
            // A refresh is skipped on any tick where the screen is loading or showing an error,
            // and the loop then waits for the next tick.
            if (!currentState.isLoading && currentState.error == null) {
              requestRefresh(true, true)
            }
            emit(Unit)
            delay(POLL_TIME)
          }
        }
        .flowOn(dispatcherProvider.io())
        .launchIn(viewModelScope)
    // Polling also restarts the user observer, which cancels the previous one first.
    observeCurrentUser()
  }

  override suspend fun handleAction(action: AtCircuitHomeAction) {
    when (action) {
      is AtCircuitHomeAction.LiveStatusChanged -> {
        val event = action.event
        // The live status is always reported before the branch below picks the follow-up effect.
        emitEffect { AtCircuitHomeEffect.LiveStatus(event.liveStatus.value) }
        when {
          // Branches are checked in order. LIVE with no login and a video goes to the playback
          // check, and LIVE with no login and no video opens the info URL. LIVE requiring login
          // goes through resolveEvent, and any other status opens the event URL.
          event.liveStatus.value == LiveStatus.LIVE &&
            !event.requiresLogin &&
            event.hasVideo -> updatePlaybackState()
          event.liveStatus.value == LiveStatus.LIVE &&
            !event.requiresLogin &&
            !event.hasVideo -> emitEffect { AtCircuitHomeEffect.EventDetails(event.infoUrl) }
          event.liveStatus.value == LiveStatus.LIVE &&
            event.requiresLogin -> resolveEvent(event)
          else ->
            emitEffect {
              AtCircuitHomeEffect.EventLive(event.url)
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
          // The click is tracked inside the effect block, just before the OpenEvent effect is
          // returned.
          analyticsProvider.track(AnalyticsEvents.ItemClick(action.id, action.index))
          AtCircuitHomeEffect.OpenEvent(action.index)
        }
      AtCircuitHomeAction.Close -> emitEffect { AtCircuitHomeEffect.Dismissed }
      is AtCircuitHomeAction.Watch ->
        emitEffect {
          AtCircuitHomeEffect.OpenVideo(action.id, action.mode)
        }
      AtCircuitHomeAction.ExitAtCircuit -> {
        atCircuitModeUseCase.setAtCircuitMode(false)
        emitEffect { AtCircuitHomeEffect.Hidden }
      }

      is AtCircuitHomeAction.EventSelected -> {
        // When the circuit is null, latitude, longitude and radius fall back to 0.0F, 0.0F and 0L,
        // and the year of dateStart becomes a string such as "2024". A failed lookup emits
        // nothing.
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
                  raceEvent.circuit?.radius ?: 0L,
                  raceEvent.isCurrent,
                  raceEvent.dateStart.year.toString(),
                  raceEvent.title,
                ),
              )
            }
            is Result.Failure -> Result.Failure(eventResult.error)
          }
        val eventWidget = timingResult.dataOrNull()
        if (eventWidget != null) {
          // The screen view is tracked only on success, before the Details effect is emitted.
          analyticsProvider.trackScreen(EventDetailsScreen)
          emitEffect { AtCircuitHomeEffect.Details(action.eventId, eventWidget) }
        }
      }
      else -> Unit
    }
  }

  /**
   * Missing video details or a missing user count as false. An invalid session logs out first and
   * then reports SessionExpired. Otherwise, for example with requiresSubscription true and no
   * user, subscribed is false, so SessionExpired is emitted instead of Playable.
   */
  private suspend fun updatePlaybackState() {
    val live = currentState.videoState?.details?.requiresSubscription ?: false
    val replay = currentState.videoState?.details?.requiresRegistration ?: false
    val subscribed = currentState.user?.hasVideoPass() ?: false
    val verified = currentState.user?.isLogged() ?: false
    if (refreshTokenUseCase.isSessionInvalid()) {
      logoutThen(AtCircuitHomeEffect.SessionExpired)
    } else {
      emitEffect {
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

  /**
   * An invalid session logs out and then emits EventReplay. Otherwise a user with a video pass
   * gets SubscriptionRequired, and a user without one, or no user at all, gets EventReplay.
   */
  private suspend fun resolveEvent(event: HomeEvent) {
    if (refreshTokenUseCase.isSessionInvalid()) {
      logoutThen(AtCircuitHomeEffect.EventReplay(event.route, event.eventId))
    } else {
      emitEffect {
        when (currentState.user?.hasVideoPass()) {
          true ->
            AtCircuitHomeEffect.SubscriptionRequired(
              event.route,
              event.eventId,
            )
          false,
          null -> AtCircuitHomeEffect.EventReplay(event.route, event.eventId)
        }
      }
    }
  }

  private fun cancelUserObserver() {
    currentUserJob?.cancel()
    currentUserJob = null
  }

  /**
   * Stops the user observer and widget jobs, restarts the observer, then requests a full refresh,
   * which shows the loading state again.
   */
  private fun reloadAll() {
    cancelUserObserver()
    cancelWidgetJobs()
    observeCurrentUser()
    requestRefresh(false, true)
  }

  /**
   * The previous collector is cancelled before the new one starts, so only one collector writes
   * the user into the state.
   */
  private fun observeCurrentUser() {
    currentUserJob?.cancel()
    currentUserJob =
      userUseCase
        .observeUser()
        .flowOn(dispatcherProvider.io())
        .onEach { current ->
          setScreenState { currentState.copy(user = current) }
        }
        .launchIn(viewModelScope)
  }

  private fun showError(error: ErrorType) {
    // The error is shown only when no widgets are on screen; if widgets are present, they stay and
    // the state is not changed.
    if (currentState.widgets.isEmpty()) {
      setScreenState { currentState.copy(isLoading = false, error = error) }
    }
  }

  private suspend fun applyAtCircuitResult(result: Result<List<WidgetUIModel>>, forceRefresh: Boolean) {
    when (result) {
      is Result.Failure -> showError(result.error)
      is Result.Success -> {
        // The widget list is stored and loading cleared before loadWidgets runs with the force
        // flag.
        val widgetList = createWidgets(result.data)
        setScreenState { currentState.copy(isLoading = false, widgets = widgetList) }
        loadWidgets(result.data, forceRefresh)
      }
    }
  }

  /**
   * Logout runs on the IO dispatcher, and the given effect is emitted only after logout returns;
   * the returned Job lets callers cancel the sequence.
   */
  fun logoutThen(effect: AtCircuitHomeEffect): Job = flow {
      logoutUseCase.logout()
      emit(Unit)
    }
    .flowOn(dispatcherProvider.io())
    .onEach { emitEffect { effect } }
    .launchIn(viewModelScope)

  override fun getWidgetList() = currentState.widgets

  /**
   * Gives the base class a new state with the rebuilt widget list and the overall loading error,
   * which may be null.
   */
  override fun createWidgetState(newWidgetList: List<AtCircuitHomeList>, allWidgetLoadingError: ErrorType?) =
    currentState.copy(error = allWidgetLoadingError, widgets = newWidgetList)

  private companion object {
    // Polling starts with no delay and then repeats every 15 * 1000 = 15000 ms.
    private const val INITIAL_POLL_TIME = 0L
    private const val POLL_TIME = 15 * 1000L
  }
}
