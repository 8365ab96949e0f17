/*
 * Rider reference; the mapper reads only the first rider's value.
 */
package com.fennovex.motogpapp.data.dto.tag

import com.google.gson.annotations.SerializedName

data class RiderDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("value") val value: String?
)
