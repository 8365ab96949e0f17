/*
 * Holds the notification-permission prompt state and turns user intents into state changes or
 * one-shot effects for the screen. On creation it loads the request count and the current
 * notification setting on the io dispatcher and writes both into state together; any failure is
 * swallowed and leaves the initial state in place. The permission request itself is left to the
 * screen through an effect, and results come back as intents that only flip the enabled flag.
 */
package app.notifications

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.network2.DispatcherProvider
import app.holder.ResourceHolder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.mvi.StateViewModel
import app.mvi.UiIntent
import settings.PermissionRepositoryHolder
import settings.PermissionRepositoryWrapper
import app.wrapper.Delegate

class NotificationPermissionViewModel(
    private val getRequestCountUseCase: PermissionRepositoryHolder,
    private val setRequestCountUseCase: PermissionRepositoryWrapper,
    private val settingsStore: ResourceHolder,
    private val permissionHelper: Delegate,
    private val dispatcherProvider: DispatcherProvider,
) : StateViewModel() {

    init {
        // Each inner flow emits exactly one value and combine waits for both, so the state is
        // updated once, with both values set together.
        combine(
            flow { emit(settingsStore.secondary.loadLatest()) },
            flow { emit(permissionHelper.fetchData()) },
        ) { requestCount, notificationsEnabled ->
            updateState { it.copy(requestCount = requestCount, notificationsEnabled = notificationsEnabled) }
        }
            .flowOn(dispatcherProvider.io)
            .catch { }
            .launchIn(viewModelScope)
    }

    override fun createInitialState() = NotificationPermissionsScreenState(false, null, false)

    override suspend fun handleAction(action: UiIntent) {
        when (action) {
            is RequestPermissionAction -> {
                when {
                    // Below Android 13 there is no runtime notification permission, so the prompt
                    // is simply hidden instead of asking.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                        updateState { it.copy(isVisible = false) }
                    }

                    else -> {
                        sendLazyAction { NotificationPermissionEffect.RequestPermission }
                    }
                }
            }

            PermissionAction.Close -> {
                sendLazyAction { NotificationPermissionEffect.Close }
            }

            PermissionAction.Later ->
                viewModelScope.launch(dispatcherProvider.io) {
                    sendLazyAction { NotificationPermissionEffect.Close }
                }

            // A granted result and the Allow action both set only the enabled flag; visibility is
            // left as it is.
            PermissionResult.Granted, PermissionAction.Allow ->
                viewModelScope.launch(dispatcherProvider.io) {
                    updateState { it.copy(notificationsEnabled = true) }
                }

            PermissionResult.Denied, PermissionAction.Deny ->
                viewModelScope.launch(dispatcherProvider.io) {
                    updateState { it.copy(notificationsEnabled = false) }
                }

            // Dismiss hides the prompt straight away, while Close and Later emit a Close effect
            // instead.
            PermissionAction.Dismiss -> updateState { it.copy(isVisible = false) }

            is RequestCountLoaded -> {
                // Stores the loaded count plus one; for example, a loaded 2 is written back as 3.
                setRequestCountUseCase.preferences.putInt(action.count + 1, "notification_permission")
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

}
