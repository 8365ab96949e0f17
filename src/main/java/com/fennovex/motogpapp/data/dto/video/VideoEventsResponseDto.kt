/*
 * A top-level wrapper whose "events" array maps to a nullable list.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class VideoEventsResponseDto(
    @SerializedName("events")
    val events: List<VideoEventDto>?
)
