/*
 * Gson model of box info, read from the short JSON keys rid and stt.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

internal data class BoxInfoDto(
    @SerializedName("rid") val rid: Int,
    @SerializedName("stt") val stt: String
)
