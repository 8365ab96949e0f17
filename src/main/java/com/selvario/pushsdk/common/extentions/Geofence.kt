/*
 * Gives milliseconds until a geofence's end date: -1 without one, an exception once it has passed.
 */
package com.selvario.pushsdk.common.extentions

import com.selvario.pushsdk.datasource.network.entity.Geofence

fun Geofence.expiration(): Long {
    endDate ?: return -1L
    val expiration = endDate.time - System.currentTimeMillis()
    return if (expiration < 0L)
        throw IllegalArgumentException("Invalid geofence expiration value") else expiration
}
