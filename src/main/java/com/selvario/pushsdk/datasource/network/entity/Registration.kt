/*
 * Registration payload pairing an FCM token with DeviceInfo, neither of which may be null.
 */
package com.selvario.pushsdk.datasource.network.entity

data class Registration(
    val fcmToken:String,
    val deviceInfo: DeviceInfo
)
