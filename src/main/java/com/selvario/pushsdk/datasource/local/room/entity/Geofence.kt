package com.selvario.pushsdk.datasource.local.room.entity

import com.selvario.pushsdk.datasource.network.entity.GeofenceTrigger
import java.util.Date

/**
 * A new geofence starts with a notification pending and neither entry nor exit triggered.
 * createdAt is stamped when the object is built.
 */
data class Geofence(
    val id: String,
    val segmentId: String?,
    val latitude: Double,
    val longitude: Double,
    val radius: Float,
    val vertices: String,
    val expiration: Date?,
    val createdAt: Date = Date(System.currentTimeMillis()),
    val repeat: Boolean,
    val trigger: GeofenceTrigger,
    val pendingNotification: Boolean = true,
    val notificationDataId: String?,
    val entryTriggered: Boolean = false,
    val exitTriggered: Boolean = false
)
