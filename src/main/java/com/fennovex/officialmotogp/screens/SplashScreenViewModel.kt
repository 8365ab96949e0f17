/*
 * Decides where the splash screen goes next and reports the outcome as one-off effects plus screen
 * state. A Start action answers straight from the onboarding flag. A Deeplink action runs
 * observeSplashFlows. That reads four single values, checks the force-update result for the link,
 * and then either sets an update target in state or does notification and customer-id work before
 * navigating. Timeout only forwards a Timeout effect.
 */
package com.fennovex.officialmotogp.screens

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import app.orientation.mode.Success
import com.fennovex.officialmotogp.common_domain.usecase.RemoteConfigUseCase
import com.fennovex.officialmotogp.force_update_domain.ForceUpdateType
import com.fennovex.officialmotogp.force_update_domain.ForceUpdateUseCase
import com.fennovex.officialmotogp.in_app_review_domain.usecase.LogAppOpenedUseCase
import com.fennovex.officialmotogp.onboarding_domain.usecase.OnboardingShownUseCase
import com.fennovex.officialmotogp.push_notifications_domain.usecase.MigrationNotificationPreferencesUseCase
import com.fennovex.officialmotogp.push_notifications_domain.usecase.RefreshCustomerIdUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_common_domain.usecase.VideoPassSelectedUseCase
import com.fennovex.officialmotogp.webview_domain.usecase.InitWebViewsUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class SplashScreenViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val initWebViewsAndCustomTabsUseCase: InitWebViewsUseCase,
    private val logAppOpenedUseCase: LogAppOpenedUseCase,
    private val videoPassSelectedUseCase: VideoPassSelectedUseCase,
    private val onboardingShownUseCase: OnboardingShownUseCase,
    private val migrationNotificationPreferencesUseCase: MigrationNotificationPreferencesUseCase,
    private val refreshCustomerIdUseCase: RefreshCustomerIdUseCase,
    private val userUseCase: UserUseCase,
    private val forceUpdateUseCase: ForceUpdateUseCase,
    private val remoteConfigValueUseCase: RemoteConfigUseCase
) : BaseViewModel2<SplashScreenState, UiIntent, SplashEvent>() {
    override fun createInitialState() = SplashScreenState()

    override suspend fun handleAction(action: UiIntent) {
        // Every intent is cast to SplashAction, so an intent of any other type throws
        // ClassCastException here instead of reaching the when below.
        processAction(action as SplashAction)
    }

    suspend fun processAction(action: SplashAction) {
        when (action) {
            is SplashAction.Deeplink -> {
                observeSplashFlows(action.url)
            }
            SplashAction.Start -> {
                // Clearing target first means an update target left by an earlier deep-link run
                // does not carry over into a plain start.
                setScreenState { copy(target = null) }
                if (onboardingShownUseCase.execute()) {
                    // The video pass selection is read directly so it does not depend on
                    // observeSplashFlows having already run.
                    val isVpSelected = videoPassSelectedUseCase.execute()
                    sendEffect { SplashEvent.Navigate(isVpSelected) }
                } else {
                    // On the first start the flag is written before Idle is sent, so the next
                    // Start takes the Navigate branch.
                    onboardingShownUseCase.markShown(true)
                    sendEffect { SplashEvent.Idle }
                }
            }
            SplashAction.Timeout -> sendEffect { SplashEvent.Timeout }
            else -> {}
        }
    }

    fun observeSplashFlows(deepLink: String) {
        val videoPassSelectedFlow = flow {
            emit(videoPassSelectedUseCase.execute())
        }
        val onboardingShownFlow = flow {
            emit(onboardingShownUseCase.execute())
        }
        val forceUpdateFlow = flow {
            emit(forceUpdateUseCase.execute(deepLink))
        }
        val userFlow = flow {
            emit(userUseCase.getUser())
        }
        // Each source flow emits exactly once, so the combine lambda runs a single time, after all
        // four values have arrived. For example, onboarding shown, a selected video pass and no
        // update status yield Navigate(true).
        combine(videoPassSelectedFlow, onboardingShownFlow, forceUpdateFlow, userFlow)
        { isVpSelected, isOnboardingShown, forceUpdateResult, user ->
            setScreenState { copy(isLoading = isVpSelected) }
            remoteConfigValueUseCase.execute()
            // A result that is not Success, or one with a null or any other status, falls through
            // to the normal path rather than stopping startup.
            when ((forceUpdateResult as? Success)?.value?.status) {
                ForceUpdateType.UPDATE_RECOMMENDED -> {
                    setScreenState { copy(target = SplashTarget.UpdateRecommended) }
                    // Returning null means no effect is sent, because the onEach below skips
                    // nulls. The update target in state is what drives the screen here.
                    null
                }
                ForceUpdateType.UPDATE_REQUIRED -> {
                    setScreenState { copy(target = SplashTarget.UpdateRequired) }
                    null
                }
                else -> {
                    migrationNotificationPreferencesUseCase.execute()
                    // A logged-out user refreshes the customer id with null instead of the user's
                    // id.
                    refreshCustomerIdUseCase.execute(if (user.isLogged()) user.id else null)
                    if (isOnboardingShown) {
                        SplashEvent.Navigate(isVpSelected)
                    } else {
                        onboardingShownUseCase.markShown(true)
                        SplashEvent.Idle
                    }
                }
            }
        }
            .onStart {
                // onStart sits upstream of flowOn, so these calls run on the IO dispatcher and
                // finish before any source flow is collected.
                initWebViewsAndCustomTabsUseCase.execute()
                logAppOpenedUseCase.execute()
            }
            .flowOn(dispatcherProvider.io())
            .onEach { event -> event?.let { sendEffect { it } } }
            .launchIn(viewModelScope)
    }
}
