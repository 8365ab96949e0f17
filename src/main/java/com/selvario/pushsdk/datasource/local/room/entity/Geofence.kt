/*
 * Defines the Room row for one stored geofence: its centre, radius, vertex string, expiry, trigger
 * kind and flags recording whether entry or exit has already fired.
 */
package com.selvario.pushsdk.datasource.local.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.selvario.pushsdk.datasource.network.entity.GeofenceTrigger
import java.util.Date

/**
 * Some column names differ from their properties: id is geofenceId, notificationDataId is
 * inactivePushId, and entryTriggered is hasEnteredRegion. Raw queries must use the column names.
 * createdAt defaults to the time of construction.
 */
@Entity(tableName = "Geofence")
data class Geofence(
    @PrimaryKey
    @ColumnInfo(name = "geofenceId")
    val id: String,
    val segmentId: String?,
    val latitude: Double,
    val longitude: Double,
    val radius: Float,
    val vertices: String,
    @ColumnInfo(name = "expired_at")
    val expiration: Date?,
    val createdAt: Date = Date(System.currentTimeMillis()),
    val repeat: Boolean,
    val trigger: GeofenceTrigger,
    val pendingNotification: Boolean = true,
    @ColumnInfo(name = "inactivePushId")
    val notificationDataId: String?,
    @ColumnInfo(name = "hasEnteredRegion")
    val entryTriggered: Boolean = false,
    @ColumnInfo(name = "hasExitedRegion")
    val exitTriggered: Boolean = false
)
