package com.ixsafen.fenrinex.ads.ima

import android.app.Activity
import androidx.annotation.Keep
import androidx.media3.common.Player
import com.ixsafen.fenrinex.ads.ima.models.BlazeIMAAdRequestData
import com.ixsafen.fenrinex.ads.ima.models.BlazeImaAdEvent
import com.ixsafen.fenrinex.ads.models.ui.BlazeContentExtraInfo
import kotlinx.coroutines.flow.Flow
import playback.PlayerContainer

/**
 * Plays IMA ads for the SDK: the app hands one in ([com.ixsafen.fenrinex.shared.FenriNex.imaHandler]),
 * and the ad presenter asks it for a player of each ad.
 */
@Keep
interface BlazeImaHandler {
    /** What happens to the ad of the player made last, from its request on. */
    val adEvents: Flow<BlazeImaAdEvent>

    /**
     * A player that requests the ad of [adRequestData] and plays it, with the ad's controls in
     * [container]; null when no ad can be played.
     */
    fun createPlayer(
        activity: Activity,
        container: PlayerContainer,
        adRequestData: BlazeIMAAdRequestData?,
        isMuted: Boolean,
        extraInfo: BlazeContentExtraInfo?,
    ): Player?
}

/** What happens to an IMA ad. */
@Keep
enum class BlazeIMAHandlerEventType {
    AD_REQUESTED,
    AD_LOADED,
    AD_STARTED,
    AD_FIRST_QUARTILE,
    AD_MIDPOINT,
    AD_THIRD_QUARTILE,
    AD_COMPLETED,
    AD_SKIPPED,
    AD_TAPPED,
    AD_CLICKED,
    AD_PAUSED,
    AD_RESUMED,
    ALL_ADS_COMPLETED,
}
