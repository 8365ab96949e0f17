package com.ixsafen.fenrinex.ads.models.ui

import androidx.annotation.Keep

/** The extra information of the content that an ad plays in, as its analytics events may carry it. */
@Keep
data class BlazeContentExtraInfo(
    val extraInfoForAnalytics: Map<String, String>? = null,
    val storyPageExtraInfoForAnalytics: Map<String, String>? = null,
)
