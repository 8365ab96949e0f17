/*
 * Wraps a video list response with asset expiry, item total and default ad info, where any field
 * may be null.
 */
package com.ixsafen.fenrinex.features.videos.models.responses

import androidx.annotation.Keep
import com.ixsafen.fenrinex.ads.models.dto.AdInfoDto
import com.ixsafen.fenrinex.features.videos.models.dto.VideoDto
import java.util.Date

@Keep
internal data class VideosResponse(
    val assetsExpiryTime: Date?,
    val totalItems: Int?,
    val defaultAdsInfo: AdInfoDto?,
    val result: List<VideoDto>?,
)
