/*
 * Compares the device location with a circuit position and radius and drives the welcome screen
 * from the result. Permission events arrive in processAction, which either forwards a fixed action
 * through sendLazyAction, flips a state flag, or starts a coroutine that looks up the location.
 * That lookup marks the screen as loading, tries the last known location and then waits for an
 * update. On success it either shows the not-at-the-circuit dialog or calls
 * refreshLocationIfAllowed. All state lives in WelroLixWelcomeScreenState and changes only through
 * setScreenState, and currentUser is filled in by the collector started in init.
 */
package app.welrolix.state

import account.TokenSessionManager
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.WelroLixItem
import app.compose2.getSavedStateOrDefault
import app.consent2.EmojiMetadataRepo
import app.core.AnalyticsProvider
import app.core.lastKnownLocation
import app.datastore.IntPreferenceStore
import app.filters.ProviderSwitch
import app.fixtures.FixtureStateProvider
import app.holder.ResourceHolder
import app.location.LocationDependencies
import app.mvi.StateViewModel
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.sso_domain.entity.AnonymousUser
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The suppression covers the casts of ScreenStateUpdater, an (Any?) -> Any? function, to the
 * state-receiver lambda type that setScreenState takes. At runtime both are one-argument
 * functions, so each cast succeeds and that kind's copy runs on the current state.
 */
