package com.ixsafen.fenrinex.ads.models.ui

import ads.VideosAdsConfig

/** The ad that plays within a list of stories, moments or videos: its kind, its ad tag and who serves it. */
data class BlazeAdInfoModel(
    val type: String?,
    val tag: String?,
    val context: Map<String, String> = emptyMap(),
    val adProvider: BlazeAdProvider? = null,
) {
    /** The list's own videos ads rules, which take the place of the app configuration's. */
    internal var adsConfig: VideosAdsConfig? = null

    /** Whether the ad is an IMA ad that can be requested (it has an ad tag). */
    val isIma: Boolean get() = type.equals("ima", ignoreCase = true) && !tag.isNullOrEmpty()
}
