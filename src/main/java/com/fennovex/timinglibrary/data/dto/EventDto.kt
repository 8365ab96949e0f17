/*
 * Gson model of an event, read from JSON keys eid, n and shn.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

internal data class EventDto(
    @SerializedName("eid") val eid: Int,
    @SerializedName("n") val n: String,
    @SerializedName("shn") val shn: String
)
