package com.ixsafen.fenrinex.features.videos.models.args

import com.ixsafen.fenrinex.ads.models.ui.BlazeVideosAdsConfigType
import com.ixsafen.fenrinex.analytics.enums.EventStartTrigger
import com.ixsafen.fenrinex.prefetch.models.BlazeCachingLevel
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerStyle

/**
 * What a videos player shown inside the app's container plays: the videos cached under [entryId],
 * the player's events going out under [broadcasterId]; [dataSource] is the data source as the
 * analytics events name it.
 */
internal data class VideosArguments(
    val playerStyle: BlazeVideosPlayerStyle,
    val broadcasterId: String,
    val entryId: String,
    val dataSource: String,
    val entryPointId: String?,
    val startTrigger: EventStartTrigger,
    val adsConfigType: BlazeVideosAdsConfigType,
    val cachingLevel: BlazeCachingLevel,
    val isInContainer: Boolean,
    val shouldOrderVideosByReadStatus: Boolean,
)
