/*
 * One event's nullable country, id, name and status strings; status is kept as raw text and is not
 * parsed.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class VideoEventDto(
    @SerializedName("country")
    val country: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: String?
)
