/*
 * Presents the user's notification preferences and changes channel subscriptions through two use
 * cases. Screen state holds the loaded preferences and a system-settings flag, while one-off
 * results go out as NotificationsState effects. Actions reach processAction through handleAction.
 * Changing a subscription, reporting an outcome and toggling the system-settings flag each end by
 * reloading preferences.
 */
package com.fennovex.officialmotogp.profile.screens

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.account.NotificationsScreenState
import app.mvi.UiIntent
import app.notifications.domain.GetNotificationPreferencesUseCase
import app.notifications.domain.UpdateChannelSubscriptionUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationsViewModel(
    private val getNotificationPreferencesUseCase: GetNotificationPreferencesUseCase,
    private val updateChannelSubscriptionUseCase: UpdateChannelSubscriptionUseCase
) : BaseViewModel2<NotificationsScreenState, UiIntent, NotificationsState>() {

    override fun createInitialState(): NotificationsScreenState {
        return NotificationsScreenState(null, false)
    }

    override suspend fun handleAction(action: UiIntent) {
        // Only NotificationsAction may be dispatched here; any other UiIntent throws
        // ClassCastException.
        processAction(action as NotificationsAction)
    }

    suspend fun processAction(action: NotificationsAction) {
        when (action) {
            is NotificationsAction.SetNotification -> {
                // The effect is sent before the subscription update runs, so the UI receives the
                // requested topic and value first.
                sendEffect {
                    NotificationsState.ActionLoadedState(
                        setNotification = action.topic,
                        value = action.enabled
                    )
                }
                updateChannelSubscriptionUseCase.setChannelEnabled(action.topic, action.enabled)
                // loadPreferences launches its own coroutine, so processAction returns without
                // waiting for the reload.
                loadPreferences()
            }

            is NotificationsAction.Outcome -> {
                sendEffect {
                    // Both states carry the flag itself, so success always holds true and error
                    // always holds false.
                    if (action.value) NotificationsState.ActionSuccessState(action.value)
                    else NotificationsState.ActionErrorState(action.value)
                }
                loadPreferences()
            }

            is NotificationsAction.Reset -> {
                sendEffect {
                    NotificationsState.IdleState
                }
            }
        }
    }

    fun setSystemSettingsEnabled(systemSettingsEnabled: Boolean) {
        // The flag is stored before the reload starts, and the reload fills in settings.
        setScreenState {
            copy(systemSettingsEnabled = systemSettingsEnabled)
        }
        loadPreferences()
    }

    /**
     * Each call launches a separate coroutine in viewModelScope, and the returned Job lets a
     * caller wait for it or cancel it.
     */
    fun loadPreferences(): Job = viewModelScope.launch {
        val preferences = getNotificationPreferencesUseCase()
        setScreenState { copy(settings = preferences) }
    }
}
