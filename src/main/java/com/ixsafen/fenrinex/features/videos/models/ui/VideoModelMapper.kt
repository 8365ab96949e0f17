package com.ixsafen.fenrinex.features.videos.models.ui

import com.ixsafen.fenrinex.ads.models.dto.AdInfoDto
import com.ixsafen.fenrinex.ads.models.ui.BlazeAdInfoModel
import com.ixsafen.fenrinex.ads.models.ui.BlazeAdProvider
import com.ixsafen.fenrinex.features.shared.models.ui_shared.BaseLayerType
import com.ixsafen.fenrinex.features.videos.models.dto.VideoDto
import content.BaseLayer
import story.model.CtaModel
import story.model.PosterModel
import story.model.RenditionsModel
import story.model.ThumbnailModel
import java.util.Date

/** The ad of a list as the players use it; one without a type is none. */
internal fun AdInfoDto.toAdInfoModel(): BlazeAdInfoModel? = type?.let { type ->
    val provider = BlazeAdProvider.entries.firstOrNull { it.name.equals(adProvider, ignoreCase = true) }
    BlazeAdInfoModel(type, adTag, adProvider = provider)
}

/**
 * A video of the content service as the widgets and the videos player show it; one without an id
 * or a video file is none. Its poster is its first thumbnail.
 */
internal fun VideoDto.toVideoModel(defaultAdsInfo: BlazeAdInfoModel? = null): VideoModel? {
    val id = id ?: return null
    val url = url ?: return null
    val thumbnails = thumbnails.orEmpty().mapNotNull { thumbnail ->
        thumbnail.url?.let { ThumbnailModel(RenditionsModel(it, null, null), null) }
    }
    val now = Date()
    return VideoModel(
        id = id,
        title = title.orEmpty(),
        subtitle = "",
        description = description.orEmpty(),
        duration = duration ?: 0.0,
        poster = PosterModel(thumbnails.firstOrNull()?.rendition ?: RenditionsModel("", null, null)),
        cta = CtaModel(null, "", "", "", "", null),
        baseLayer = BaseLayer(BaseLayerType.VIDEO, BaseLayer.Renditions(listOf(RenditionsModel(url, null, null)))),
        updateTime = updateTime ?: now,
        assetsExpiryTime = null,
        thumbnails = thumbnails,
        createTime = updateTime ?: now,
        isRead = false,
        lastViewedMs = 0f,
        serverIndex = null,
        interaction = null,
        geoRestriction = null,
        extraInfo = emptyMap(),
        defaultAdsInfo = defaultAdsInfo,
        adInfo = null,
        isLiked = false,
        likesCount = 0,
        closedCaptions = null,
        likesCounterDisplayThreshold = 0,
    )
}

/** The address of the video file that the player plays. */
internal val VideoModel.videoUrl: String? get() = baseLayer.renditions.items.firstOrNull()?.url
