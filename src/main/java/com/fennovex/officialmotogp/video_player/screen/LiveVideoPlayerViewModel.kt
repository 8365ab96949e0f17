/*
 * Loads a live video and the current user into screen state, and turns screen events into one-off
 * effects. In init, each refresh signal is combined with a one-time user read and reruns the video
 * use case. A separate observeUser collector keeps latestUser and state.user up to date.
 * handleAction checks events in order and returns after the first match. A refresh checks the
 * session and then either logs out through emitScreenState or hides the screen. Flow work runs on
 * the io dispatcher and is tied to viewModelScope.
 */
package com.fennovex.officialmotogp.video_player.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common.extension.savedStateValue
import com.fennovex.officialmotogp.common_domain.Result
import app.network2.DispatcherProvider
import app.sso.SsoType
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import app.event.AccessLevel
import com.fennovex.officialmotogp.video_player_domain.usecase.LiveVideoPlayerUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LiveVideoPlayerViewModel(
    private val liveVideoPlayerUseCase: LiveVideoPlayerUseCase,
    private val userUseCase: UserUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val logoutUseCase: LogoutUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel2<ProfileScreenState, ProfileEvent, ScreenEffect>() {

    override fun createInitialState() = ProfileScreenState()

    /**
     * Read from saved state once, on first access; a missing key gives false. The result is passed
     * to every execute call, so it stays fixed for the ViewModel's life.
     */
    private val forceLive by lazy {
        savedStateHandle.savedStateValue<Boolean>("video_player_force_live") ?: false
    }

    // Latest user seen from observeUser, preferred over the one read at start.
    @Volatile
    private var latestUser: User? = null

    init {
        // Each refresh signal first resets to a fresh ProfileScreenState. combine only emits once
        // both flows have emitted, so the first load waits for the user. Later refreshes use the
        // latest observed user and rerun the video use case.
        combine(refreshStates().onEach {
            setScreenState {
                ProfileScreenState()
            }
        },
                flow { emit(userUseCase.getUser()) }
        ) { _, user ->
            when (val result = liveVideoPlayerUseCase.execute(isForceLive)) {
                is Result.Failure -> screenState.copy(
                    user = latestUser ?: user,
                    isLoading = false,
                    error = result.error
                )

                is Result.Success -> screenState.copy(
                    user = latestUser ?: user,
                    isLoading = false,
                    video = result.data
                )
            }
        }.flowOn(dispatcherProvider.io())
            .onEach {
                // The combine lambda already built the whole new state from screenState, so this
                // reducer ignores its receiver and replaces the state with the emitted value.
                setScreenState { it }
            }.launchIn(viewModelScope)

        userUseCase.observeUser()
            .flowOn(dispatcherProvider.io())
            .onEach {
                // Stored before the state update so that later refreshes in the combine above
                // prefer this user over the one read once at start.
                latestUser = it
                setScreenState { screenState.copy(user = it) }
            }.launchIn(viewModelScope)

    }

    val isForceLive get() = forceLive

    // Logs the user out, then applies the given change to the state as it is then.
    fun emitScreenState(reduce: ProfileScreenState.() -> ProfileScreenState): Job =
        flow {
            // The change is applied only after logout returns. If logout throws, it is never
            // applied.
            logoutUseCase.logout()
            emit(Unit)
        }.flowOn(dispatcherProvider.io())
            .onEach {
                setScreenState(reduce)
            }.launchIn(viewModelScope)

    override suspend fun handleAction(action: ProfileEvent) {
        // Each handled event returns right after its branch, so exactly one branch runs per
        // action.
        if (action == ProfileEvent.Initial) {
            sendEffect { ScreenEffect.None }
            return
        }

        if (action is ProfileEvent.AccessLevelChanged) {
            // Only FREE leads to playback. REGISTERED and every other level send the user to login
            // with SsoType.LOGIN.
            val effect = when (action.level) {
               AccessLevel.REGISTERED -> ScreenEffect.NavigateToLogin(SsoType.LOGIN)
               AccessLevel.FREE -> ScreenEffect.Play
                else -> ScreenEffect.NavigateToLogin(SsoType.LOGIN)
            }
            sendEffect { effect }
            return
        }

        if(action is ProfileEvent.LoginRequested) {
            sendEffect { ScreenEffect.NavigateToLogin(action.destination) }
            return
        }

        if (action == ProfileEvent.PlayClicked) {
            sendEffect { ScreenEffect.Play }
            return
        }

        if (action == ProfileEvent.RefreshRequested) {
            setScreenState { screenState.copy(isLoading = true) }
            // An invalid session leads to logout and a reset to User.Unknown. Otherwise loading is
            // cleared and the Hidden effect is sent.
            val isSuccess = refreshTokenUseCase.isSessionInvalid()
            if (isSuccess) {
                // emitScreenState returns a Job that is not awaited, so handleAction returns
                // before logout ends and isLoading stays true until the reducer runs.
                emitScreenState { copy(user = User.Unknown, isLoading = false) }
            } else {
                setScreenState { screenState.copy(isLoading = false) }
                sendEffect { ScreenEffect.Hidden }
            }
            return
        }

        if (action == ProfileEvent.LoadingRequested) {
            // Only sets the flag. Clearing it depends on a later state change, such as a combine
            // emission.
            setScreenState { copy(isLoading = true) }
            return
        }

        if (action == ProfileEvent.PlayVideoRequested) {
            // ShowVideo is sent only when a video has loaded and both its title and sourceUrl are
            // non-null. Otherwise the event does nothing.
            screenState.video?.let {
                val title = it.title
                val sourceUrl = it.sourceUrl
                if (title != null && sourceUrl != null) {
                    sendEffect { ScreenEffect.ShowVideo(title, sourceUrl) }
                }
            }
        }
    }

}
