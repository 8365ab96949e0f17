package com.fennovex.officialmotogp.onboarding.screens

import com.fennovex.officialmotogp.sso_domain.entity.User

/** The onboarding's location permission screen: the user and their video pass choice (read once). */
data class LocationPermissionsState(
    val user: User? = null,
    val isVideoPassSelected: Boolean = false,
)

sealed interface LocationPermissionsAction {
    /** The user asked to share the location: the screen asks the system. */
    data object RequestPermissionAction : LocationPermissionsAction
    data object DismissPermissionAction : LocationPermissionsAction

    /** The system answered a request: one more request is counted. */
    data class PermissionResultAction(val isPermissionGranted: Boolean) : LocationPermissionsAction
}

sealed interface LocationPermissionsEffect {
    /** Ask the system for the permission; [count] requests were made before. */
    data class ShowPermissionRequestEffect(val count: Int) : LocationPermissionsEffect
    data object NoEffect : LocationPermissionsEffect
}
