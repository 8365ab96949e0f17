package app.ima.analytics

import adrequest.ImaModel
import androidx.lifecycle.ViewModel
import androidx.media3.common.Player
import com.ixsafen.fenrinex.ads.ima.BlazeImaHandler
import com.ixsafen.fenrinex.ads.ima.exo_player.ImaPresenterActivity
import com.ixsafen.fenrinex.ads.models.ui.BlazeAdInfoModel
import com.ixsafen.fenrinex.ads.models.ui.BlazeContentExtraInfo
import com.ixsafen.fenrinex.analytics.enums.ContentType
import com.ixsafen.fenrinex.analytics.enums.WidgetType
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.shared.FenriNex
import playback.PlayerContainer
import playlist.AdRequestAction

/**
 * The IMA ad presenter's state: the ad that it presents and where (widget, content) it was
 * presented from, which its analytics events carry, and the player of the ad.
 */
class HeldCampaign : ViewModel() {
    var adInfo: BlazeAdInfoModel? = null
    var widgetId: String? = null
    var widgetName: String? = null
    var playerType: BlazePlayerType? = null
    var widgetType: WidgetType? = null
    var contentId: String? = null
    var contentTitle: String? = null
    var adId: String? = null
    var adTitle: String? = null
    var campaignId: String? = null
    var campaignTitle: String? = null
    var campaignSlug: String? = null
    var campaignCategory: String? = null
    var advertiserName: String? = null
    var storyId: String? = null
    var storyTitle: String? = null
    var storySlug: String? = null
    var screenName: String? = null
    var contentType: ContentType? = null
    var contentExtraInfo: BlazeContentExtraInfo? = null
    var contentSessionId: String? = null

    /** The player of the ad, once it is made. */
    var player: Player? = null

    /** Who plays the ad: the IMA handler that the app handed to the SDK. */
    val imaHandler: BlazeImaHandler? get() = FenriNex.imaHandler

    /** The extra information of the content, as the ad's events carry it. */
    val extraInfo: BlazeContentExtraInfo? get() = contentExtraInfo

    /** Where the ad was presented from: the widget. */
    val referringSource: String? get() = widgetId

    /** The content that the ad plays in. */
    val referringContext: String? get() = contentId

    /** The presenter's one action: to request the IMA ad of [adInfo]. */
    val scope: AdScope?
        get() = adInfo?.takeIf { it.isIma }?.let { ad ->
            AdScope(AdRequestAction(ImaModel(ad.tag!!, ad.adProvider, ad.context)))
        }

    /** The player of the ad, made by the IMA handler with its controls in [container]; null when none can be made. */
    suspend fun createPlayer(activity: ImaPresenterActivity, container: PlayerContainer): Player? =
        ImaPlayerCreator(this, activity, container).createPlayer()

    override fun onCleared() {
        player?.release()
        player = null
    }

    /** What the presenter is asked to do. */
    data class AdScope(val action: Any?)
}
