/*
 * Pairs a combined permissions state with wrapped per-permission states keyed by permission name,
 * and answers grant queries from them.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
package app.fonts

import android.Manifest
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionStatus

class MultiplePermissionsData(
    val multiplePermissionsState: MultiplePermissionsState,
    val permissionStates: LinkedHashMap<String, MotoGpPermissionState>,
) {
    fun areAllPermissionsGranted() = multiplePermissionsState.allPermissionsGranted

    /**
     * Null when POST_NOTIFICATIONS has no entry in the map; otherwise true only if its status is
     * Granted.
     */
    fun isNotificationPermissionGranted() = permissionStates[Manifest.permission.POST_NOTIFICATIONS]?.permissionState?.status?.let {
        it == PermissionStatus.Granted
    }
}
