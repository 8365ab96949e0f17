package com.selvario.pushsdk.datasource.local.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.Date

/**
 * The table that saves the notifications.
 */
@Entity(tableName = "notification", primaryKeys = ["id"])
data class Notification(
    val id: String,
    val ttl: Int,
    val contentId: String,
    val payload: String,
    val replacements: String,
    val downloadedFileName: String,
    val contentTTl: Int,
    val isContentDownloaded: Boolean,
    @ColumnInfo(name = "geofence_id")
    val geofenceId: String?,
    val modificationDate: Date = Date(System.currentTimeMillis())

)
