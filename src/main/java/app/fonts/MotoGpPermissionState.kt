/*
 * Wraps a PermissionState and delegates every PermissionState member to the wrapped state.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
package app.fonts

import com.google.accompanist.permissions.PermissionState

data class MotoGpPermissionState(
    val permissionState: PermissionState,
) : PermissionState by permissionState
