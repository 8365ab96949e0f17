package app.fonts

import android.Manifest
import app.permission.MultiplePermissionsState
import app.permission.PermissionStatus

class MultiplePermissionsData(
    val multiplePermissionsState: MultiplePermissionsState,
    val permissionStates: LinkedHashMap<String, MotoGpPermissionState>,
) {
    fun areAllPermissionsGranted() = multiplePermissionsState.allPermissionsGranted.value

    /**
     * Returns null, not false, when the notification permission is not in the map.
     */
    fun isNotificationPermissionGranted() = permissionStates[Manifest.permission.POST_NOTIFICATIONS]?.permissionState?.status?.let {
        it == PermissionStatus.Granted
    }
}