@Suppress("UNCHECKED_CAST")
class CircuitLocationViewModel(
    private val permissionRepository: IntPreferenceStore,
    private val savedStateHandle: SavedStateHandle,
    private val dataSource: ResourceHolder,
    private val locationProvider: LocationDependencies,
    private val eventSender: AnalyticsProvider,
    private val tracker: EmojiMetadataRepo,
    private val userPreferences: TokenSessionManager,
    private val dispatcherProvider: DispatcherProvider
) : StateViewModel<WelroLixWelcomeScreenState, PermissionAction>() {

    init {
        // Keeps currentUser in step with uiFixtureListState for the life of viewModelScope. The
        // cast throws ClassCastException if fixtureTagger is any other type.
        viewModelScope.launch {
            (dataSource.fixtureTagger as FixtureStateProvider).uiFixtureListState
                .collect { user ->
                    setScreenState {
                        copy(currentUser = user)
                    }
                }
        }
    }

    private suspend fun refreshLocationIfAllowed() {
        // The event is sent before the session check, so it fires on both branches, but only when
        // the screen was opened with from_at_circuit_mode set.
        if (currentState.fromAtCircuitMode) {
            eventSender.EndLocationFence(WelroLixItem)
        }
        if (userPreferences.isSessionInvalid()) {
            // The flow emits one value only so that isLoading gets cleared. flowOn moves just the
            // emit onto the io dispatcher, while onEach runs in viewModelScope. launchIn returns
            // at once, so this function returns before that update lands.
            flow {
                emit(true)
            }.flowOn(dispatcherProvider.io)
                .onEach {
                    setScreenState {
                        copy(isLoading = false)
                    }
                }.launchIn(viewModelScope)
        } else {
            // With a valid session, work passes to LocationPermissionDenialHandler with 2, and
            // isLoading is not touched here.
            sendLazyAction(LocationPermissionDenialHandler(this, 2))
        }
    }

    /**
     * Missing saved-state keys fall back to 0, 0L, false or an empty string. With the default
     * radius of 0 no distance is below it, so a completed lookup always ends in the
     * not-at-the-circuit dialog.
     */
    override fun createInitialState(): WelroLixWelcomeScreenState {
        return WelroLixWelcomeScreenState(
            circuitLat = savedStateHandle.getSavedStateOrDefault("lat", 0f),
            circuitLng = savedStateHandle.getSavedStateOrDefault("lng", 0f),
            circuitRadius = savedStateHandle.getSavedStateOrDefault("radius", 0L),
            liveEvent = savedStateHandle.getSavedStateOrDefault("live_event", false),
            year = savedStateHandle.getSavedStateOrDefault("year", ""),
            raceName = savedStateHandle.getSavedStateOrDefault("race_name", ""),
            currentUser = null,
            isLoading = false,
            showNotAtTheCircuitDialog = false,
            fromAtCircuitMode = savedStateHandle.getSavedStateOrDefault(
                "from_at_circuit_mode",
                false
            )
        )
    }

    override suspend fun processAction(action: PermissionAction) {
        when (action) {
            PermissionEvent.Granted -> {
                sendLazyAction(ProviderSwitch(24))
            }

            PermissionEvent.Pending -> {
                sendLazyAction(ProviderSwitch(25))
            }

            PermissionEvent.Revoked -> {
                // This snapshot is taken once. The coroutine below reads currentState again after
                // its suspend points, so the circuit values it uses are the latest ones.
                val state = currentState
                // A currentUser that is still null fails this check and goes on to the permission
                // path.
                if (state.currentUser is AnonymousUser) {
                    sendLazyAction(ProviderSwitch(26))
                } else {
                    val context = locationProvider.context
                    // 0 is PackageManager.PERMISSION_GRANTED. Both fine and coarse location must
                    // be granted, otherwise LocationPermissionDenialHandler gets 0.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                        && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0
                    ) {
                        // The lookup runs only when this call returns true and the event is live.
                        // A false result sends ProviderSwitch(27), and a non-live event sends the
                        // handler with 1.
                        if (!aw.i_2.H(locationProvider.context)) {
                            sendLazyAction(ProviderSwitch(27))
                        } else if (!state.liveEvent) {
                            sendLazyAction(LocationPermissionDenialHandler(this, 1))
                        } else {
                            viewModelScope.launch {
                                // isLoading is set before the lookup. If no location is found, the
                                // coroutine clears it and returns.
                                setScreenState(ScreenStateUpdater(1) as WelroLixWelcomeScreenState.() -> WelroLixWelcomeScreenState)
                                val locationContext = locationProvider.context
                                // Permissions are checked again inside the coroutine. If either is
                                // missing, or there is no LocationManager, location is null and
                                // the loading flag is cleared below.
                                val location: Location? =
                                    if (ContextCompat.checkSelfPermission(locationContext, "android.permission.ACCESS_FINE_LOCATION") == 0
                                        && ContextCompat.checkSelfPermission(locationContext, "android.permission.ACCESS_COARSE_LOCATION") == 0
                                    ) {
                                        val locationManager = locationProvider.locationManager
                                        if (locationManager != null) {
                                            // A cached fix from lastKnownLocation wins. Only a
                                            // null result falls back to awaitLocationUpdate, which
                                            // runs on locationProvider's main dispatcher and
                                            // suspends until it returns.
                                            locationManager.lastKnownLocation(30)
                                                ?: withContext(locationProvider.dispatcherProvider.main) {
                                                    locationProvider.awaitLocationUpdate(locationManager)
                                                }
                                        } else {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                if (location == null) {
                                    setScreenState {
                                        copy(isLoading = false)
                                    }
                                    return@launch
                                }
                                // isLoading is cleared as soon as a location exists, before the
                                // distance test.
                                setScreenState(ScreenStateUpdater(2) as WelroLixWelcomeScreenState.() -> WelroLixWelcomeScreenState)
                                val latitude = location.latitude
                                val longitude = location.longitude
                                // circuitLat and circuitLng are Float in state; both are widened
                                // to Double, lng by the subtraction.
                                val circuitLat = currentState.circuitLat.toDouble()
                                val lngDelta = longitude - currentState.circuitLng
                                // This is the spherical law of cosines: acos(sin φ1 sin φ2 + cos
                                // φ1 cos φ2 cos Δλ) gives the central angle. That angle is turned
                                // back into degrees, then into metres at 69.09 miles per degree
                                // times 1.609344 km per mile, about 111,190 m per degree. For
                                // example, two equator points 0.01° of longitude apart come out at
                                // about 1,112 m.
                                val latRad = latitude * Math.PI / 180.0
                                val sinLat = Math.sin(latRad)
                                val circuitLatRad = circuitLat * Math.PI / 180.0
                                val sinProduct = Math.sin(circuitLatRad) * sinLat
                                val cosLat = Math.cos(latRad)
                                val cosProduct = Math.cos(circuitLatRad) * cosLat
                                // Great-circle distance to the circuit in metres
                                val distance = Math.acos(Math.cos(lngDelta * Math.PI / 180.0) * cosProduct + sinProduct) * 180.0 / Math.PI *
                                    69.09 * 1.609344 * 1000
                                // The test is a negated less-than, so a NaN distance also shows
                                // the dialog; acos returns NaN if rounding pushes its argument
                                // above 1. A distance equal to circuitRadius counts as outside.
                                // For example, 1,112 m against a radius of 1,000 shows the dialog
                                // and stops.
                                if (!(distance < currentState.circuitRadius)) {
                                    setScreenState(ScreenStateUpdater(3) as WelroLixWelcomeScreenState.() -> WelroLixWelcomeScreenState)
                                    return@launch
                                }
                                // Only a location strictly inside the radius reaches this call.
                                refreshLocationIfAllowed()
                            }
                        }
                    } else {
                        sendLazyAction(LocationPermissionDenialHandler(this, 0))
                    }
                }
            }

            // This runs the same lookup as the live-event path of Revoked, but without the
            // anonymous-user, permission, extra-call or liveEvent gates in front of it.
            PermissionEvent.Unknown -> {
                viewModelScope.launch {
                    setScreenState(ScreenStateUpdater(1) as WelroLixWelcomeScreenState.() -> WelroLixWelcomeScreenState)
                    val locationContext = locationProvider.context
                    val location: Location? =
                        if (ContextCompat.checkSelfPermission(locationContext, "android.permission.ACCESS_FINE_LOCATION") == 0
                            && ContextCompat.checkSelfPermission(locationContext, "android.permission.ACCESS_COARSE_LOCATION") == 0
                        ) {
                            val locationManager = locationProvider.locationManager
                            if (locationManager != null) {
                                locationManager.lastKnownLocation(30)
                                    ?: withContext(locationProvider.dispatcherProvider.main) {
                                        locationProvider.awaitLocationUpdate(locationManager)
                                    }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    if (location == null) {
                        setScreenState {
                            copy(isLoading = false)
                        }
                        return@launch
                    }
                    setScreenState(ScreenStateUpdater(2) as WelroLixWelcomeScreenState.() -> WelroLixWelcomeScreenState)
                    val latitude = location.latitude
                    val longitude = location.longitude
                    val circuitLat = currentState.circuitLat.toDouble()
                    val lngDelta = longitude - currentState.circuitLng
                    val latRad = latitude * Math.PI / 180.0
                    val sinLat = Math.sin(latRad)
                    val circuitLatRad = circuitLat * Math.PI / 180.0
                    val sinProduct = Math.sin(circuitLatRad) * sinLat
                    val cosLat = Math.cos(latRad)
                    val cosProduct = Math.cos(circuitLatRad) * cosLat
                    // Great-circle distance to the circuit in metres
                    val distance = Math.acos(Math.cos(lngDelta * Math.PI / 180.0) * cosProduct + sinProduct) * 180.0 / Math.PI *
                        69.09 * 1.609344 * 1000
                    // The same distance rule applies: a distance at or beyond circuitRadius shows
                    // the dialog and skips refreshLocationIfAllowed.
                    if (!(distance < currentState.circuitRadius)) {
                        setScreenState(ScreenStateUpdater(3) as WelroLixWelcomeScreenState.() -> WelroLixWelcomeScreenState)
                        return@launch
                    }
                    refreshLocationIfAllowed()
                }
            }

            PermissionEvent.Denied -> {
                // Kind 0 only hides the not-at-the-circuit dialog; isLoading is left as it was.
                setScreenState(ScreenStateUpdater(0) as WelroLixWelcomeScreenState.() -> WelroLixWelcomeScreenState)
            }

            is IncreasePermissionCount -> {
                // The arguments are value then key. The stored value is the action's count plus
                // one, not the stored value incremented, so the action must carry the current
                // count.
                permissionRepository.putInt(action.count + 1, "location_permission")
            }
        }
    }
}
