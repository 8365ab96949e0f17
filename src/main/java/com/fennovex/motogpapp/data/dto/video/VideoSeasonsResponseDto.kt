/*
 * Wraps the season list; with no SerializedName, the JSON key must be exactly seasons.
 */
package com.fennovex.motogpapp.data.dto.video

data class VideoSeasonsResponseDto(
    val seasons: List<VideoSeasonDto>?
)
