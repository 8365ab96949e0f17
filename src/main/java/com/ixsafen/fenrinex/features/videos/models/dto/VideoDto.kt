package com.ixsafen.fenrinex.features.videos.models.dto

import androidx.annotation.Keep
import com.ixsafen.fenrinex.features.shared.models.dto.ThumbnailDto
import java.util.Date

/** A video as the content service lists it. */
@Keep
data class VideoDto(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val duration: Double? = null,
    val isLive: Boolean? = null,
    val updateTime: Date? = null,
    val thumbnails: List<ThumbnailDto>? = null,
    val url: String? = null,
)
