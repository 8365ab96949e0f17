/*
 * Holds a video ready for display and serves it through several playlist, like and layout
 * interfaces. Several fields stay mutable after construction: assetsExpiryTime, isRead,
 * lastViewedMs, serverIndex, isLiked and likesCount. Layout matching depends on object identity,
 * not on equal contents. Style overrides are applied using this video's extraInfo. imageUrl picks
 * a display image according to the base layer type.
 */
package com.ixsafen.fenrinex.features.videos.models.ui

import androidx.annotation.Keep
import story.model.CtaModel
import story.model.PosterModel
import story.model.ThumbnailModel
import content.BaseLayer
import com.ixsafen.fenrinex.ads.models.ui.BlazeAdInfoModel
import com.ixsafen.fenrinex.features.shared.models.ui_shared.BaseLayerType
import com.ixsafen.fenrinex.interactions.models.ui.InteractionModel
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import playlist.ContentModel
import playlist.LikeState
import playlist.PlaylistItem
import playlist.SourceModel
import java.util.Date
import ui.style.LayoutModifier
import layout.applyStyleOverrides
import captions.ClosedCaption

data class VideoModel(
    @Keep override val id: String,
    @Keep val title: String,
    val subtitle: String,
    val description: String,
    val duration: Double,
    val poster: PosterModel,
    val cta: CtaModel,
    val baseLayer: BaseLayer,
    val updateTime: Date,
    var assetsExpiryTime: Date?,
    val thumbnails: List<ThumbnailModel>,
    val createTime: Date,
    var isRead: Boolean,
    var lastViewedMs: Float,
    var serverIndex: Int?,
    val interaction: InteractionModel?,
    val geoRestriction: List<String>?,
    val extraInfo: Map<String, String>,
    val defaultAdsInfo: BlazeAdInfoModel?,
    val adInfo: BlazeAdInfoModel?,
    override var isLiked: Boolean,
    override var likesCount: Int,
    override val closedCaptions: List<ClosedCaption>?,
    override val likesCounterDisplayThreshold: Int
) : LikeState, SourceModel, LayoutModifier, ContentModel, PlaylistItem {

    override fun matches(other: LayoutModifier): Boolean {
        val otherModel = other as? VideoModel ?: return false
        // Both id equality and reference identity must hold, so a copy() with identical fields
        // still does not match.
        return otherModel.id == this.id &&
                otherModel === this
    }

    /**
     * The per-item overrides are combined with this video's extraInfo map by applyStyleOverrides,
     * which returns the resulting layout.
     */
    override fun apply(
        widgetLayout: BlazeWidgetLayout,
        perItemStyleOverrides: Map<*, *>,
    ): BlazeWidgetLayout = widgetLayout.applyStyleOverrides(
        perItemStyleOverrides,
        this.extraInfo
    )

    // Video layers show their poster, image layers the first rendition itself.
    override val imageUrl: String?
        get() {
            // With no renditions the getter returns null, even for a video layer whose poster URL
            // exists.
            val baseLayerUrl = baseLayer.renditions.items.firstOrNull()?.url ?: return null
            return when (baseLayer.type) {
                BaseLayerType.VIDEO -> poster.rendition.url
                BaseLayerType.IMAGE -> baseLayerUrl
                else -> null
            }
        }
}
