package com.fennovex.officialmotogp.onboarding.screens

import com.fennovex.officialmotogp.sso_domain.entity.User

/**
 * The onboarding's notification permission screen: the user and their video pass choice (read
 * once), and whether the app's own permission dialog is up (below Android 13).
 */
data class NotificationPermissionsState(
    val user: User? = null,
    val videoPassSelectedEnabled: Boolean = false,
    val permissionRequested: Boolean = false,
)

sealed interface NotificationPermissionsAction {
    data object Allow : NotificationPermissionsAction
    data object Skip : NotificationPermissionsAction
    data object OpenSettings : NotificationPermissionsAction
    data object Later : NotificationPermissionsAction
    data object Deny : NotificationPermissionsAction
    data object Close : NotificationPermissionsAction
    data object Dismiss : NotificationPermissionsAction
    data object ResetDialog : NotificationPermissionsAction

    /** The system's permission request was made: [value] is the new request count. */
    data class TrackEvent(val value: Int) : NotificationPermissionsAction

    /** The system answered the permission request: each permission asked for, granted or not. */
    data class PermissionsResult(val results: Map<String, Boolean>) : NotificationPermissionsAction
}

sealed interface NotificationPermissionsEffect {
    /** Ask the system for the permission; [count] requests were made before. */
    data class RequestCount(val count: Int) : NotificationPermissionsEffect
    data object Idle : NotificationPermissionsEffect
    data class PermissionResult(val granted: Boolean) : NotificationPermissionsEffect
}
