/*
 * Tracks the status of one runtime permission. The constructor reads the status once through
 * checkStatus, status returns the stored value, and refreshStatus reads it again on demand, as the
 * lifecycle observers do after their chosen event. Requests go through launcher, which must be
 * assigned before launchPermissionRequest is called, as LauncherDisposableLambda does.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

class PermissionState : PermissionStateHolder {
    val context: Context
    val activity: Activity
    var launcher: i.c_2<String>? = null

    override val permission: String

    override val status: PermissionStatus
        get() = statusState.value


    /**
     * Backing state for [status]
     */
    val statusState: r1.e1_2<PermissionStatus>

    constructor(
        permission: String,
        context: Context,
        activity: Activity
    ) {
        this.permission = permission
        this.context = context
        this.activity = activity
        // Runs last because checkStatus reads permission, context and activity, which must already
        // be assigned.
        this.statusState = r1.f_2.x(checkStatus())
    }



    /**
     * Launches the permission request using the ActivityResultLauncher.
     *
     * @throws IllegalStateException if the launcher is null.
     */
    override fun launchPermissionRequest() {
        launcher?.a(permission, null) ?:
        throw IllegalStateException("ActivityResultLauncher cannot be null")
    }

    /**
     * Checks permission status.
     */
    fun checkStatus(): PermissionStatus {
        return if (a5.d_2.checkSelfPermission(context, permission) ==
            PackageManager.PERMISSION_GRANTED) {
            Granted
        } else {
            // Any result other than PERMISSION_GRANTED becomes Denied, carrying the value of
            // z4.b_2.b(activity, permission).
            Denied(z4.b_2.b(activity, permission))
        }
    }

    /**
     * Update the status of the permission.
     */
    fun refreshStatus() {
        statusState.value = checkStatus()
    }
}
