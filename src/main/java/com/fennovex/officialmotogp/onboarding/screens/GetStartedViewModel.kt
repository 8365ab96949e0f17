/*
 * Loads the user and whether a video pass is selected, each once on the io dispatcher, and merges
 * both into the onboarding screen state. The GetStarted action sends a default navigation effect.
 * combine waits until both one-shot flows have emitted, so the state is set once, after both calls
 * return.
 */
package com.fennovex.officialmotogp.onboarding.screens

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_common_domain.usecase.VideoPassSelectedUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GetStartedViewModel(
    private val userUseCase: UserUseCase,
    private val videoPassSelectedUseCase: VideoPassSelectedUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel2<OnboardingScreenState, OnboardingAction, OnboardingEffect>() {

    init {
        combine(
            flow { emit(userUseCase.getUser()) },
            flow { emit(videoPassSelectedUseCase.execute()) }
        ) { user, showForLive ->
            // The receiver is ignored; the new state is derived from the current one
            setScreenState {
                screenState.updateUser(user, showForLive)
            }
        }.flowOn(dispatcherProvider.io())
            .onEach { }
            .launchIn(viewModelScope)
    }

    override fun createInitialState() = OnboardingScreenState()

    override suspend fun handleAction(action: OnboardingAction) {
        when (action) {
            OnboardingAction.GetStarted -> sendEffect {
                OnboardingEffect.Navigation.Default
            }
        }
    }
}
