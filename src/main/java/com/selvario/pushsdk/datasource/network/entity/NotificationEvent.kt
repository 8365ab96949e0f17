/*
 * Records a status event for a device and notification, with an optional URL wrapper as extra
 * data.
 */
package com.selvario.pushsdk.datasource.network.entity

data class NotificationEvent(
    val deviceId: String, // Required
    val metadata: Metadata, // Required
    val deviceInfo: DeviceInfo? = null,
    val notificationId: String?,
    val status: String?,
    val eventData: Url? = null,
) {
    data class Url(
        val url: String?
    )
}
