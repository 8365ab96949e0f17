/*
 * Runs the race centre screen: handleAction turns each user action into a one-shot effect, an
 * access check or a data load. Race centre data is fetched for the event short name and merged
 * into the current state, so fields already shown survive a partial reply, and the auto-pulling
 * handler refetches it every 30 seconds inside viewModelScope. A required part that is missing
 * when nothing is on screen yet replaces the state with an error and stops polling. Access checks
 * with an invalid session first log the user out, then route the user.
 */
package com.fennovex.officialmotogp.race_centre.screens

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.common_domain.data
import com.fennovex.officialmotogp.common_domain.error
import com.fennovex.officialmotogp.common_domain.isFailure
import app.network2.DispatcherProvider
import app.network2.UrlProvider
import com.fennovex.officialmotogp.common_domain.utils.AutoPullingHandler
import com.fennovex.officialmotogp.race_centre_domain.usecase.RaceCentreUseCase
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.flowOn
import java.util.concurrent.TimeUnit

class RaceCentreViewModel(
    savedStateHandle: SavedStateHandle,
    private val raceCentreUseCase: RaceCentreUseCase,
    private val userUseCase: UserUseCase,
    private val autoPullingHandler: AutoPullingHandler,
    private val logoutUseCase: LogoutUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val urlProvider: UrlProvider,
) : BaseViewModel2<RaceCentreState, RaceCentreAction, RaceCentreEffect>() {

    /**
     * Read from the saved state on first use and then cached; a missing key falls back to an empty
     * string.
     */
    private val eventShortName: String by lazy { savedStateHandle["event_short_name"] ?: "" }

    override fun createInitialState() = RaceCentreState()

    override suspend fun handleAction(action: RaceCentreAction) {
        when (action) {
            RaceCentreAction.Retry -> {
                sendEffect { RaceCentreEffect.NavigateBack }
            }

            RaceCentreAction.ScreenShown -> {
                refresh(true)
            }

            RaceCentreAction.Back -> {
                sendEffect { RaceCentreEffect.CloseScreen }
            }

            RaceCentreAction.UserRequested -> {
                loadUser()
            }

            is RaceCentreAction.CheckUserAccess -> {
                checkUserAccess(action.openInBrowser)
            }

            RaceCentreAction.HelpClicked -> sendEffect { RaceCentreEffect.ShowHelp }

            RaceCentreAction.LogoutClicked -> sendEffect { RaceCentreEffect.ShowLogoutDialog }

            RaceCentreAction.StopAutoPulling -> autoPullingHandler.cancel()

            RaceCentreAction.StartAutoPulling -> startAutoPulling()
        }
    }


    private suspend fun loadRaceCentre() {
        val result = raceCentreUseCase.getRaceCentre(eventShortName)
        val data = result.data()
        // The guards below compare against the current state, so only a part never loaded before
        // can fail the screen. For example, with raceEvent already set, a reply without an event
        // passes the first guard and keeps the old event.
        var newState = screenState

        if (newState.raceEvent == null && data?.event == null) {
            showError(result.error())
            return
        }

        if (newState.circuit == null && data?.circuit == null) {
            showError(result.error())
            return
        }

        // Video and session are judged by their own nested results, and the nested error is shown
        // rather than the outer one.
        if (newState.video == null && data?.videoResult?.isFailure == true) {
            showError(data.videoResult?.error())
            return
        }

        if (newState.sessionInfo == null && data?.sessionResult?.isFailure == true) {
            showError(data.sessionResult?.error())
            return
        }

        // Only an outer success merges data; otherwise the previous fields stay and only isLoading
        // is cleared below.
        if (result is Result.Success && data != null) {
            newState = newState.copy(
                raceEvent = data.event ?: newState.raceEvent,
                circuit = data.circuit ?: newState.circuit,
            )

            // Each nested result with data overwrites its field; one without data, including a
            // failed extras result, leaves the previous value.
            data.videoResult.data()?.let {
                newState = newState.copy(video = it)
            }
            data.extrasResult.data()?.let {
                newState = newState.copy(extras = it)
            }
            data.sessionResult.data()?.let {
                newState = newState.copy(sessionInfo = it)
            }
        }

        setScreenState { newState.copy(isLoading = false) }
    }

    private suspend fun loadUser() {
        // An invalid session logs out and then goes home, not to login.
        if (refreshTokenUseCase.isSessionInvalid()) {
            emitEffect(RaceCentreEffect.NavigateToHome)
            return
        }
        val user = userUseCase.getUser()
        sendEffect {
            if (user.isLogged()) RaceCentreEffect.NavigateToHome else RaceCentreEffect.NavigateToLogin
        }
    }

    private suspend fun checkUserAccess(openInBrowser: Boolean) {
        if (refreshTokenUseCase.isSessionInvalid()) {
            emitEffect(RaceCentreEffect.NavigateToLoginInApp)
            return
        }

        val user = userUseCase.getUser()
        sendEffect {
            // Both content routes need hasRenriTra; openInBrowser only picks in-app details or the
            // web URL.
            when {
                user.hasRenriTra() && !openInBrowser -> RaceCentreEffect.OpenRaceCentreDetails(
                    eventTitle = getEventTitle(),
                    shortName = screenState.raceEvent?.shortName.orEmpty(),
                )

                user.hasRenriTra() && openInBrowser -> RaceCentreEffect.OpenUrl(urlProvider.getRaceCentreUrl())

                else -> RaceCentreEffect.NavigateToLoginInApp
            }
        }
    }

    // Logs the user out on the IO dispatcher, then posts the given effect.
    private fun emitEffect(
        effect: RaceCentreEffect,
    ) = flow {
        // The effect is posted only after logout returns, because onEach sees the emitted Unit; if
        // logout throws, no effect is sent.
        logoutUseCase.logout()
        emit(Unit)
    }.flowOn(dispatcherProvider.io())
        .onEach { sendEffect { effect } }
        .launchIn(viewModelScope)

    private fun observeUser() {
        // Cancelling first keeps at most one collection running.
        cancelCollectJob()

        collectJob = userUseCase.observeUser()
            .flowOn(dispatcherProvider.io())
            .onEach { user ->
            }
            .launchIn(viewModelScope)
    }

    private var collectJob: Job? = null

    private fun cancelCollectJob() {
        collectJob?.cancel()
        collectJob = null
    }

    private fun startAutoPulling() {
        // 30 seconds is 30000 ms; the block runs in viewModelScope, so it cannot outlive the view
        // model.
        autoPullingHandler.start(
            periodMillis = TimeUnit.SECONDS.toMillis(30),
            scope = viewModelScope
        ) {
            loadRaceCentre()
        }
    }

    private fun resumeAutoPulling() {
        autoPullingHandler.resume(
            periodMillis = TimeUnit.SECONDS.toMillis(30),
            scope = viewModelScope
        ) {
            loadRaceCentre()
        }
    }

    /**
     * Replaces the whole state, dropping every loaded field, so the next load must fetch all
     * required parts again; a null error becomes Unknown, and polling stops.
     */
    fun showError(error: ErrorType?) {
        setScreenState {
            RaceCentreState(
                isLoading = false,
                error = error ?: ErrorType.Unknown,
            )
        }
        autoPullingHandler.cancel()
    }

    init {
        // Each emission resets the state to defaults before polling resumes, so the next load
        // treats every part as new.
        refreshStates()
            .onEach {
                setScreenState { RaceCentreState() }
                resumeAutoPulling()
            }.launchIn(viewModelScope)
        observeUser()
    }

    /**
     * Empty until an event has been loaded.
     */
    fun getEventTitle(): String = screenState.raceEvent?.title.orEmpty()

    override fun onCleared() {
        super.onCleared()
        // Polling and user collection are both stopped when the view model is cleared.
        autoPullingHandler.cancel()
        cancelCollectJob()
    }
}
