package com.ixsafen.fenrinex.features.stories.models.dto

import androidx.annotation.Keep
import com.ixsafen.fenrinex.ads.models.dto.AdInfoDto
import com.ixsafen.fenrinex.features.shared.models.dto.ThumbnailDto
import java.util.Date

/** A story as the content service lists it, with its pages. */
@Keep
data class StoryDto(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val isLive: Boolean? = null,
    val updateTime: Date? = null,
    val thumbnails: List<ThumbnailDto>? = null,
    val pages: List<StoryPageDto>? = null,
    val adInfo: AdInfoDto? = null,
    val extraInfo: Map<String, String>? = null,
)

/** One page of a story: a picture or a video ([url]) shown for [duration] seconds. */
@Keep
data class StoryPageDto(
    val id: String? = null,
    val type: String? = null,
    val index: Int? = null,
    val duration: Double? = null,
    val isSkippable: Boolean? = null,
    val thumbnail: ThumbnailDto? = null,
    val url: String? = null,
)
