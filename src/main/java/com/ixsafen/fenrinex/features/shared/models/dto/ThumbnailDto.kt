package com.ixsafen.fenrinex.features.shared.models.dto

import androidx.annotation.Keep

/** One picture of a story, moment or video: its kind (square, vertical, ...) and where it is. */
@Keep
data class ThumbnailDto(
    val type: String? = null,
    val url: String? = null,
)
