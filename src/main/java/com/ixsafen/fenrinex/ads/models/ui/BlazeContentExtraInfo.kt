package com.ixsafen.fenrinex.ads.models.ui

import androidx.annotation.Keep

/** The extra information of the content that an ad plays in, as its analytics events may carry it. */
@Keep
data class BlazeContentExtraInfo(
    val extraInfoForAnalytics: Map<String, String>? = null,
    val storyPageExtraInfoForAnalytics: Map<String, String>? = null,
) {
    /** The extra information of the content around an ad page: the content before it, its playlist, the content after it. */
    var previousItem: Map<String, String>? = null
    var playlistItem: Map<String, String>? = null
    var nextItem: Map<String, String>? = null

    constructor(
        previousItem: Map<String, String>?,
        playlistItem: Map<String, String>?,
        nextItem: Map<String, String>?,
        extraInfoForAnalytics: Map<String, String>?,
        storyPageExtraInfoForAnalytics: Map<String, String>?,
    ) : this(extraInfoForAnalytics, storyPageExtraInfoForAnalytics) {
        this.previousItem = previousItem
        this.playlistItem = playlistItem
        this.nextItem = nextItem
    }
}
