/*
 * Drives the location-permission onboarding screen. When the view model is created, it loads the
 * user and the video pass selection into screen state. It then turns actions into effects and
 * keeps a stored count of permission requests under one key: the count is read to build the
 * request effect and raised after each permission result.
 */
package com.fennovex.officialmotogp.onboarding.screens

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

class LocationPermissionsViewModel(
    private val getRequestCountUseCase: GetRequestCountUseCase,
    private val setRequestCountUseCase: SetRequestCountUseCase,
    private val userUseCase: UserUseCase,
    private val videoPassSelectedUseCase: VideoPassSelectedUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel2<LocationPermissionsState, LocationPermissionsAction, LocationPermissionsEffect>() {

    /**
     * The get and set calls must use this same key, so that each increment lands on the count that
     * is later read.
     */
    private val locationPermissionKey = "location_permission"

    init {
        // Each inner flow emits once, so this block runs a single time, after both values arrive;
        // flowOn runs it on the IO dispatcher.
        combine(
            flow { emit(userUseCase.getUser()) },
            flow { emit(videoPassSelectedUseCase.execute()) }
        ) { user, isVideoPassSelected ->
            setScreenState {
                screenState.copy(user = user, isVideoPassSelected = isVideoPassSelected)
            }
        }.flowOn(dispatcherProvider.io()).onEach {
        }.launchIn(viewModelScope)
    }

    override fun createInitialState() = LocationPermissionsState()

   override suspend fun handleAction(action: LocationPermissionsAction) {
        // A permission result is handled as a read followed by a write, so a stored count of 2
        // becomes 3, whatever the result contains.
        when (action) {
            is LocationPermissionsAction.RequestPermissionAction -> {
                sendEffect {
                    LocationPermissionsEffect.ShowPermissionRequestEffect(
                        getRequestCountUseCase(locationPermissionKey)
                    )
                }
            }

            LocationPermissionsAction.DismissPermissionAction -> sendEffect { LocationPermissionsEffect.NoEffect }
            is LocationPermissionsAction.PermissionResultAction -> setRequestCountUseCase(
                locationPermissionKey, getRequestCountUseCase(locationPermissionKey) + 1
            )
        }
    }
}
