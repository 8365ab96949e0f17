/*
 * Tests the live timing welcome view model, built through the graph with the circuit's position
 * and radius passed as extras. A helper places the device through Robolectric's LocationManager
 * shadow. The tests then show that a user inside the radius is let in with the year and race name,
 * that one outside it sees the error, and that a denied location leaves loading off with the error
 * shown. A permission result is checked through the stored request count, read back by a fresh
 * data store over the same context.
 */
package com.fennovex.officialmotogp.race_centre

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common_data.datastore.CommonDataStore
import com.fennovex.officialmotogp.common_domain.usecase.GetRequestCountUseCase
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.race_centre.screens.live_timing.WelroLixAction
import com.fennovex.officialmotogp.race_centre.screens.live_timing.WelroLixEffect
import com.fennovex.officialmotogp.race_centre.screens.live_timing.WelroLixWelcomeViewModel
import com.fennovex.officialmotogp.viewModelThroughGraph
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
/** The live timing's welcome: the user's place against the circuit's radius, and the permission's request count. */
class WelroLixWelcomeViewModelTest {
    private val server = StandInServer().start()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // Cleared so that a later test's graph does not reach this closed server.
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    /**
     * Enables the GPS provider and sets its last known fix, stamped with the current time.
     */
    private fun deviceAt(lat: Double, lng: Double) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            time = System.currentTimeMillis()
        })
    }

    @Test
    fun aUserWithinTheCircuitsRadiusGoesOnAndOneOutsideIsTold() = runBlocking {
        // Both location permissions are granted, so the device's place can be read.
        shadowOf(context).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        // The circuit is at 36.7, -6.03 with a 2000 m radius; the year and race name return in the
        // Location effect.
        val arguments = Intent().putExtra("lat", 36.7f).putExtra("lng", -6.03f).putExtra("radius", 2000L)
            .putExtra("live_event", true).putExtra("year", "2026").putExtra("race_name", "Spain").putExtra("from_at_circuit_mode", true)
        val viewModel = viewModelThroughGraph(WelroLixWelcomeViewModel::class.java, server, arguments)
        val effects = mutableListOf<WelroLixEffect>()
        viewModel.viewModelScope.launch { viewModel.effect.collect { effects += it } }

        // A guest goes no further; a user 500 m from the circuit is let in, one 50 km away sees the error.
        idleMainUntil { viewModel.screenState.user != null }
        // Route is sent before any place is set and sends None, the first of the two expected
        // effects.
        viewModel.handleAction(WelroLixAction.Route)
        // 0.0045 degrees of latitude north of the circuit is about 500 m, inside the 2000 m
        // radius.
        deviceAt(36.7045, -6.03)
        viewModel.handleAction(WelroLixAction.LocateUser)
        // Waits for Route's None and then LocateUser's Location, in that order.
        idleMainUntil { effects.size == 2 }
        assertEquals(listOf(WelroLixEffect.None, WelroLixEffect.Location("2026", "Spain")), effects)
        // 0.45 degrees of latitude north of the circuit is about 50 km, far outside the radius.
        deviceAt(37.15, -6.03)
        viewModel.handleAction(WelroLixAction.LocateUser)
        idleMainUntil { viewModel.screenState.hasError }
        assertTrue(viewModel.screenState.hasError)

        // After this result, the stored request count for the location permission reads 2.
        viewModel.handleAction(WelroLixAction.PermissionResult(1))
        assertEquals(2, GetRequestCountUseCase(CommonDataStore(context))("location_permission"))
    }

    @Test
    fun withoutThePlaceTheWelcomeStopsLoadingAndSaysSo() = runBlocking {
        // No permissions are granted, and there is no year or race name.
        val arguments = Intent().putExtra("lat", 36.7f).putExtra("lng", -6.03f).putExtra("radius", 2000L).putExtra("from_at_circuit_mode", true)
        val viewModel = viewModelThroughGraph(WelroLixWelcomeViewModel::class.java, server, arguments)

        // No location permission: the device gives no place.
        viewModel.handleAction(WelroLixAction.LocateUser)
        idleMainUntil { viewModel.screenState.hasError }
        // A missing place must also clear the loading flag.
        assertEquals(false, viewModel.screenState.isLoading)
        assertTrue(viewModel.screenState.hasError)
    }
}
