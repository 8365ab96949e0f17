/*
 * Holds one locally stored analytics request, its optional response and event type.
 */
package com.ixsafen.fenrinex.analytics

import androidx.annotation.Keep

@Keep
data class AnalyticsDoNotTrackLocal(
    val id: Long = 0,
    val request: String,
    val response: String?,
    val eventType: String
)
