/*
 * Defines the Room row for one in-app message: its labels, texts, links, trigger, payload,
 * alignment, validity window and viewed flag.
 */
package com.selvario.pushsdk.datasource.local.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.selvario.pushsdk.datasource.network.entity.InApp
import com.selvario.pushsdk.datasource.network.entity.InApp.TRIGGER
import com.selvario.pushsdk.datasource.network.entity.OPTIONS
import java.util.Date

/**
 * Column names differ from four properties: id is inAppId, customEvent is customerId, time is
 * startDate and expiryTime is endDate. When they are omitted, time is the moment of construction
 * and expiryTime is about two days later, 2*24*60*60*1000 = 172,800,000 ms. It is read from a
 * separate clock call.
 */
@Entity(tableName = "InApp")
data class InAppMessage(
    @PrimaryKey
    @ColumnInfo(name = "inAppId")
    val id: String,
    val type: InApp.TYPE,
    @ColumnInfo(name = "customerId")
    val customEvent: String? = null,
    val ctaLabel: String?,
    val closeLabel: String?,
    var clientMetadata: String?,
    val trigger: TRIGGER,
    val title: String?,
    val message: String?,
    val downloadUrl: String?,
    val targetUrl: String?,
    val isViewed: Boolean = false,
    val payload: String,
    @ColumnInfo(name = "startDate")
    val time: Date = Date(System.currentTimeMillis()),
    @ColumnInfo(name = "endDate")
    val expiryTime: Date = Date(System.currentTimeMillis() + 2 /*days*/ * 24 /*hours*/ * 60 /*minutes*/ * 60 /*seconds*/ * 1000 /*millis*/),
    val alignment: OPTIONS?,
    val replacements: String?,
    val ttl: Int,
    val capturedAt: Date? = null
)
