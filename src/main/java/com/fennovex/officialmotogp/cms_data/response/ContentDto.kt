/*
 * Describes one content item from the CMS as a kotlinx serializable data class, with a single flat
 * set of optional fields covering articles, media, playlists, promos and person profiles. Several
 * fields hold further ContentDto values (leadMedia, thumbnail, coverItem, promoItem, links,
 * photoItem), so one decoded item can carry a tree of nested items. Reference, tag, header,
 * playlist and page data go to separate DTO types. Fields marked @JvmField are exposed to Java as
 * plain fields instead of getters.
 */
package com.fennovex.officialmotogp.cms_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ContentDto(
    @JvmField val id: Long? = null,
    @JvmField val type: String? = null,
    val accountId: Long? = null,
    val additionalInfo: JsonObject? = null,
    val commentsOn: Boolean? = null,
    val coordinates: List<Double>? = null,
    val copyright: String? = null,
    @JvmField val language: String? = null,
    val lastModified: Long? = null,
    val location: String? = null,
    @JvmField val metadata: JsonObject? = null,
    @JvmField val onDemandUrl: String? = null,
    val platform: String? = null,
    @JvmField val publishFrom: Long? = null,
    val publishTo: Long? = null,
    @JvmField val references: List<ReferenceDto>? = null,
    @JvmField val related: List<RelatedDto>? = null,
    @JvmField val tags: List<TagDto>? = null,
    @JvmField val title: String? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val description: String? = null,
    val titleTranslations: JsonObject? = null,
    @JvmField val titleUrlSegment: String? = null,
    val date: String? = null,
    val header: HeaderDto? = null,
    val status: String? = null,
    val author: String? = null,
    val canonicalUrl: String? = null,
    @JvmField val imageUrl: String? = null,
    val body: String? = null,
    val leadMediaType: String? = null,
    @JvmField val leadMedia: ContentDto? = null,
    val hotlinkUrl: String? = null,
    val thumbnail: ContentDto? = null,
    val thumbnailUrl: String? = null,
    val duration: Long? = null,
    val views: Int? = null,
    val mediaId: String? = null,
    @SerialName("originalDetails")
    @JvmField val photoSize: PhotoSizeDto? = null,
    val coverItem: ContentDto? = null,
    val items: List<PlaylistItemDto>? = null,
    val coverItemId: Long? = 0,
    val coverItemType: String? = null,
    val pageInfo: PageInfoDto? = null,
    @JvmField val promoItem: ContentDto? = null,
    @JvmField val promoUrl: String? = null,
    @JvmField val linkText: String? = null,
    @JvmField val links: List<ContentDto>? = null,
    @JvmField val knownName: String? = null,
    @JvmField val forename: String? = null,
    @JvmField val surname: String? = null,
    @SerialName("dob")
    @JvmField val dayOfBirth: Long? = null,
    @SerialName("dod")
    @JvmField val dayOfDeath: Long? = null,
    @JvmField val nationality: String? = null,
    @JvmField val city: String? = null,
    @SerialName("position")
    @JvmField val sport: String? = null,
    @JvmField val content: String? = null,
    @SerialName("headshot")
    @JvmField val photoItem: ContentDto? = null,
    @JvmField val careerEndDate: Long? = null,
    @JvmField val careerStartDate: Long? = null,
    val bioFor: RelatedDto? = null,
    val filename: String? = null,
    val url: String? = null
)
