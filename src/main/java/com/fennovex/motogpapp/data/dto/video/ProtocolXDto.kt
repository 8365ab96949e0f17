/*
 * Immutable twin of ProtocolDto, mapping the same url and credentials keys.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class ProtocolXDto(
    @SerializedName("url")
    val url: String?,
    @SerializedName("credentials")
    val credentials: Boolean?
)
