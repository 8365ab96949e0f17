/*
 * Drives the racing screen: the tab selection, at-circuit mode, and the calendar-sync flow with
 * its login-required and error dialogs. SSO checks run in viewModelScope on the io dispatcher
 * through SsoStatusCheck, so handleAction returns before a check ends. Analytics are tracked for
 * both login-required dialog buttons.
 */
package app.events.ui

import androidx.lifecycle.viewModelScope
import app.analytics.LoginRequiredButtonClicked
import app.circuit.AtCircuitModeUseCase
import app.consent2.EmojiMetadataRepo
import app.mvi.StateViewModel
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import app.providers.ResourceProvider
import account.TokenSessionManager
import app.sso.SsoRepo
import app.tracking.AnalyticsProvider
import app.url.UrlProvider
import kotlinx.coroutines.launch

class RacingViewModel(
    val dispatcherProvider: DispatcherProvider,
    val resourceProvider: ResourceProvider,
    val atCircuitModeUseCase: AtCircuitModeUseCase,
    val urlProvider: UrlProvider,
    val tokenSessionManager: TokenSessionManager,
    val ssoRepository: SsoRepo,
    val emojiRepo: EmojiMetadataRepo,
    val analyticsProvider: AnalyticsProvider,
) : StateViewModel<RacingScreenState>() {

    init {
        // Runs after construction and leaves loading off.
        setScreenState { state.copy(isLoading = false) }
    }

    override fun createInitialState(): RacingScreenState = RacingScreenState(
        isLoading = true,
        currentIndex = 0,
        currentTabList = listOf(RacingTabs.GpEventsHeader, RacingTabs.Header),
        error = null,
        calendarStatus = null
    )

    override suspend fun handleAction(action: UiIntent) {
        when (val racingAction = action as RacingScreenAction) {
            is TabSelected -> {
                setScreenState {
                    // Switching tabs also clears any pending calendar status and error.
                    copy(calendarStatus = null, currentIndex = racingAction.index, error = null)
                }
            }

            is SetAtCircuitMode -> {
                atCircuitModeUseCase.setEnabled(racingAction.showAtCircuitMode)
            }

            RacingScreenAction.SyncCalendarClicked -> {
                viewModelScope.launch(dispatcherProvider.io) {
                    // true means an unsubscribed user gets calendarStatus set to LoginRequired.
                    SsoStatusCheck(this@RacingViewModel, true).run()
                }
            }

            RacingScreenAction.ApplyAlarmPreferencesContinuation -> {
                // The check runs again only while the login-required dialog state is set. It
                // passes false, so a user who is still unsubscribed keeps LoginRequired, and a
                // subscribed user gets the sync opened.
                if (state.calendarStatus is LoginRequired) {
                    viewModelScope.launch(dispatcherProvider.io) {
                        SsoStatusCheck(this@RacingViewModel, false).run()
                    }
                }
            }

            RacingScreenAction.DismissErrorDialog -> {
                setScreenState {
                    copy(error = null)
                }
            }

            RacingScreenAction.DismissLoginRequiredDialog -> {
                analyticsProvider.track(LoginRequiredButtonClicked(false))
                setScreenState {
                    copy(calendarStatus = null)
                }
            }

            RacingScreenAction.gotoNavigationDestinationViewLegacy -> {
                analyticsProvider.track(LoginRequiredButtonClicked(true))
                // The status is cleared before OpenLogin is sent, so the dialog closes as the
                // login opens.
                setScreenState {
                    copy(calendarStatus = null)
                }
                sendLazyAction {
                    RacingScreenEffect.OpenLogin
                }
            }
        }
    }

}
