/*
 * Pairs the JSON "hls" and "dash" entries as mutable fields; Gson leaves absent ones null.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class ProtocolsDto(
    @SerializedName("hls")
    var hlsProtocol: ProtocolDto?,
    @SerializedName("dash")
    var dashProtocol: ProtocolDto?
)
