package com.ixsafen.fenrinex.ads.models.dto

import androidx.annotation.Keep

/** The ad that plays within a story, moment or video list: the ad tag and who serves it. */
@Keep
data class AdInfoDto(
    val type: String? = null,
    val adTag: String? = null,
    val adProvider: String? = null,
)
