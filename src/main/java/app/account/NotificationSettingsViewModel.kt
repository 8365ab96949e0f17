/*
 * Holds the notification preferences for the settings screen and keeps them in step with the
 * domain use cases. Each user toggle is applied to the local state at once. Channel changes and
 * system-settings results are then persisted, and fresh settings are read back in a separate
 * coroutine, so the UI shows the change before the reload replaces it.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.mvi.StateViewModel
import app.mvi.UiIntent
import app.notifications.domain.GetNotificationPreferencesUseCase
import app.notifications.domain.UpdateChannelSubscriptionUseCase
import app.onetrust.theme.ThemeDispatcher
import app.scheduling.ServiceLocator2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * State holder powering the notifications settings screen.
 *
 * User intents coming from the UI are handled here through the [handleAction] entry point.
 */
class NotificationSettingsViewModel(
    private val getNotificationUseCase: GetNotificationPreferencesUseCase,
    private val setNotificationUseCase: UpdateChannelSubscriptionUseCase,
    private val eventTracker: ThemeDispatcher,
    private val errorReporter: ServiceLocator2
) : StateViewModel() {

    override fun createInitialState() = NotificationsScreenState(null, false)

    /**
     * UI intents are cast to SettingsEvent and passed to the typed overload. Any other intent type
     * throws at the cast.
     */
    override suspend fun handleAction(action: UiIntent) {
        handleAction(action as SettingsEvent)
    }

    /**
     * Takes only the first emission of getAllSettings, so each call reloads once instead of
     * subscribing for good.
     */
    private fun scheduleUpdate() {
        viewModelScope.launch {
            sendAction {
                copy(
                    settings = getNotificationUseCase.getAllSettings().first()
                )
            }
        }
    }

    suspend fun handleAction(action: SettingsEvent) {
        when (action) {
            is ChannelToggled -> {
                // This is an optimistic local update. If settings is null, the safe call leaves it
                // null and only the persistence and reload below take effect.
                sendAction { copy(settings = settings?.updateChannel(action.channel, action.checked)) }
                setNotificationUseCase.setChannelEnabled(
                    action.channel,
                    action.checked
                )
                // The reload runs after setChannelEnabled returns, so it reads the value that was
                // just stored.
                scheduleUpdate()
            }
            is ResultFromNotificationSettings -> {
                // The check `== true` maps null settings, or a false flag inside them, to false.
                sendAction { copy(systemSettingsEnabled = settings?.systemSettingsEnabled == true) }
                sendAction { copy(settings = settings?.copy(systemSettingsEnabled = false)) }
                errorReporter.setNotificationsEnabled(action.enabled)
                scheduleUpdate()
            }
            is NotificationsToggled -> {
                // This case changes only local state; nothing is persisted and no reload is
                // scheduled.
                sendAction { copy(settings = settings?.copy(isEnabled = action.enabled)) }
            }
        }
    }

}
