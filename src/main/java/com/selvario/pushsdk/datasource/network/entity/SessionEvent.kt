/*
 * Session event payload; every field may be null, yet metadata has no default, so each caller must
 * pass it.
 */
package com.selvario.pushsdk.datasource.network.entity

data class SessionEvent(
    val deviceId: String? = null,
    val duration: Long? = null,
    val eventType: String? = null,
    val metadata: Metadata?,
    val startTime: Long? = null,
    val fcmToken: String? = null,
    val deviceInfo: DeviceInfo? = null,
)
