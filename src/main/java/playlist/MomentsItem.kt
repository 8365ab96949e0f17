package playlist

import adchecks.AdStatus
import com.ixsafen.fenrinex.ads.models.ui.BlazeAdInfoModel
import story.model.CtaModel

/**
 * One item of a player's list: the playable it wraps and the image or video that shows it
 * (written from the callers: the playlist utils, the ad mappers and the stories, moments and
 * videos players).
 */
data class MomentsItem(
    val id: String,
    val playable: PlayableItem,
    val source: Source,
    val title: String? = null,
    val cta: CtaModel? = null,
    val autoplay: Boolean = false,
    val description: String? = null,
    /** The item's place among its story's pages; null for an item outside them, such as an ad. */
    val index: Int? = null,
    val isLive: Boolean = false,
    val showExit: Boolean = true,
    val isNavigationAllowed: Boolean = true,
) {
    var isInteracted = false

    /** The ad that the item's slot shows, and where its loading is. */
    var adModel: BlazeAdInfoModel? = null
    var adStatus: AdStatus? = null

    /** The ad of the item's video, and its list's default ad. */
    val adInfo: BlazeAdInfoModel? get() = (playable as? PlayableItem.Video)?.video?.adInfo
    val defaultAdsInfo: BlazeAdInfoModel? get() = (playable as? PlayableItem.Video)?.video?.defaultAdsInfo

    /** The body text's expand state and its saved scroll position, kept per item. */
    var isExpanded = false
    var scrollFraction = 0f

    /** The description, or the title when there is none. */
    val fallbackDescription: String?
        get() = description ?: title

    sealed class Source {
        /** A picture shown for a set time. */
        data class Image(val url: String?, val durationMs: Double) : Source()

        /**
         * A video that the player plays, shown by its loading image until then; a remote one can
         * be cached ahead.
         */
        sealed class Video : Source() {
            abstract val url: String
            abstract val loadingImageUrl: String?
            abstract val bitRate: Float?
            abstract val fileSize: Float?

            data class Remote(
                override val url: String,
                override val loadingImageUrl: String?,
                override val bitRate: Float?,
                override val fileSize: Float?,
            ) : Video()

            data class Local(
                override val url: String,
                override val loadingImageUrl: String? = null,
                override val bitRate: Float? = null,
                override val fileSize: Float? = null,
            ) : Video()
        }
    }
}

/** The source of an item that has nothing to show itself, such as an ad placeholder. */
object NoContentItem : MomentsItem.Source()
