/*
 * Drives a debug SSO screen. On creation it keeps the screen state's user in step with the stream
 * from UserUseCase. Each action either sends a one-shot effect or logs out and then reloads the
 * user, turning the loading flag on and off around that work. Generic UiIntents pass through a
 * cast into the typed handler.
 */
package com.fennovex.officialmotogp.sso.screen

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class DebugInitialSSOViewModel(
    private val logoutUseCase: LogoutUseCase,
    private val userUseCase: UserUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel2<DebugInitialScreenState, UiIntent, DebugInitialSSOEffect>() {

    override fun createInitialState() = DebugInitialScreenState()

    init {
        // flowOn moves only the upstream observeUser collection to the IO dispatcher; onEach and
        // the state update run in viewModelScope's context, and the subscription lasts as long as
        // that scope.
        userUseCase.observeUser().flowOn(dispatcherProvider.io()).onEach { user ->
            setScreenState { screenState.copy(user = user) }
        }.launchIn(viewModelScope)
    }

    suspend fun handleAction(action: DebugInitialSSOAction) {
        when (action) {
            DebugInitialSSOAction.Logout -> sendEffect { DebugInitialSSOEffect.ShowLogoutDialog }
            DebugInitialSSOAction.ShowLoading -> sendEffect { DebugInitialSSOEffect.ShowLoading }
            DebugInitialSSOAction.LoadUser -> {
                // Logs out, then reloads the current user while showing the loading state
                flow {
                    logoutUseCase.logout()
                    emit(Unit)
                }.onStart {
                    // Because flowOn sits below onStart and map, the loading flag, logout and
                    // getUser all run on the IO dispatcher, and onStart fires before logout is
                    // called.
                    setScreenState { screenState.copy(loading = true) }
                }.map {
                    // screenState is read when map runs, after loading was set true, so the copy
                    // keeps the other fields while clearing loading and setting the fresh user.
                    screenState.copy(
                        loading = false, user = userUseCase.getUser()
                    )
                }.flowOn(
                    dispatcherProvider.io()
                ).onEach {
                    // it is the state built by map; if logout throws, nothing is emitted and this
                    // step never runs.
                    setScreenState { it }
                }.launchIn(viewModelScope)
            }

            DebugInitialSSOAction.ShowError -> sendEffect { DebugInitialSSOEffect.ShowError }
        }
    }

    /**
     * Any UiIntent that is not a DebugInitialSSOAction makes this cast throw ClassCastException.
     */
    override suspend fun handleAction(action: UiIntent) {
        handleAction(action as DebugInitialSSOAction)
    }
}
