/*
 * Decides whether the user can move on from a welcome screen by checking sign-in, location
 * services, permission and distance to a venue. The starting state comes from SavedStateHandle
 * arguments, and an init collector keeps the user field current. The Route action runs
 * routeByPermissions, which either sends an effect straight away or calls checkLocation. A
 * location close enough to the venue leads to checkRefreshToken, which either sends a Location
 * effect or logs the user out and sends None.
 */
package com.fennovex.officialmotogp.race_centre.screens.live_timing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.analytics.AnalyticsEvent
import com.fennovex.officialmotogp.analytics.AnalyticsTracker
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common.extension.savedStateValue
import app.network2.DispatcherProvider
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
     * A missing key falls back to its default. With the default radius of 0, the strict comparison
     * in isNearVenue fails for any distance that is not negative.
     */
    override fun createInitialState() = WelroLixState(
        lat = savedStateHandle.savedStateValue("lat", 0f),
        lng = savedStateHandle.savedStateValue("lng", 0f),
        radius = savedStateHandle.savedStateValue("radius", 0L),
        liveEvent = savedStateHandle.savedStateValue("live_event", false),
        year = savedStateHandle.savedStateValue("year", ""),
        raceName = savedStateHandle.savedStateValue("race_name", ""),
        fromAtCircuitMode = savedStateHandle.savedStateValue("from_at_circuit_mode", false),
    )

    init {
        viewModelScope.launch {
            // Collecting for the whole life of viewModelScope means a later login or logout
            // updates the user field that routeByPermissions reads.
            getUserUseCase.observeUser().collect { user ->
                setScreenState { copy(user = user) }
            }
        }
    }

    /**
     * The result is exactly one of three outcomes: no location sets hasError, a location too far
     * from the venue sets hasError, and a location near the venue goes on to checkRefreshToken.
     * isLoading is cleared in all three.
     */
    fun checkLocation() = viewModelScope.launch {
        setScreenState { copy(isLoading = true) }
        val currentLocation = locationProvider.currentLocation()
        if (currentLocation == null) {
            setScreenState { copy(isLoading = false, hasError = true) }
        }
        // This block runs only for a non-null location, so it never overlaps the null branch
        // above.
        currentLocation?.let {
            setScreenState { copy(isLoading = false) }
            if (isNearVenue(it.latitude, it.longitude)) checkRefreshToken() else setScreenState { copy(hasError = true) }
        }
    }

    override suspend fun handleAction(action: WelroLixAction) {
        when (action) {
            WelroLixAction.Granted -> sendEffect { WelroLixEffect.Checked }
            WelroLixAction.Denied -> sendEffect { WelroLixEffect.Denied }
            WelroLixAction.Route -> routeByPermissions()
            WelroLixAction.LocateUser -> checkLocation()
            WelroLixAction.Reset -> setScreenState { copy(hasError = false) }

            is WelroLixAction.PermissionResult -> {
                // The zero-based index is recorded as a one-based attempt number, so index 0 is
                // stored as attempt 1.
                permissionRepository.recordAttempt("location_permission", action.index + 1)
            }
        }
    }

    // True when the user is within the configured radius of the venue.
    private fun isNearVenue(userLat: Double, userLng: Double): Boolean {
        return with(screenState) {
            // The comparison is strict, so a distance exactly equal to radius counts as not near.
            GeoUtils.distance(userLat, userLng, lat, lng) < radius
        }
    }

    /**
     * Logout runs on the IO dispatcher, and the None effect is sent only after it returns. The
     * flow is launched and not awaited, so checkRefreshToken returns before logout finishes.
     */
    private fun observeUserChanges() = flow {
        logoutUseCase.logout()
        emit(Unit)
    }.flowOn(dispatcherProvider.io())
        .onEach { sendEffect { WelroLixEffect.None } }
        .launchIn(viewModelScope)

    private fun routeByPermissions(): Job {
        with(screenState) {
            // The checks run in order: unknown user, location services off, permission missing,
            // and then circuit mode. Only at-circuit mode leads on to a real location check.
            // Otherwise liveEvent alone picks Checked or Denied.
            return if (user == User.Unknown) {
                sendEffect { WelroLixEffect.None }
            } else if (!locationProvider.isEnabled()) {
                sendEffect { WelroLixEffect.PermissionStatus(permissionRepository.permissionStatus("location_permission")) }
            } else if (!locationProvider.hasPermission()) {
                sendEffect { WelroLixEffect.RequestPermission }
            } else if (!fromAtCircuitMode) {
                sendEffect { if (screenState.liveEvent) WelroLixEffect.Checked else WelroLixEffect.Denied }
            } else {
                checkLocation()
            }
        }
    }

    private suspend fun checkRefreshToken() {
        with(screenState) {
            // The open is tracked for live events only, before the session is checked, so it is
            // recorded even when the user is then logged out.
            if (liveEvent) {
                analyticsProvider.track(AnalyticsEvent.WelroLixOpened)
            }
        }

        if (refreshTokenUseCase.isSessionInvalid()) {
            observeUserChanges()
        } else {
            sendEffect { WelroLixEffect.Location(screenState.year, screenState.raceName) }
        }
    }
}
