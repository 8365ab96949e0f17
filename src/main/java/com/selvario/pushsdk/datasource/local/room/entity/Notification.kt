package com.selvario.pushsdk.datasource.local.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The table that saves the notifications.
 */
@Entity(tableName = "Notification")
data class Notification(
    @PrimaryKey
    val id: String,
    val ttl: Int,
    val contentId: String,
    val payload: String,
    val replacements: String,
    @ColumnInfo(name = "file")
    val downloadedFileName: String,
    val contentTTl: Int,
    @ColumnInfo(name = "isContentReceived")
    val isContentDownloaded: Boolean,
    @ColumnInfo(name = "geofenceId")
    val geofenceId: String?,
    val createdAt: Date = Date(System.currentTimeMillis()),
    val isPending: Boolean = true,
    val isActive: Boolean = true

)
