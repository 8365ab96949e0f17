/*
 * Declares the geofence operations. They cover validation, starting and stopping monitoring,
 * removal of expired or listed fences, per-notification entry, exit and pending checks, count and
 * limit queries, and polygon tests on LatLng vertex lists.
 */
package com.selvario.pushsdk.business

import com.google.android.gms.maps.model.LatLng
import com.selvario.pushsdk.datasource.network.entity.Geofence

interface GeofenceManager {

    suspend fun isValid(geoFence: Geofence?): Boolean

    suspend fun startMonitoring(geofence: Geofence)

    suspend fun deleteExpiredGeoFences()

    suspend fun removeGeofences(geofenceIds: List<String>)

    suspend fun hasEnteredGeofence(notificationId: String): Boolean

    suspend fun hasExitedGeofence(notificationId: String): Boolean

    suspend fun isNotificationPending(notificationId: String): Boolean

    suspend fun hasLimitReached(): Boolean

    suspend fun getActiveGeofenceCount(): Int

    /**
     * The polygon may be null.
     */
    suspend fun isLocationInsidePolygon(location: LatLng,polygon: List<LatLng>?): Boolean

    suspend fun stopMonitoring()

    /**
     * Overload that stops monitoring only the listed geofence IDs.
     */
    suspend fun stopMonitoring(geofenceIds: List<String>)

    /**
     * Takes a nullable vertex list and, unlike most methods here, does not suspend.
     */
    fun isPolygon(vertices: List<LatLng>?): Boolean

    fun shouldCheckPolygonEntry(geofence: Geofence): Boolean

    fun shouldCheckPolygonExit(geofence: Geofence): Boolean
}
