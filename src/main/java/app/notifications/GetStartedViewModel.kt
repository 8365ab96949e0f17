/*
 * View model for the get-started screen. When it is created, it loads the latest session value and
 * the location data together on the IO dispatcher. It answers permission intents by queueing
 * checks, saving the location request count, or writing the location sharing and in-app message
 * pause flags.
 */
package app.notifications

import androidx.lifecycle.viewModelScope
import app.holder.ResourceHolder
import app.holder2.TaggedHolder
import app.mvi.ScreenState
import app.mvi.StateViewModel
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import app.onetrust.theme.ThemeDispatcher
import app.preferences.NotificationPreferences
import settings.PermissionRepositoryHolder
import settings.PermissionRepositoryWrapper
import app.wrapper.Delegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

class GetStartedViewModel(
    val getRequestCountUseCase: PermissionRepositoryHolder,
    val setRequestCountUseCase: PermissionRepositoryWrapper,
    val sessionStore: ResourceHolder,
    val locationStore: Delegate,
    val locationTracker: TaggedHolder,
    dispatcherProvider: DispatcherProvider,
    val notificationPrefs: ThemeDispatcher,
) :
    StateViewModel() {

    /**
     * combine waits for one value from each flow before pairing them, and flowOn moves both
     * collectors to IO. catch swallows any upstream error, so the flow ends quietly instead of the
     * error reaching viewModelScope. launchIn ties collection to the view model's lifetime.
     */
    init {
        combine(
            flow<Any?> { collectSessions(this@GetStartedViewModel) },
            flow<Any?> { collectLocation(this@GetStartedViewModel) },
        ) { user, isLocationEnabled ->
            user to isLocationEnabled
        }
            .flowOn(
                Dispatchers.IO
            )
            .catch { }
            .launchIn(viewModelScope)
    }

    override fun createInitialState(): ScreenState {
        // Starts with four false flags and one null, in LocationPermissionsScreenState's
        // constructor order.
        return LocationPermissionsScreenState(
            false,
            false,
            false,
            null,
            false,
        )
    }

    override suspend fun handleAction(action: UiIntent) {
        // Any intent that is not a PermissionAction fails this cast with ClassCastException.
        when (val act = action as PermissionAction) {
            is PermissionCheck -> {
                sendLazyAction(::checkLocationIsPermitted)
            }

            is LocationPermissionCheck -> {
                sendLazyAction(::increaseRequestCount)
            }

            is IncreaseLocationRequestCount -> {
                // Stores one more than the count carried by the intent, under the
                // location_permission key; for example, a count of 2 saves 3.
                setRequestCountUseCase.repository.saveRequestCount(act.count + 1, "location_permission")
            }

            is IsLocationShared -> {
                val isShared = act.isLocationEnable
                b60.c_2.a().location.isShared = isShared
            }

            NotificationPermissionCheck -> {
                val preferences = notificationPrefs.preferences as NotificationPreferences
                val isPermittedApp: Boolean = b60.c_2.a().notifications.permission
                // in-app messages only run while notifications are permitted and not paused locally
                if (isPermittedApp && !preferences.isPaused) {
                    b60.c_2.a().inAppMessages.paused = false
                } else {
                    b60.c_2.a().inAppMessages.paused = true
                }
            }
        }
    }

}
