/*
 * Mutable protocol entry: a URL plus a nullable flag named credentials.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class ProtocolDto(

    @SerializedName("credentials")
    var credentials: Boolean?,

    @SerializedName("url")
    var url: String?,
)
