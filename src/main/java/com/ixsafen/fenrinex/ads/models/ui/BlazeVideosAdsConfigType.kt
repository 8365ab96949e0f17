package com.ixsafen.fenrinex.ads.models.ui

import androidx.annotation.Keep

/** Which of the app configuration's videos ads configurations a videos player takes. */
@Keep
enum class BlazeVideosAdsConfigType {
    FIRST_AVAILABLE_ADS_CONFIG,
    FIXED_PERCENTAGES,
    NONE,
}
