package com.ixsafen.fenrinex.features.stories.models.responses

import androidx.annotation.Keep
import com.ixsafen.fenrinex.ads.models.dto.AdInfoDto
import com.ixsafen.fenrinex.features.stories.models.dto.StoryDto
import java.util.Date

/** The stories of a data source. */
@Keep
internal data class StoriesResponse(
    val assetsExpiryTime: Date? = null,
    val totalItems: Int? = null,
    val defaultAdsInfo: AdInfoDto? = null,
    val result: List<StoryDto>? = null,
)
