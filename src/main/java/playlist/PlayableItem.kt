/*
 * Models the five kinds of item a player can show as a closed set, so every when over PlayableItem
 * must handle each case, as the helper functions do.
 */
package playlist

import com.ixsafen.fenrinex.ads.custom_native.models.BlazeGoogleCustomNativeAdModel
import com.ixsafen.fenrinex.features.moments.models.ui.MomentModel
import com.ixsafen.fenrinex.features.stories.models.ui.StoryModel
import com.ixsafen.fenrinex.features.stories.models.ui.StoryPageModel
import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel

sealed class PlayableItem {
    data class Moment(val moment: MomentModel) : PlayableItem()
    data class Video(val video: VideoModel) : PlayableItem()
    data class StoryPage(val story: StoryModel, val page: StoryPageModel) : PlayableItem()
    data class Ad(val ad: BlazeGoogleCustomNativeAdModel) : PlayableItem()
    /**
     * Placeholder items, like ads, get no content model and no extra info in the helpers.
     */
    data class Placeholder(val placeholder: PlaceholderModel) : PlayableItem()
}
