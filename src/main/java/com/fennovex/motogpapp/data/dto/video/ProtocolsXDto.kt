/*
 * A read-only pair of the JSON "hls" and "dash" entries, each nullable.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class ProtocolsXDto(
    @SerializedName("hls")
    val hls: ProtocolXDto?,
    @SerializedName("dash")
    val dash: ProtocolXDto?
)
