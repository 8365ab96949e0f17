/*
 * Answers the SDK's permission checks from the stored Context: whether notifications are enabled,
 * whether foreground location is granted, and whether geofencing is allowed. Geofencing needs
 * foreground location and, from Android 10 on, background location as well. Requesting geofence
 * permission only launches LocationPermissionRequestActivity from the caller's activity.
 */
package com.selvario.pushsdk.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.selvario.pushsdk.appcomponents.LocationPermissionRequestActivity

internal class PermissionManagerImpl(
    private val context: Context
) : PermissionManager {
    /**
     * Computed once at construction, which is enough because the SDK level cannot change while the
     * process runs.
     */
    private val runningBelowQ = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    private fun backgroundPermissionApproved(): Boolean = if (runningBelowQ) {
        // Devices below Android 10 do not need background (Always Allow)
        // location permission
        true
    } else {
        PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
    }

    override fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    override fun isGeofencePermissionApproved(): Boolean {
        // Foreground approval is the same check as isLocationEnabled, so a coarse-only grant
        // combined with background access also passes.
        val foregroundLocationApproved = isLocationEnabled()
        return foregroundLocationApproved && backgroundPermissionApproved()
    }

    override fun isLocationEnabled(): Boolean {
        // Returns true when either fine or coarse location is granted; coarse alone is enough.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) ==
                PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * The intent carries no FLAG_ACTIVITY_NEW_TASK, which is why an Activity is required here
     * instead of the stored Context.
     */
    override fun requestGeofencePermission(activity: Activity) {
        activity.startActivity(
            Intent(
                activity,
                LocationPermissionRequestActivity::class.java
            )
        )
    }
}
