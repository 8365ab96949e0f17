package com.fennovex.officialmotogp.race_centre.screens.live_timing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.analytics.AnalyticsEvent
import com.fennovex.officialmotogp.analytics.AnalyticsTracker
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common.extension.getOrDefault
import com.fennovex.officialmotogp.common_domain.provider.DispatcherProvider
import com.fennovex.officialmotogp.common_domain.repository.PermissionRepository
import com.fennovex.officialmotogp.common_domain.utils.GeoUtils
import com.fennovex.officialmotogp.common_domain.utils.location.LocationProvider
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class WelroLixWelcomeViewModel(
    private val permissionRepository: PermissionRepository,
    private val savedStateHandle: SavedStateHandle,
    private val getUserUseCase: UserUseCase,
    private val locationProvider: LocationProvider,
    private val analyticsProvider: AnalyticsTracker,
    private val logoutUseCase: LogoutUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel2<WelroLixState, WelroLixAction, WelroLixEffect>() {
    /**
     * Missing arguments fall back to zero, false or an empty string. A zero radius makes
     * isNearVenue always false.
     */
    override fun initialState() = WelroLixState(
        lat = savedStateHandle.getOrDefault("lat", 0f),
        lng = savedStateHandle.getOrDefault("lng", 0f),
        radius = savedStateHandle.getOrDefault("radius", 0L),
        liveEvent = savedStateHandle.getOrDefault("live_event", false),
        year = savedStateHandle.getOrDefault("year", ""),
        raceName = savedStateHandle.getOrDefault("race_name", ""),
        fromAtCircuitMode = savedStateHandle.getOrDefault("from_at_circuit_mode", false),
    )

    init {
        // This keeps user in state current, because routeByPermissions reads it to detect a guest.
        viewModelScope.launch {
            getUserUseCase().collect { user ->
                setScreenState { copy(user = user) }
            }
        }
    }

    fun checkLocation() = viewModelScope.launch {
        setScreenState { copy(isLoading = true) }
        val currentLocation = locationProvider.currentLocation()
        currentLocation?.let {
            setScreenState { copy(isLoading = false) }
            if (isNearVenue(it.latitude, it.longitude)) checkRefreshToken() else setScreenState { copy(hasError = true) }
        }
    }

    override suspend fun handleAction(action: WelroLixAction) {
        when (action) {
            WelroLixAction.Granted -> launchEffect { WelroLixEffect.Checked }
            WelroLixAction.Denied -> launchEffect { WelroLixEffect.Denied }
            WelroLixAction.Route -> routeByPermissions()
            WelroLixAction.LocateUser -> checkLocation()
            WelroLixAction.Reset -> setScreenState { copy(hasError = false) }

            is WelroLixAction.PermissionResult -> {
                // The index is shifted by one, so index 0 is recorded as attempt 1.
                permissionRepository.recordAttempt("location_permission", action.index + 1)
            }
        }
    }

    // True when the user is within the configured radius of the venue.
    private fun isNearVenue(userLat: Double, userLng: Double): Boolean {
        return with(getScreenState()) {
            // The comparison is strict, so with the default radius of 0 no distance passes and the
            // user is never near the venue.
            GeoUtils.distance(userLat, userLng, lat, lng) < radius
        }
    }

    private fun observeUserChanges() = flow {
        logoutUseCase()
        emit(Unit)
    }.flowOn(dispatcherProvider.io())
        .onEach { launchEffect { WelroLixEffect.None } }
        .launchIn(viewModelScope)

    /**
     * Checks run in a fixed order: guest, location services enabled, permission granted, then
     * at-circuit mode. Only the last branch reads the device location.
     */
    private fun routeByPermissions(): Job {
        with(getScreenState()) {
            return if (user is User.Guest) {
                launchEffect { WelroLixEffect.None }
            } else if (!locationProvider.isEnabled()) {
                launchEffect { WelroLixEffect.PermissionStatus(permissionRepository.permissionStatus("location_permission")) }
            } else if (!locationProvider.hasPermission()) {
                launchEffect { WelroLixEffect.RequestPermission }
            } else if (!fromAtCircuitMode) {
                // Outside at-circuit mode, access depends only on the liveEvent flag, not on where
                // the user is.
                launchEffect { if (getScreenState().liveEvent) WelroLixEffect.Checked else WelroLixEffect.Denied }
            } else {
                checkLocation()
            }
        }
    }

    private suspend fun checkRefreshToken() {
        with(getScreenState()) {
            // The opened event is tracked before the token check, and only for live events.
            if (liveEvent) {
                analyticsProvider.track(AnalyticsEvent.WelroLixOpened)
            }
        }

        // A true result logs the user out on the IO dispatcher, then emits None. A false result
        // emits Location with the year and race name.
        if (refreshTokenUseCase()) {
            observeUserChanges()
        } else {
            launchEffect { WelroLixEffect.Location(getScreenState().year, getScreenState().raceName) }
        }
    }
}
