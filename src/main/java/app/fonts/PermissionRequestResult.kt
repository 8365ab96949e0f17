package app.fonts

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.modal.feature.ActivityLauncher
import app.permission.PermissionStatus
import com.bumptech.glide.c_2
import refresh.WidgetRefresher

/**
 * Wraps the permission data with the request-or-settings decision for location permissions.
 */
class PermissionRequestResult(
    val result: MultiplePermissionsData,
) : WidgetRefresher() {
    fun requestPermissionsOrOpenSettings(
        intentNavigator: ActivityLauncher,
        numberPermissionRequest: Int,
        requestLocationPermissionsPreviousState: () -> Unit,
    ) {
        val context = intentNavigator.context
        val permissionResult = result
        // A permission that is neither granted nor shows a rationale can no longer be requested.
        val isPermissionRequestAvailable = permissionResult.permissionStates.none { (_, state) ->
            val status = state.permissionState.status
            status != PermissionStatus.Granted && !c_2.M(status)
        }

        // With at most one earlier request, the dialog is launched whatever the current states
        // are.
        if (isPermissionRequestAvailable || numberPermissionRequest <= 1) {
            // The previous-state callback runs before the launch.
            requestLocationPermissionsPreviousState()
            val multiplePermissionsState = permissionResult.multiplePermissionsState
            // A null launcher throws here, so the state replacement below is skipped.
            multiplePermissionsState.launcher?.launch(
                multiplePermissionsState.permissions.map { it.permission }.toTypedArray(),
                null,
            ) ?: throw IllegalStateException("ActivityResultLauncher cannot be null")

            // Replace every entry with a fresh wrapper of the same state.
            permissionResult.permissionStates.replaceAll { _, state ->
                MotoGpPermissionState(state.permissionState)
            }
        } else {
            // Further requests are blocked, so the app settings are opened instead.
            val openAppSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.applicationContext.packageName, null))
            // The package URI points the details screen at this app.
            intentNavigator.context.startActivity(openAppSettingsIntent)
        }
    }


}
