package com.fennovex.officialmotogp.profile.screens

import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common.base.viewmodel.ViewModelAction
import com.fennovex.officialmotogp.push_notifications_domain.usecase.GetNotificationUseCase
import com.fennovex.officialmotogp.push_notifications_domain.usecase.SetNotificationUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationsViewModel(
    private val getNotificationUseCase: GetNotificationUseCase,
    private val setNotificationUseCase: SetNotificationUseCase
) : BaseViewModel2<NotificationsScreenState, NotificationsState>() {

    override fun initialState(): NotificationsScreenState {
        return NotificationsScreenState()
    }

    override suspend fun dispatch(action: ViewModelAction) {
        // Only NotificationsAction may be dispatched here; any other ViewModelAction throws
        // ClassCastException.
        processAction(action as NotificationsAction)
    }

    suspend fun processAction(action: NotificationsAction) {
        when (action) {
            is NotificationsAction.SetNotification -> {
                // Emitted before the write runs, so it carries the requested topic and value, not
                // a confirmed result.
                applyState {
                    NotificationsState.ActionLoadedState(
                        setNotification = action.topic,
                        value = action.enabled
                    )
                }
                setNotificationUseCase(action.topic, action.enabled)
                // Reloads after the write so the screen shows the stored preferences.
                loadPreferences()
            }

            is NotificationsAction.Outcome -> {
                applyState {
                    NotificationsState.ActionErrorState(action.value)
                }
                applyState {
                    NotificationsState.ActionSuccessState(action.value)
                }
                loadPreferences()
            }

            is NotificationsAction.Reset -> {
                applyState {
                    NotificationsState.IdleState
                }
            }
        }
    }

    fun setSystemSettingsEnabled(systemSettingsEnabled: Boolean) {
        // The flag is stored before the reload starts.
        applyScreenState {
            copy(systemSettingsEnabled = systemSettingsEnabled)
        }
        loadPreferences()
    }

    /**
     * Launches and returns at once, so callers like processAction finish before the preferences
     * arrive.
     */
    fun loadPreferences(): Job = viewModelScope.launch {
        val preferences = getNotificationUseCase()
        applyScreenState { copy(preferences = preferences) }
    }
}
