/*
 * Drives a splash screen's state from three events. A view-initialized event combines four startup
 * calls and then reports either that loading finished or the error that occurred. Dismissal sends
 * a close intent. Startup completion shows loading, then sends either the browser session's slot,
 * or marks onboarding completed and sends an onboarding intent.
 */
package app.coroutine4

import androidx.lifecycle.viewModelScope
import app.alarm.handler.AlarmHolder
import browser.session.BrowserSessionHolder
import app.consent2.CompositeHelper
import app.dispatch7.DispatchAdapter
import app.holder.ResourceHolder
import app.mvi.StateViewModel
import app.notifications.domain.NotificationChannelUseCase
import app.onetrust.theme.ThemeDispatcher
import app.network2.DispatcherProvider
import app.wrapper.Delegate
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import onboarding.completion.OnboardingCompleter
import settings.RemoteConfigReader
import svg.CustomerRepository

class StartupViewModel
    (
    private val dispatcherProvider: DispatcherProvider,
    private val initWebViewsAndCustomTabsUseCase: BrowserSessionHolder,
    private val dispatchAdapter: DispatchAdapter,
    private val delegate: Delegate,
    private val onboardingShownUseCase: OnboardingCompleter,
    private val compositeHelper: CompositeHelper,
    private val refreshCustomerIdUseCase: NotificationChannelUseCase,
    private val resourceHolder: ResourceHolder,
    private val alarmHolder: AlarmHolder,
    private val remoteConfigValueUseCase: RemoteConfigReader,
    private val themeDispatcher: ThemeDispatcher,
    private val customerRepository: CustomerRepository,
) : StateViewModel<SplashScreenState, UiIntent, SplashEvent>() {

    override fun createInitialState(): SplashScreenState = SplashScreenState(null, false)

    override suspend fun handleAction(
        event: SplashEvent
    ) = handleEvent(event)

    suspend fun handleEvent(
        event: SplashEvent
    ) {
        when (event) {
            is ViewInitializedEvent -> {
                val version = event.version

                // Runs the startup steps together; the result is collected in the view model scope.
                combine(
                    flow { emit(refreshCustomerIdUseCase()) },
                    flow { emit(initWebViewsAndCustomTabsUseCase()) },
                    flow { emit(remoteConfigValueUseCase(version)) },
                    flow { emit(customerRepository.loginStatus()) },
                ) { _, _, _, _ -> }
                    .catch { error ->
                        sendAction { copy(isLoading = false, error = error) }
                    }
                    .flowOn(dispatcherProvider.io)
                    .onEach {
                        sendAction { copy(isLoading = false, error = null) }
                    }
                    .launchIn(viewModelScope)
            }

            DismissEvent -> {

                sendLazyAction { UiIntent.Close }
            }

            StartupCompletedEvent -> {
                sendAction { copy(isLoading = true) }

                // If onboarding was already shown, the session slot is sent and the onboarding
                // steps are skipped.
                val onboardingDone = onboardingShownUseCase.repository.preferences.isOnboardingShown()

                if (onboardingDone) {
                    sendLazyAction {
                        initWebViewsAndCustomTabsUseCase.slot
                    }
                    return
                }

                // Onboarding is marked completed before the intent to open it is sent.
                onboardingShownUseCase.completeOnboarding()

                sendLazyAction {
                    UiIntent.OpenOnboarding
                }
            }
        }
    }

}
