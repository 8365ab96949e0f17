/*
 * Drives the notification permission onboarding screen, loading the user and video pass selection
 * into state and turning each user action into either a change of the permissionRequested flag or
 * a one-shot effect for the screen. Allow, TrackEvent and the request effect share one
 * request-count key, so the stored count read on Allow is whatever TrackEvent last stored.
 */
package com.fennovex.officialmotogp.onboarding.screens

import android.Manifest
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.common_domain.usecase.GetRequestCountUseCase
import com.fennovex.officialmotogp.common_domain.usecase.SetRequestCountUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_common_domain.usecase.VideoPassSelectedUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NotificationPermissionsViewModel(
    private val getRequestCountUseCase: GetRequestCountUseCase,
    private val setRequestCountUseCase: SetRequestCountUseCase,
    private val userUseCase: UserUseCase,
    private val videoPassSelectedUseCase: VideoPassSelectedUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel2<NotificationPermissionsState, NotificationPermissionsAction, NotificationPermissionsEffect>() {

    override fun createInitialState() = NotificationPermissionsState()

    init {
        // Loads the user and the video pass selection into the screen state
        flow { emit(userUseCase.getUser()) }
            .combine(flow { emit(videoPassSelectedUseCase.execute()) }) { user, isVideoPassEnabled ->
                setScreenState { screenState.copy(videoPassSelectedEnabled = isVideoPassEnabled, user = user) }
            }.flowOn(dispatcherProvider.io())
            .onEach {}
            .launchIn(viewModelScope)
    }

    override suspend fun handleAction(action: NotificationPermissionsAction) {
        when (action) {
            is NotificationPermissionsAction.Allow -> {
                // TIRAMISU is API 33, the first level where POST_NOTIFICATIONS is a runtime
                // permission, so only there does the screen get the stored request count to act
                // on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    sendEffect {
                        NotificationPermissionsEffect.RequestCount(getRequestCountUseCase(NOTIFICATION_PERMISSION))
                    }
                } else {
                    // Below API 33 there is no runtime request, so the flag alone tells the screen
                    // to move on.
                    setScreenState {
                        screenState.copy(permissionRequested = true)
                    }
                }
            }

            NotificationPermissionsAction.Skip -> {
                sendEffect {
                    NotificationPermissionsEffect.Idle
                }
            }

            NotificationPermissionsAction.OpenSettings -> {
                // Launched on the io dispatcher rather than run inline, so handleAction returns
                // before the effect is sent.
                viewModelScope.launch(dispatcherProvider.io()) {
                    sendEffect { NotificationPermissionsEffect.PermissionResult(true) }
                }
            }

            NotificationPermissionsAction.Later,
            NotificationPermissionsAction.Deny -> {
                viewModelScope.launch(dispatcherProvider.io()) {
                    // The flag is cleared before the false result is sent, so the screen already
                    // sees permissionRequested false when it handles the result.
                    setScreenState { screenState.copy(permissionRequested = false) }
                    sendEffect { NotificationPermissionsEffect.PermissionResult(false) }
                }
            }

            NotificationPermissionsAction.Close,
            NotificationPermissionsAction.Dismiss -> {
                viewModelScope.launch(dispatcherProvider.io()) {
                    // Clears the flag and sends no effect, unlike Later and Deny.
                    setScreenState { screenState.copy(permissionRequested = false) }
                }
            }

            NotificationPermissionsAction.ResetDialog -> {
                // Same change as Close and Dismiss, but made inside handleAction instead of a
                // launched coroutine.
                setScreenState {
                    screenState.copy(permissionRequested = false)
                }
            }

            is NotificationPermissionsAction.TrackEvent -> {
                // Stores action.value as the count that a later Allow on API 33 or higher reads
                // back.
                setRequestCountUseCase(NOTIFICATION_PERMISSION, action.value)
            }

            is NotificationPermissionsAction.PermissionsResult -> sendEffect {
                // True only when the map holds true for POST_NOTIFICATIONS; a missing entry or
                // false gives false.
                NotificationPermissionsEffect.PermissionResult(action.results[Manifest.permission.POST_NOTIFICATIONS] == true)
            }
        }
    }

    companion object {
        /**
         * Key shared by the get and set use cases, so both read and write the same count.
         */
        private const val NOTIFICATION_PERMISSION = "notification_permission"
    }
}
