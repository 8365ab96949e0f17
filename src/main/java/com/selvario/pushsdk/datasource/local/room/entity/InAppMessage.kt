package com.selvario.pushsdk.datasource.local.room.entity

import com.selvario.pushsdk.datasource.network.entity.InApp
import com.selvario.pushsdk.datasource.network.entity.OPTIONS
import java.util.Date

/**
 * Unless given, expiryTime is two days after construction: 2*24*60*60*1000 = 172,800,000 ms. That
 * fits in Int before being added to the Long clock.
 */
data class InAppMessage(
    val id: String,
    val type: InApp.TYPE,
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
    val time: Date = Date(System.currentTimeMillis()),
    val expiryTime: Date = Date(System.currentTimeMillis() + 2 /*days*/ * 24 /*hours*/ * 60 /*minutes*/ * 60 /*seconds*/ * 1000 /*millis*/),
    val alignment: OPTIONS?,
    val replacements: String?,
    val ttl: Int
)
