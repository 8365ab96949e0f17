/*
 * Turns video DTOs into domain models: mapLiveVideoDto goes through mapCdn and mapLiveFeed, while
 * mapVideoDto goes through mapVideoUrls, mapFeeds and mapRelatedVideos. Missing text fields become
 * empty strings, but missing CDN or feed lists, or feeds with no playable URL, throw
 * NullPointerException to the caller.
 */
package com.fennovex.motogpapp.data.dto

import com.fennovex.motogpapp.data.dto.video.CdnDto
import com.fennovex.motogpapp.data.dto.video.CdnXDto
import com.fennovex.motogpapp.data.dto.video.FeedXDto
import com.fennovex.motogpapp.data.dto.video.LiveFeedDto
import com.fennovex.motogpapp.data.dto.video.LiveVideoDto
import com.fennovex.motogpapp.data.dto.video.RelatedDto
import com.fennovex.motogpapp.data.dto.video.VideoResponseDto
import com.fennovex.motogpapp.domain.model.LiveCdn
import com.fennovex.motogpapp.domain.model.LiveFeed
import com.fennovex.motogpapp.domain.model.LiveVideo
import com.fennovex.motogpapp.domain.model.VideoFeed
import com.fennovex.motogpapp.domain.model.VideoItem

/**
 * Null cdns throw and null CDN entries are dropped, and a single CDN with no playable feed fails
 * the whole call.
 */
@Throws(NullPointerException::class)
fun mapLiveVideoDto(dto: LiveVideoDto): LiveVideo {
    return LiveVideo(
        event = dto.videoInfo?.event ?: "",
        category = dto.videoInfo?.category ?: "",
        session = dto.videoInfo?.session ?: "",
        access = dto.videoInfo?.access ?: "",
        cdns = dto.cdns?.filterNotNull()?.map { it.mapCdn() }?.toList() ?: throw NullPointerException("CDNs are null")
    )
}

@Throws(NullPointerException::class)
fun mapVideoDto(videoDto: VideoResponseDto): VideoItem {
    return VideoItem(
        nid = if (videoDto.videoInfo?.videoNid?.isNotEmpty() == true) videoDto.videoInfo.videoNid.toInt() else 0,
        title = videoDto.videoInfo?.title ?: "",
        urlVideos = mapVideoUrls(videoDto.cdns),
        relatedVideos = videoDto.relateds?.map { it!!.mapRelatedVideos() } ?: emptyList(),
        access = videoDto.access?.accessType ?: "",
        urlTimeStamp = videoDto.videoInfo?.clipsAndTagsUrl ?: ""
    )
}

private fun CdnDto.mapCdn(): LiveCdn {
    // Keeps the non-null feeds that have a DASH or HLS URL, so three feeds with one lacking both
    // leave two.
    val liveFeedsFiltered = this.feeds?.filterNotNull()?.filter { it.protocols?.dashProtocol?.url != null || it.protocols?.hlsProtocol?.url != null }
        ?: throw NullPointerException("Feeds are null")

    if (liveFeedsFiltered.isEmpty()) {
        throw NullPointerException("Protocols or Urls are null")
    }

    // Feed ids are indexes in the filtered list, so a dropped feed shifts the ids of the feeds
    // after it.
    return LiveCdn(
        label = this.label ?: "",
        feeds = liveFeedsFiltered.mapIndexed { index, feed -> feed.mapLiveFeed(index) }.toList()
    )
}

/**
 * DASH is preferred over HLS, and the empty fallback cannot occur after mapCdn's filter.
 */
private fun LiveFeedDto.mapLiveFeed(index: Int): LiveFeed {
    return LiveFeed(
        id = index,
        label = this.label ?: "",
        url = this.protocols?.dashProtocol?.url ?: this.protocols?.hlsProtocol?.url ?: "",
        thumbnailUrl = this.thumbnailUrl ?: ""
    )
}

/**
 * Unlike live feeds, a feed without a DASH or HLS URL throws rather than being skipped, and a
 * missing groupId becomes -1.
 */
private fun FeedXDto.mapFeeds(): VideoFeed {
    return VideoFeed(
        groupId = this.groupId ?: -1,
        label = this.label ?: "",
        url = this.protocols?.dash?.url
            ?: this.protocols?.hls?.url
            ?: throw NullPointerException("Protocols or Urls are null")
    )
}

private fun RelatedDto.mapRelatedVideos(): VideoItem {
    return VideoItem(
        nid = this.videoNid?.toInt() ?: 0,
        title = this.title ?: "",
        urlImage = this.urlimage ?: ""
    )
}

// Groups feeds by the identifier of their first audio track; feeds without one go under "null".
private fun mapVideoUrls(
    cdns: List<CdnXDto?>?,
): Map<String, List<VideoFeed>> {
    val videoFeedMap = mutableMapOf<String, MutableList<VideoFeed>>()
    // forEach on null cdns yields null, so the trailing elvis throws; null CDNs or null feed lists
    // throw too, while null feeds are skipped.
    cdns?.forEach { cdn ->
        val feeds = cdn?.feeds ?: throw NullPointerException("Feeds are null")
        feeds.forEach { feed ->
            feed?.let {
                val video = it.mapFeeds()
                // For example, a first audio track of "en" files the feed under "en", while no
                // tracks or a null identifier file it under "null".
                val audio = it.audioTracks?.firstOrNull()?.identifier
                val key = audio ?: "null"
                val videoList = videoFeedMap.getOrPut(key){ mutableListOf() }
                videoList.add(video)
            }
        }
    } ?: throw NullPointerException("CDNs are null")
    return videoFeedMap
}
