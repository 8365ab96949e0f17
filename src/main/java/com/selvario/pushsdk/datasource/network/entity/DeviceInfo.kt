/*
 * Holds a device's screen dimensions, model identifier and version.
 */
package com.selvario.pushsdk.datasource.network.entity

data class DeviceInfo(
    val screenX: Int,
    val screenY: Int,
    val modelIdentifier: String,
    val version: String,
)
