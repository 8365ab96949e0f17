/*
 * Entry points for push payloads and geofence transitions. Only geofence entry suspends.
 */
package com.selvario.pushsdk.business

import com.google.android.gms.maps.model.LatLng

internal interface PushMessageRepository {
	fun handlePushMessage(root: String?, metadata: String?)

	suspend fun handleGeofenceEntered(latLng: LatLng, triggeredGeofenceIds: List<String>)
	fun handleGeofenceExit(latLng: LatLng, triggeredGeofenceIds: List<String>)
}
