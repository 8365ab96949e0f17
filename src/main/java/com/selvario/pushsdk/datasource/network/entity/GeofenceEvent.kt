/*
 * Event payload whose eventType defaults to "geofence"; callers must pass subType and metadata,
 * even when metadata is null.
 */
package com.selvario.pushsdk.datasource.network.entity

internal data class GeofenceEvent(
    val deviceId: String? = null,
    val eventType: String = "geofence",
    val subType: String,
    val eventData: Geofence? = null,
    val metadata: Metadata?,
    val deviceInfo: DeviceInfo? = null,
)
