/*
 * Checks whether notifications, location and geofence permission are on, and asks for geofence
 * permission.
 */
package com.selvario.pushsdk.common

import android.app.Activity

internal interface PermissionManager {
    fun areNotificationsEnabled(): Boolean
    fun isGeofencePermissionApproved(): Boolean
    fun isLocationEnabled(): Boolean
    fun requestGeofencePermission(activity: Activity)
}
