package playlist

import com.ixsafen.fenrinex.ads.models.ui.BlazeContentExtraInfo

/**
 * Stands in a player's list for an item that loads later, such as an ad: [load] fetches it with
 * the extra info of the content around it and hands the loaded item (or null) to its callback.
 */
data class PlaceholderModel(
    val isBlazeAd: Boolean,
    val load: (BlazeContentExtraInfo, (MomentsItem?) -> Unit) -> Unit,
)
