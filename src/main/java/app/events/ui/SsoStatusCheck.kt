/*
 * Checks the user's subscription status and updates the racing screen. An unsubscribed user gets
 * the login-required status or an unchanged one. A subscribed user gets the status cleared and a
 * calendar-sync effect carrying that status. Errors from getUserStatus are not caught here.
 */
package app.events.ui

import app.analytics.ButtonClicked
import app.orientation.mode.Success

class SsoStatusCheck(
    val viewModel: RacingViewModel,
    val navigateOnFailure: Boolean,
) {
    suspend fun run(): Success {
        val analyticsProvider = viewModel.analyticsProvider
        val status = viewModel.ssoRepository.dataSource.getUserStatus()
        if (!status.isSubscribed()) {
            analyticsProvider.track(ButtonClicked(false))
            viewModel.setScreenState {
                // With navigateOnFailure false the current status stays as it is.
                copy(calendarStatus = if (navigateOnFailure) LoginRequired else calendarStatus)
            }
        } else {
            analyticsProvider.track(ButtonClicked(true))
            viewModel.setScreenState { copy(calendarStatus = null) }
            viewModel.sendLazyAction { RacingScreenEffect.OpenCalendarSync(status) }
        }
        return Success(Unit)
    }
}
