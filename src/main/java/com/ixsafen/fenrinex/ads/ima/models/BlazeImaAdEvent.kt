package com.ixsafen.fenrinex.ads.ima.models

import androidx.annotation.Keep
import com.ixsafen.fenrinex.ads.ima.BlazeIMAHandlerEventType
import com.ixsafen.fenrinex.ads.models.ui.BlazeAdProvider

/** An event of an IMA ad, with what is known of the ad (nothing before it loads). */
@Keep
data class BlazeImaAdEvent(val type: BlazeIMAHandlerEventType, val adInfo: BlazeImaAdInfo? = null)

/** An IMA ad as its ad server describes it. */
@Keep
data class BlazeImaAdInfo(
    val adId: String? = null,
    val adTitle: String? = null,
    val adDescription: String? = null,
    val adSystem: String? = null,
    val adDuration: Double? = null,
    val isSkippable: Boolean? = null,
    val skipTimeOffset: Double? = null,
    val advertiserName: String? = null,
)

/** The request of an IMA ad: its ad tag, who serves it and the values that the tag's macros take. */
@Keep
data class BlazeIMAAdRequestData(
    val adTag: String,
    val adProvider: BlazeAdProvider?,
    val context: Map<String, String>,
)
