/*
 * Registers geofences with the Play services geofencing client and answers geofence-state queries
 * by delegating to NotificationDao. An in-memory list is sent whole on every startMonitoring call.
 * startMonitoring adds an entry, waits for a location-settings check and requires fine location
 * permission before calling addGeofences. The removal methods drop entries from both the client
 * and the list, and some of them also from the DAO. Polygon geofences are registered as a circle
 * from centre and radius, and polygon containment is tested separately with PolyUtil.
 */
package com.selvario.pushsdk.business

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.selvario.pushsdk.appcomponents.GeofenceBroadcastReceiver
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.common.extentions.await
import com.selvario.pushsdk.common.extentions.awaitVoid
import com.selvario.pushsdk.common.extentions.expiration
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.datasource.network.entity.Geofence
import com.selvario.pushsdk.datasource.network.entity.GeofenceTrigger
import java.util.Date

internal class GeofenceManagerImpl(
    private val context: Context,
    private val geofencingClient: GeofencingClient,
    private val notificationDao: NotificationDao,
    private val maximumActiveGeoFenceLimit: Int,
) : GeofenceManager {

    /**
     * Built once on first use, so every add and every remove-by-intent targets the same broadcast
     * to GeofenceBroadcastReceiver.
     */
    private val geofencePendingIntent: PendingIntent by lazy {
        val intent = Intent(context, GeofenceBroadcastReceiver::class.java).apply {
            action = ACTION_GEOFENCE_EVENT
        }
        // From Android 12 (S) on, the intent is mutable so the system can attach the geofence
        // event data; older versions only update the current extras.
        PendingIntent.getBroadcast(
            context,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Kept in memory only and sent whole on every startMonitoring call; non-polygon entries pile
     * up until they are removed, expire, or a polygon geofence resets the list.
     */
    private val geofenceList = mutableListOf<com.google.android.gms.location.Geofence>()

    /**
     * A polygon clears the list first, so it is registered alone. For example, two circles
     * followed by one polygon leave a request holding only the polygon's circle.
     */
    override suspend fun startMonitoring(geofence: Geofence) {
        if (isPolygon(geofence.vertices)) {
            geofenceList.clear()
        }
        geofenceList.add(buildGeofence(geofence, geofence.expiration()))
        // The response is discarded; this only waits for the settings check to finish before
        // registering.
        checkDeviceLocationSettings()
        val geofenceRequest = buildGeofenceRequest()
        // Without fine location permission it logs and returns, but the entry stays in
        // geofenceList, so it is sent again by the next successful startMonitoring.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PushLog.e("Location permission not granted. GeoFence registration failed!")
            return
        }
        geofencingClient.addGeofences(geofenceRequest, geofencePendingIntent).awaitVoid()
    }

    /**
     * Removes every geofence registered through the shared PendingIntent and empties the list; DAO
     * rows are left untouched.
     */
    override suspend fun stopMonitoring() {
        geofencingClient.removeGeofences(geofencePendingIntent).awaitVoid()
        geofenceList.clear()
    }

    /**
     * Unlike removeGeofences, this also deletes the matching DAO rows.
     */
    override suspend fun stopMonitoring(geofenceIds: List<String>) {
        geofencingClient.removeGeofences(geofenceIds).awaitVoid()
        geofenceList.removeAll { it.requestId in geofenceIds }
        notificationDao.deleteGeofencesByIds(geofenceIds)
    }

    /**
     * Even polygon geofences get a circular region here. Both transitions are always requested,
     * whatever the geofence's trigger.
     */
    private fun buildGeofence(geoFence: Geofence, expiration: Long): com.google.android.gms.location.Geofence {
        return com.google.android.gms.location.Geofence.Builder()
            .setRequestId(geoFence.id)
            .setCircularRegion(geoFence.latitude, geoFence.longitude, geoFence.radius)
            .setExpirationDuration(expiration)
            .setTransitionTypes(GeofenceTrigger.BOTH.transitionType)
            .build()
    }

    /**
     * The request carries the whole accumulated list, not just the newest entry.
     */
    private fun buildGeofenceRequest(): GeofencingRequest {
        return GeofencingRequest.Builder().apply {
            // initial trigger: enter
            this.setInitialTrigger(1)
            this.addGeofences(this@GeofenceManagerImpl.geofenceList)
        }.build()
    }

    /**
     * Uses balanced power accuracy as the location need being checked.
     */
    private suspend fun checkDeviceLocationSettings(): LocationSettingsResponse {
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client: SettingsClient = LocationServices.getSettingsClient(context)
        return client.checkLocationSettings(builder.build()).await()
    }

    override suspend fun getActiveGeofenceCount() = notificationDao.getActiveGeofenceCount()

    /**
     * The limit counts as reached once the count equals it. With a limit of 100 and 100 active,
     * this returns true.
     */
    override suspend fun hasLimitReached() =
        notificationDao.getActiveGeofenceCount() >= maximumActiveGeoFenceLimit

    override suspend fun isNotificationPending(notificationId: String) =
        notificationDao.isNotificationPending(notificationId)

    override suspend fun hasEnteredGeofence(notificationId: String) =
        notificationDao.hasEnteredGeofence(notificationId)

    override suspend fun hasExitedGeofence(notificationId: String) =
        notificationDao.hasExitedGeofence(notificationId)

    /**
     * Any non-null list counts as a polygon, even an empty one.
     */
    override fun isPolygon(vertices: List<LatLng>?) = vertices != null

    override fun shouldCheckPolygonEntry(geofence: Geofence) =
        geofence.trigger == GeofenceTrigger.ENTRY && isPolygon(geofence.vertices)

    override fun shouldCheckPolygonExit(geofence: Geofence) =
        geofence.trigger == GeofenceTrigger.EXIT && isPolygon(geofence.vertices)

    /**
     * A null polygon is never a hit; containment uses non-geodesic edges.
     */
    override suspend fun isLocationInsidePolygon(location: LatLng, polygon: List<LatLng>?) =
        if (polygon == null) false else PolyUtil.containsLocation(location.latitude, location.longitude, polygon, false)

    /**
     * Valid only while endDate is strictly after now. A null geofence or null endDate gives false.
     */
    override suspend fun isValid(geoFence: Geofence?) =
        geoFence?.endDate?.after(Date()) ?: false

    /**
     * First unregisters running geofences the DAO reports as expired. It then drops expired ids
     * from the list, resets those ids on notification data and deletes the expired rows.
     */
    override suspend fun deleteExpiredGeoFences() {
        val notExistingNotificationIds = notificationDao.getExpiredRunningGeofenceIds()
        if (!notExistingNotificationIds.isNullOrEmpty()) {
            removeGeofences(notExistingNotificationIds)
        }
        val expiredGeofenceIds = notificationDao.getExpiredGeofenceIds()
        if (expiredGeofenceIds.isNullOrEmpty()) {
            return
        }
        geofenceList.removeAll { it.requestId in expiredGeofenceIds }
        notificationDao.resetGeofenceIdsForNotificationData(expiredGeofenceIds)
        notificationDao.deleteExpiredGeofence()
    }

    /**
     * Removes the ids from the client and the list only; the DAO is left as it is.
     */
    override suspend fun removeGeofences(geofenceIds: List<String>) {
        geofencingClient.removeGeofences(geofenceIds).awaitVoid()
        geofenceList.removeAll { it.requestId in geofenceIds }
    }

    companion object {
        /**
         * The action set on the shared PendingIntent's intent.
         */
        const val ACTION_GEOFENCE_EVENT = "pushsdk.action.ACTION_GEOFENCE_EVENT"
    }
}
