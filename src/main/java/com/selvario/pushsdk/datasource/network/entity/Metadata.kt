/*
 * Snapshot of device and app context in which every field, including those of the nested
 * Permissions and Location, is nullable and defaults to null, so callers set only the values they
 * have.
 */
package com.selvario.pushsdk.datasource.network.entity

import com.selvario.pushsdk.ConnectionType

data class Metadata(
    val appVersion: String? = null,
    val connectionType: ConnectionType? = null,
    val deviceLanguage: String? = null,
    val keyboardLanguage: String? = null,
    val location: Location? = null,
    val permissions: Permissions? = null,
    val sdkVersion: String? = null,
    val timezone: String? = null,
    val deviceOS: String? = null,
    val customerId: String? = null,
    val fcmToken: String? = null,
    val deviceInfo: DeviceInfo? = null,
) {
    data class Permissions(
        val location: Boolean? = null,
        val notification: Boolean? = null
    )

    /**
     * Latitude and longitude are separate nullable values, so either can be set without the other.
     */
    data class Location(
        val countryCode: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
    )
}
