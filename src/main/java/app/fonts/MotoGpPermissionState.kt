package app.fonts

import app.permission.PermissionState

/**
 * Delegates every PermissionState member to the wrapped state. Data-class equality compares that
 * state.
 */
data class MotoGpPermissionState(
    val permissionState: PermissionState,
) : PermissionState by permissionState
