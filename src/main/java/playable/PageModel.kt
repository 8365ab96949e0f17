package playable

import com.ixsafen.fenrinex.ads.models.ui.AdInfoType
import com.ixsafen.fenrinex.ads.models.ui.BlazeContentExtraInfo
import com.ixsafen.fenrinex.app_configurations.models.ads.AdsConfiguration
import com.ixsafen.fenrinex.features.stories.models.ui.StoryModel
import com.ixsafen.fenrinex.features.stories.models.ui.StoryPageModel
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import models.PlayerInteraction

/** What a page of the stories player shows: a story's page, an ad, or a custom native ad. */
sealed class PageContent {
    data class Story(val story: StoryModel, val page: StoryPage) : PageContent()
    data class Ad(
        val adIndex: Int,
        val adUnitId: String?,
        val request: com.ixsafen.fenrinex.ads.custom_native.models.BlazeAdRequestData,
        val exitButtonVisible: Boolean,
    ) : PageContent()
    data class CustomNativeAd(val adLoader: CustomNativeAdLoader) : PageContent()
}

/** A story page with the interaction it carries, if any. */
data class StoryPage(val model: StoryPageModel, val interaction: PlayerInteraction? = null)

/** The loader of a custom native ad: the ad SDK can't be had here, so no ad ever loads. */
@Parcelize
class CustomNativeAdLoader(var isRemoved: Boolean = false) : Parcelable {
    fun requestAd(extraInfo: BlazeContentExtraInfo, onResolved: () -> Unit) {
        isRemoved = true
    }
}

/** The ad settings that a playlist carries: its own placements, which override the app's, and how its ads show. */
data class PlaylistAdInfo(val adsConfiguration: AdsConfiguration? = null, val adInfoType: AdInfoType? = null)

/** Marks a page that holds an ad. */
object AdPageType

/** One page of a stories playlist and its place in it and in the whole player. */
data class PageModel(
    val id: String,
    val content: PageContent,
    val pageType: Any? = null,
) {
    val isAd: Boolean get() = pageType is AdPageType

    var isRead = false
    var globalIndex = 0
    var indexInPlaylist = 0
    var customNativeAd: CustomNativeAdLoader? = null
}

/** A story's pages as the player shows them, with the page it is on. */
data class StoryPlaylist(val id: String, var pages: List<PageModel>, val defaultPage: Int?) {
    var currentPage: PageModel? = null
    var displayOrder = 0
    var everyXStoriesAdInfo: PlaylistAdInfo? = null
    var fixedPagesAdInfo: PlaylistAdInfo? = null

    fun currentPageIndex(): Int = pages.indexOf(currentPage).coerceAtLeast(0)
}

/** The items of [page] (and of the page after it, [next]) that an ad request tells of: the story and page ids. */
fun getPageRelevantItems(page: PageModel?, next: PageModel?): Map<String, String>? {
    val story = page?.content as? PageContent.Story ?: return null
    return buildMap {
        put("story_id", story.story.id)
        put("page_id", story.page.model.id)
        (next?.content as? PageContent.Story)?.let { put("next_page_id", it.page.model.id) }
    }
}
