package com.ixsafen.fenrinex.features.moments.models.responses

import androidx.annotation.Keep
import com.ixsafen.fenrinex.ads.models.dto.AdInfoDto
import com.ixsafen.fenrinex.features.moments.models.dto.MomentDto
import java.util.Date

/** The moments of a data source. */
@Keep
data class MomentsResponse(
    val assetsExpiryTime: Date? = null,
    val totalItems: Int? = null,
    val defaultAdsInfo: AdInfoDto? = null,
    val result: List<MomentDto>? = null,
)
