package com.ixsafen.fenrinex.features.moments.models.dto

import androidx.annotation.Keep
import com.ixsafen.fenrinex.features.shared.models.dto.ThumbnailDto
import java.util.Date

/** A moment (a short vertical video) as the content service lists it. */
@Keep
data class MomentDto(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val duration: Double? = null,
    val updateTime: Date? = null,
    val likesCount: Int? = null,
    val thumbnails: List<ThumbnailDto>? = null,
    val url: String? = null,
)
