/*
 * Bundles one video response: user, access, video details, CDN list and related items.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

/**
 * The lists stay null, not empty, when their keys are missing.
 */
data class VideoResponseDto(
    @SerializedName("user")
    val user: UserDto?,

    @SerializedName("access")
    val access: AccessXDto?,

    @SerializedName("video_info")
    val videoInfo: VideoInfoXDto?,

    @SerializedName("cdns")
    val cdns: List<CdnXDto>?,

    @SerializedName("relateds")
    val relateds: List<RelatedDto>?
)
