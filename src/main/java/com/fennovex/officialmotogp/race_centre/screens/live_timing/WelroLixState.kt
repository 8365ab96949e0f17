package com.fennovex.officialmotogp.race_centre.screens.live_timing

import com.fennovex.officialmotogp.sso_domain.entity.User

/**
 * The live timing's welcome: the circuit (its place and the radius round it that counts as being
 * there), the event, whether it came from the at-circuit mode, the user, and the location check.
 */
data class WelroLixState(
    val lat: Float = 0f,
    val lng: Float = 0f,
    val radius: Long = 0L,
    val liveEvent: Boolean = false,
    val year: String = "",
    val raceName: String = "",
    val fromAtCircuitMode: Boolean = false,
    val user: User? = null,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
)

sealed interface WelroLixAction {
    data object Granted : WelroLixAction
    data object Denied : WelroLixAction
    data object Route : WelroLixAction
    data object LocateUser : WelroLixAction
    data object Reset : WelroLixAction
    data class PermissionResult(val index: Int) : WelroLixAction
}

sealed interface WelroLixEffect {
    data object Checked : WelroLixEffect
    data object Denied : WelroLixEffect
    data object None : WelroLixEffect
    data object RequestPermission : WelroLixEffect
    /** Location services are off; [requestCount] is how many times the permission was asked for. */
    data class PermissionStatus(val requestCount: Int) : WelroLixEffect
    data class Location(val year: String, val raceName: String) : WelroLixEffect
}
