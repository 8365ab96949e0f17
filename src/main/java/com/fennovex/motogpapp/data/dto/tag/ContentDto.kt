/*
 * One videobar entry as Gson parses it, with its type, time position, tags, riders and duration.
 */
package com.fennovex.motogpapp.data.dto.tag

import com.google.gson.annotations.SerializedName

/**
 * duration arrives as a string; MotoGPTagMapper turns it into an Int.
 */
data class ContentDto(
    @SerializedName("type") val type: String,
    @SerializedName("timecode") val timecode: Int?,
    @SerializedName("tags") val tags: List<TagDto>?,
    @SerializedName("riders") val riders: List<RiderDto>?,
    @SerializedName("duration") val duration: String?
)
