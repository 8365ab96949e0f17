/*
 * Holds a playlist of MomentsItem entries with optional ad and banner settings, and remembers
 * which entry played last so playback can resume there.
 */
package playlist

import com.ixsafen.fenrinex.ads.models.ui.BlazeAdInfoModel
import com.ixsafen.fenrinex.ads.models.ui.BlazeBannerAdInfo

data class BlazePlaylist(
    val id: String,
    var playables: List<MomentsItem>,
    var lastPlayingPlayable: MomentsItem?,
    var indexInArray: Int = -1,
    val isRead: Boolean = false,
    val adInfo: BlazeAdInfoModel? = null,
    val bannerAdInfo: BlazeBannerAdInfo? = null,
    val defaultAdsInfo: BlazeAdInfoModel? = null
) {

    fun getLastPlayingIndex(): Int {
        var index = playables.indexOfFirst { item -> item.id == lastPlayingPlayable?.id }
        // If nothing matches, including when the list is empty, the index falls back to 0.
        index = if (index >= 0) index else 0
        return index
    }
}
