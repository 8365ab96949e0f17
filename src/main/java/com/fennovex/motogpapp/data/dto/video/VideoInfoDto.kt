/*
 * Holds descriptive strings for a video, each mapped from a JSON key of the same name.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

/**
 * Fields are mutable and nullable but have no defaults.
 */
data class VideoInfoDto(

    @SerializedName("category")
    var category: String?,

    @SerializedName("event")
    var event: String?,

    @SerializedName("session")
    var session: String?,

    @SerializedName("sid")
    var sid: String?,

    @SerializedName("access")
    var access: String?
)
